/*
 * Forwards a tap on the large card to the card click callback, when that callback is present.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvCardViewLarge;

public class NovelAdCardClickListener implements View.OnClickListener {
    public final VideoConfig listener;

    /**
     * The host view is accepted but not stored.
     */
    public NovelAdCardClickListener(NovelAdVvCardViewLarge host, VideoConfig listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A null listener makes the click do nothing.
        if (this.listener != null) {
            this.listener.onCardClick();
        }
    }
}
