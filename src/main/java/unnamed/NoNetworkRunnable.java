/*
 * Puts a page loader's views into the no-network state. It hides the content, clears loading,
 * shows the empty view, clears page content and sets the error flag. The icon and the retry button
 * are styled for night or day mode.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.example.novelaarmerge.R$color;
import com.example.novelaarmerge.R$drawable;
import com.example.novelaarmerge.R$id;

public class NoNetworkRunnable implements Runnable {
    public final PageLoadTask owner;

    public NoNetworkRunnable(final PageLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int textColor;
        // Does nothing when the page is not active, so a late run against an inactive page leaves
        // its views alone.
        if (owner.page.active) {
            owner.holder.contentView.setVisibility(View.GONE);
            ReaderPage.setLoading(owner.page, false);
            owner.holder.emptyView.setVisibility(View.VISIBLE);
            owner.page.clearContent();
            ReaderPage.setErrorShown(owner.page, true);

            int iconRid;
            // Read once, so the icon, text color and button background all follow the same mode.
            final boolean isNight = ReaderSettings.isNightMode();
            if (isNight) {
                iconRid = R$drawable.bdreader_no_wifi_night;
                textColor = R$color.ff999999;
            } else {
                iconRid = R$drawable.bdreader_no_wifi_light;
                textColor = R$color.ff666666;
            }
            ((ImageView)owner.holder.emptyView.findViewById(R$id.empty_icon)).setImageResource(iconRid);
            owner.holder.retryButton.setTextColor(owner.context.getResources().getColor(textColor));

            int background;
            if (isNight) {
                background = R$drawable.bdreader_retry_button_background_night;
            } else {
                background = R$drawable.bdreader_retry_button_background;
            }
            owner.holder.retryButton.setBackgroundResource(background);
        }
    }
}
