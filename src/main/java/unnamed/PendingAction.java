/*
 * One no-argument method that holds work to be run at a later point.
 */
package unnamed;

/** An action kept for later (ForwardRunnable performs it). */
public interface PendingAction {
    void perform();
}
