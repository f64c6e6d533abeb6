/*
 * Item whose reset clears its data and returns itself for chained reuse, while release does
 * nothing.
 */
package unnamed;

public class Recyclable extends BaseItem2 {

    @Override
    public BaseItem2 reset() {
        data = null;
        return this;
    }

    public void release() {
    }
}
