/*
 * Callback told whether something was just opened or closed.
 */
package unnamed;

public interface ToggleListener {
    void onToggle(boolean isOpened);
}
