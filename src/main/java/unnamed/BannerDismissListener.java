/*
 * Removes the banner from its parent when the listener's view is clicked; the clicked view itself
 * is ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.story.ad.ReaderOperateBannerView;

public class BannerDismissListener implements View.OnClickListener {

    public final ReaderOperateBannerView banner;

    public BannerDismissListener(ReaderOperateBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(final View dialogInterface) {
        ViewGroup viewGroup = (ViewGroup) banner.getParent();
        // A null parent means the banner is already detached, so a repeated click does nothing.
        if (viewGroup != null) {
            viewGroup.removeView(banner);
        }
    }
}
