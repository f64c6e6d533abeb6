/*
 * Single-method callback that code implements to be notified when an action happens.
 */
package unnamed;

public interface ActionCallback2 {
    void onAction();
}
