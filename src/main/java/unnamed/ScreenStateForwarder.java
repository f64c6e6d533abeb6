/*
 * Forwards each switch change to the panel's static on or off handler, chosen by the new checked
 * state, and passes the position through unchanged.
 */
package unnamed;

public class ScreenStateForwarder implements Switch2.OnSwitchListener {
    public final SwitchPanel target;

    public ScreenStateForwarder(SwitchPanel panel) {
        this.target = panel;
    }

    @Override
    public void onSwitchChanged(boolean checked, int position) {
        if (checked) {
            SwitchPanel.onSwitchOn(this.target, position);
        } else {
            SwitchPanel.onSwitchOff(this.target, position);
        }
    }
}
