/*
 * Always-enabled cleanup policy. Its cleanup clears the SingletonHolder instance and then returns
 * false.
 */
package unnamed;

public class StorageCleanupPolicy implements CleanupPolicy {

    @Override
    public boolean clearStorage() {
        SingletonHolder.getInstance().clear();
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
