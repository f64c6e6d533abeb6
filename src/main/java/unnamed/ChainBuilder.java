/*
 * Builder whose setParams keeps no state and returns the same builder so calls can be chained.
 */
package unnamed;

public class ChainBuilder<T>
{
    public ChainBuilder<T> setParams(final float sX, final float sY, final T t, final T t1, final float eX, final float eY, final float n) {
        return this;
    }
}
