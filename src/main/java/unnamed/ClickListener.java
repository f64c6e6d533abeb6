/*
 * Handles a tap on an ad button. It marks the owner's ad data as clicked, sets the click tracker
 * to a non-automatic button click, and opens the click URL, or the backup URL when the click URL
 * is empty. It then sends the detail event and a click report through the owning AdLifecycle.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvBottomViewLarge;

public class ClickListener implements View.OnClickListener{

    public final AdLifecycle owner;

    public ClickListener(NovelAdVvBottomViewLarge tAInfo, AdLifecycle provider) {
        this.owner = provider;
    }

    @Override
    public void onClick(View v) {
        if (owner!=null){
            if (owner.adData != null) {
                owner.adData.clicked = true;
            }
            ClickTracker.setAutoClick(false);
            ClickTracker.setClickArea(c.c.j.d0.t.a.b_2.BUTTON);
            String url = null;
            if (!TextUtils.isEmpty(owner.clickUrl)) {
                url = owner.clickUrl;
                AudioStateChecker.handleUrl(url);
            } else if (!TextUtils.isEmpty(owner.backupUrl)) {
                url = owner.backupUrl;
                AudioStateChecker.handleUrl(url);
            } else {
                // When both URLs are empty the method returns here. The ad data is still marked
                // clicked, but no event or click report is sent.
                return;
            }
            if (!TextUtils.isEmpty("addetailurl")) {
                owner.sendEvent("addetailurl");
            }
            if (c.c.j.d0.t.a.b_2.BUTTON != null) {
                owner.sendClick(c.c.j.d0.t.a.c_2.NOVELDETAIL, c.c.j.d0.t.a.b_2.BUTTON);
            }
        }
    }

}
