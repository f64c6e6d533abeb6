/*
 * Self-repeating tick: each run calls layout.a(), then reposts itself on
 * DPPeriscopeLayout.a(layout) after DPPeriscopeLayout.b(layout). The loop stops once that returns
 * null.
 */
package unnamed;

import com.bytedance.sdk.dp.core.view.DPPeriscopeLayout;

public class PeriscopeTicker implements Runnable {

    public final DPPeriscopeLayout layout;

    public PeriscopeTicker(DPPeriscopeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.a();
        if (DPPeriscopeLayout.a(layout) != null) {
            DPPeriscopeLayout.a(layout).postDelayed(this, DPPeriscopeLayout.b(layout));
        }
    }
}
