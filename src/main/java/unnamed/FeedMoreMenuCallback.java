/*
 * Answers the three actions of the draw feed's more menu, each reading the current state of the
 * host's draw fragment. a passes the current card to DPReportActivity.a along with a
 * ReportResultListener. b copies the current card's share URL to the clipboard and shows a toast.
 * c stores the current privacy setting on the fragment and then calls DPPrivacySettingActivity.u.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPReportActivity;
import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;

public class FeedMoreMenuCallback implements com.bytedance.sdk.dp.proguard.ak.a.a_2 {
    public final DrawMoreMenu host;

    public FeedMoreMenuCallback(DrawMoreMenu host) {
        this.host = host;
    }

    @Override
    public void a() {
        // Stays null when there is no adapter or the current item is not a card; the call below
        // runs anyway.
        CardItem sourceItem = null;
        if(DrawFragment.getDrawAdapter(this.host.fragment) != null) {
            // The item is looked up by the fragment's current position, while the argument passed
            // below comes from the view pager's current item.
            Object sourceObject = DrawFragment.getDrawAdapter(this.host.fragment).getItem(DrawFragment.getCurrentPosition(host.fragment));
            if(sourceObject instanceof CardItem) {
                sourceItem = (CardItem) sourceObject;
            }
        }

        DPReportActivity.a(DrawFragment.getDrawParams(this.host.fragment),
                DrawFragment.getViewPager(this.host.fragment).getCurrentItem(),
                DrawFragment.getCategoryName(this.host.fragment),
                sourceItem,
                new ReportResultListener(this));
    }

    @Override
    public void b() {
        try {
            // A missing adapter or view pager throws here; the catch below swallows it, along with
            // every other error in this method.
            Object drawItemData = DrawFragment.getDrawAdapter(this.host.fragment).getItem(DrawFragment.getViewPager(this.host.fragment).getCurrentItem());
            if(drawItemData instanceof CardItem) {
                CardItem cardItem = (CardItem) drawItemData;
                String dataUrl = cardItem.getShareUrl();
                // A card without a share URL copies nothing and shows no toast.
                if(TextUtils.isEmpty(dataUrl)) {
                    return;
                }

                ClipboardUtils.copy(AdManager.getContext(), dataUrl);
                Context context = AdManager.getContext();
                // The text comes from the app context, but the toast is shown on the fragment's
                // host context.
                ToastUtils2.show(this.host.fragment.getHostContext(), context.getResources().getString(R.string.ttdp_str_copy_success));
            }
        } catch(Throwable e) {

        }

    }

    @Override
    public void c() {
        // The setting is stored on the fragment before DPPrivacySettingActivity.u is called.
        DrawFragment.setPrivacySetting(this.host.fragment, AdSettings.getInstance().getPrivacySetting());
        DPPrivacySettingActivity.u();
    }
}
