/*
 * Object pool factory that creates a new LockedResource each time the pool asks for one.
 */
package unnamed;

public class LockedResourceFactory implements ObjectPools.Factory<LockedResource<?>> {
    @Override
    public LockedResource<?> create() {
        return new LockedResource<>();
    }
}
