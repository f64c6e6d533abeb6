/*
 * Routes a Switch2 toggle to FlagHost.onSwitchOn or onSwitchOff for the host, passing the index
 * through unchanged.
 */
package unnamed;

public class SwitchChangeListener implements Switch2.SwitchListener {
    public final FlagHost host;

    public SwitchChangeListener(FlagHost switch2) {
        this.host = switch2;
    }

    @Override
    public void onToggle(boolean on, int index) {
        if(on) {
            FlagHost.onSwitchOn(this.host, index);
        } else {
            FlagHost.onSwitchOff(this.host, index);
        }

    }
}
