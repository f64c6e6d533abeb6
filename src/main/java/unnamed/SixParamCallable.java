/*
 * Generic marker with six parameter types and a result type R that adds no methods to
 * TypedMarker<R>.
 */
package unnamed;

public interface SixParamCallable<P1, P2, P3, P4, P5, P6, R> extends TypedMarker<R> {
}
