/*
 * Handles clicks on a DpGridFragment's grid items. For a CardItem it opens DPDrawPlayActivity,
 * using the fragment's grid params or, when there are none, empty ids, null listeners and 64.0f.
 * It then stores the item and page config on the fragment and reports the item's group_id to the
 * params' listener and to the global luck listener, each only if present. b always returns false.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;

import java.util.HashMap;
import java.util.Map;

public class GridItemClickListener implements com.bytedance.sdk.dp.proguard.am.a.a_2 {

    public final DpGridFragment owner;

    public GridItemClickListener(DpGridFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(View view, Object data, PageConfig config, int position) {
        // Clicks on any data that is not a CardItem are ignored.
        if (!(data instanceof CardItem)) {
            return;
        }
        CardItem item = (CardItem) data;
        AdLogger.log("DPGridFragment", "click grid item, start author detail page");
        if (DpGridFragment.getGridParams(this.owner) == null) {
            DPDrawPlayActivity.a(item, "", "", "", null, null, 64.0f);
        } else {
            DPDrawPlayActivity.a(item,
                    DpGridFragment.getGridParams(this.owner).mDrawAdCodeId,
                    DpGridFragment.getGridParams(this.owner).mDrawNativeAdCodeId,
                    DpGridFragment.getGridParams(this.owner).mScene,
                    DpGridFragment.getGridParams(this.owner).mListener,
                    DpGridFragment.getGridParams(this.owner).mAdListener,
                    DpGridFragment.getGridParams(this.owner).mReportTopPadding);
        }
        DpGridFragment.setPageDataOf(this.owner, item, config);
        // The same map, holding only group_id, goes to both listeners.
        Map<String, Object> extras = new HashMap<>();
        extras.put("group_id", item.getGroupId());
        // The params are looked up again here, so a null params object or listener just skips this
        // report.
        if (DpGridFragment.getGridParams(this.owner) != null &&
                DpGridFragment.getGridParams(this.owner).mListener != null) {
            DpGridFragment.getGridParams(this.owner).mListener.onDPGridItemClick(extras);
        }
        IDPLuckListener luckListener = LuckGlobal.luckListener;
        if (luckListener != null) {
            luckListener.onDPGridItemClick(extras);
        }
    }

    @Override
    public boolean b(View view, Object data, PageConfig config, int position) {
        return false;
    }
}
