/*
 * Scroll callback for a news detail page. On each scroll it measures the detail view's locally
 * visible rectangle and keeps the tallest one seen so far in the holder. It then tells the holder
 * the detail was scrolled and forwards the scroll arguments to the global luck listener when one
 * is set.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;

public class NewsDetailScrollListener implements DPScrollerLayout.c_2 {
    public final NewsLikeHolder holder;

    public NewsDetailScrollListener(NewsLikeHolder newsLikeHolder) {
        this.holder = newsLikeHolder;
    }

    @Override
    public void a(View view, int i, int i2, int i3) {
        Rect rect = new Rect();
        NewsLikeHolder.getDetailView(this.holder).getLocalVisibleRect(rect);
        // Only a rectangle with a non-negative top and a greater height than the stored one
        // replaces it; for example, a stored height of 300 is replaced by top 0, bottom 450, but
        // not by top 100, bottom 350.
        if (rect.top >= 0 && rect.bottom - rect.top > NewsLikeHolder.getVisibleRect(this.holder).bottom - NewsLikeHolder.getVisibleRect(this.holder).top) {
            NewsLikeHolder.setVisibleRect(this.holder, rect);
        }
        NewsLikeHolder.onDetailScrolled(this.holder);
        IDPLuckListener iDPLuckListener = LuckGlobal.luckListener;
        if (iDPLuckListener != null) {
            iDPLuckListener.onDPNewsDetailScrollChange(view, i, i2, i3);
        }
    }
}
