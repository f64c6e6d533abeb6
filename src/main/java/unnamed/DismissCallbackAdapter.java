/*
 * When the toast is dismissed, forwards to BuySuccessNotifier.onDismiss with the host held by the
 * given BuySuccessHandler.
 */
package unnamed;

import com.app.novel.business.widget.toast.listener.OnDismissListener;

public class DismissCallbackAdapter implements OnDismissListener {
    public final BuySuccessHandler host;

    public DismissCallbackAdapter(BuySuccessHandler host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        BuySuccessNotifier.onDismiss(host.host);
    }
}
