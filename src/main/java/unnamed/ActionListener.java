/*
 * On each result, ignores its content and passes the receiver whether night mode is currently
 * enabled.
 */
package unnamed;

public class ActionListener implements ResultObserver<ActionResult> {
    public final NightModeReceiver owner;

    public ActionListener(NightModeReceiver receiver) {
        this.owner = receiver;
    }

    @Override
    public void onResult(ActionResult result) {
        this.owner.applyNightMode(NightMode.isEnabled());
    }
}
