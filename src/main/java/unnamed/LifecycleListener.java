/*
 * Interface extending BaseBridge without declaring any further methods.
 */
package unnamed;

public interface LifecycleListener extends BaseBridge {
}
