/*
 * Adapts a PageHost to the detail page's callback interface. Each method reads or changes the host
 * through PageHost's static accessors, so the callback keeps no state of its own besides the host.
 */
package unnamed;

import android.view.View;

public class BookDetailCallback implements com.bytedance.sdk.dp.core.bunewsdetail.i.a {
    public final PageHost host;

    public BookDetailCallback(PageHost host) {
        super();
        this.host = host;
    }

    @Override
    public AdRequest a() {
        return PageHost.getAdRequest(this.host);
    }

    @Override
    public BookDetailModel b() {
        return PageHost.getModel(this.host);
    }

    @Override
    public long c() {
        // Reads the item id straight off the model, so a model with its item must already be set
        // on the host.
        BookDetailModel model = PageHost.getModel(this.host);
        return model.item.getId();
    }

    @Override
    public void d() {
        // The host is marked finished before the activity is closed, and that flag is set even
        // when no activity is attached.
        PageHost.setFinished(this.host, true);
        if (this.host.getHostActivity() != null) {
            this.host.getHostActivity().finish();
        }
    }

    @Override
    public void a(View view, int position) {
        PageHost.getController(this.host).select(position);
    }
}
