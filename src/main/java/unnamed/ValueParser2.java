/*
 * Turns input from a ChainBuilder into a single value of type T.
 */
package unnamed;

public interface ValueParser2<T> {
    T parse(ChainBuilder<T> reader);
}
