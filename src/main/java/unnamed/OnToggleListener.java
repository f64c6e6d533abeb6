/*
 * Bridge callback that receives the new checked state when something is toggled.
 */
package unnamed;

public interface OnToggleListener extends BaseBridge {
    void onToggle(boolean isChecked);
}
