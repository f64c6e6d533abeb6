/*
 * Pager listener for a reader tab host with catalog and chapter-sort tabs. g and h forward to the
 * host's optional pageListener. h also selects the tab on the host and restyles the first two tab
 * labels: the selected label becomes bold with colour NC1, the other normal with GC1. The first
 * label's sort icon is then chosen from host.sortAscending and the selected position.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.novel.viewpager.widget.ViewPager;

import com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost;
import com.example.novelaarmerge.R$color;

import java.util.List;

public class ChapterSortTabListener implements ViewPager.i {
    public final ReaderPagerTabHost host;

    public ChapterSortTabListener(ReaderPagerTabHost host) {
        this.host = host;
    }

    /**
     * Empty body; all three arguments are ignored.
     */
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void g(int state) {
        // pageListener is optional; when it is null the state is simply not forwarded.
        if (this.host.pageListener != null) {
            this.host.pageListener.onScrollStateChanged(state);
        }
    }

    @Override
    public void h(int position) {
        // selectTab runs before pageListener.onTabSelected, so the host's tab is switched before
        // the listener is told.
        this.host.selectTab(position);
        if (this.host.pageListener != null) {
            this.host.pageListener.onTabSelected(position);
        }
        List<TextView> textViewList = this.host.tabIndicator.getTextViews();
        // Fewer than two labels skips all styling; labels beyond the second are never touched.
        if (textViewList != null && textViewList.size() >= 2) {
            TextView tvCatalog = textViewList.get(0);
            TextView tvChapterSort = textViewList.get(1);
            // Positions other than 0 and 1 leave both labels as they were.
            if (position == 0) {
                tvCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvChapterSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // The returned context is discarded; the colour comes from
                // AudioStateChecker.getColor alone.
                this.host.getContext();
                tvCatalog.setTextColor(AudioStateChecker.getColor(   R$color.NC1 ));
                this.host.getContext();
                tvChapterSort.setTextColor(AudioStateChecker.getColor(   R$color.GC1 ));
                // On tab 0, the first label shows novel_chapter_sort_icon when sortAscending is
                // true, else novel_chapter_sort_inverse_icon.
                tvCatalog.setCompoundDrawablesWithIntrinsicBounds(null, null, ReaderSettings.getDrawable(this.host.sortAscending ? "novel_chapter_sort_icon" : "novel_chapter_sort_inverse_icon"), null);
            } else if (position == 1) {
                tvCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvChapterSort.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.host.getContext();
                tvCatalog.setTextColor(AudioStateChecker.getColor(  R$color.GC1 ));
                this.host.getContext();
                tvChapterSort.setTextColor(AudioStateChecker.getColor(   R$color.NC1 ));
                // On tab 1, the same first label gets novel_chapter_sort_n or
                // novel_chapter_sort_inverse, still chosen by sortAscending.
                tvCatalog.setCompoundDrawablesWithIntrinsicBounds(null, null, ReaderSettings.getDrawable(this.host.sortAscending ? "novel_chapter_sort_n" : "novel_chapter_sort_inverse"), null);
            }
        }
    }
}
