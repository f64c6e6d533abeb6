/*
 * Minimal contract for a popup menu that can be shown, queried and dismissed.
 */
package unnamed;

public interface MenuPopup {
    void show();
    boolean isShowing();
    void dismiss();
}
