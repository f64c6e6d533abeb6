/*
 * A PoolEntry subtype whose self() hands back the same instance.
 */
package unnamed;

public class BaseItem2 extends PoolEntry {

    @Override
    public PoolEntry self() {
        return this;
    }


}
