/*
 * When a() runs, the localized dislike index text is passed to onSelected of the mDislikeListener
 * reached through the host's holder.
 */
package unnamed;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.dislike.DPDislikeRelativeLayout;

public class DislikeItemCallback implements DPDislikeRelativeLayout.a {
    public final DislikeClickListener5 host;

    public DislikeItemCallback(DislikeClickListener5 dislikeClickListener5) {
        this.host = dislikeClickListener5;
    }

    @Override
    public void a() {
        // Both the listener lookup and the string resource go through host.holder, so the holder
        // must be set when this runs.
        com.bytedance.sdk.dp.proguard.aa.b_2.f(this.host.holder).mDislikeListener.onSelected(this.host.holder.getResources().getString(R.string.ttdp_dislike_index_dislike_text));
    }
}
