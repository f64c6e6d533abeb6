/*
 * Declares no methods; it only binds five parameter types and R to TypedMarker.
 */
package unnamed;

public interface Function5<P1, P2, P3, P4, P5, R> extends TypedMarker<R> {
}
