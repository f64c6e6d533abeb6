/*
 * Handles a click that opens the owner's dialog. With a network, it resets the dialog helper and
 * points it at the item's URL, or at the fallback URL when that is null, then shows the dialog.
 * Without a network, it shows a no-network toast.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.R;

public class DownloadClickListener2 implements View.OnClickListener {

    public final AdDialog owner;
    public final CardItem item;

    public DownloadClickListener2(AdDialog owner, CardItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Context context = AdManager.getContext();
        // Returns before touching the helper, so an offline click neither resets nor shows the
        // dialog.
        if (!NetworkAvailability.isAvailable(context)) {
            ToastUtils2.show(context, context.getString(R.string.ttdp_str_no_network_tip));
            return;
        }

        AdDialog.getHelper(owner).reset();
        if (item.getUrl()!=null){
            AdDialog.getHelper(owner).setUrl(item.getUrl());
        } else {
            AdDialog.getHelper(owner).setUrl(item.getFallbackUrl());
        }
        AdDialog.show(owner);

    }
}
