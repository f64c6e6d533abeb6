/*
 * Static helpers that read layout state of the reader's current page. The page comes from the
 * controller that ReaderSettings.getController returns, and offsets come from
 * ReaderSettings.calculateOffset. The remaining-height and page-turn checks build on these two.
 * The three dimension constants are resolved to pixels once, when the class loads.
 */
package unnamed;

import android.content.res.Resources;

import com.example.novelaarmerge.R;

import org.geometerplus.zlibrary.core.library.ZLibrary;

import reader.engine.core.platform.android.library.ReaderLibrary;
import reader.engine.core.text.view.ReaderPage;

/**
 * 阅读器:阅读器的布局计算相关工具类
 */
public abstract class ReaderLayoutUtils {

    /** 87dp */
    public static final int dimen87dp = ReaderLayoutUtils.getDimenPixels(R.dimen.dimen_87dp);

    /** 377dp */
    public static final int dimen377dp = ReaderLayoutUtils.getDimenPixels(R.dimen.dimen_377dp);

    /** 102dp */
    public static final int dimen102dp = ReaderLayoutUtils.getDimenPixels(R.dimen.dimen_102dp);

    /**
     * 检查当前页的序号是否对应缓存中的当前序号或下一个序号
     * @return 对应时返回true，没有当前页时返回false
     */
    public static boolean isPageOffsetValid() {
        ReaderPage currentPage = ReaderLayoutUtils.getCurrentPage();
        if (currentPage == null) {
            return false;
        } else {
            int pageIndex = currentPage.pageIndex;
            // Accepts the page when its index matches the absolute cache index or the next one; a
            // cache index of -4 accepts 4 and 5.
            return ReaderSettings.matchesIndex(pageIndex, Math.abs(PageBitmapCache.getInstance().currentIndex), false)
                || ReaderSettings.matchesIndex(pageIndex, Math.abs(PageBitmapCache.getInstance().currentIndex) + 1L, false);
        }
    }

    /**
     * 获取当前页的剩余高度
     * @return 页面总高度减去offset
     */
    public static int getRemainingHeight(final ReaderPage currentPage) {
        if (currentPage == null) {
            return 0;
        }
        final int pageOffset = ReaderLayoutUtils.getPageOffset(currentPage);

        // Example: totalHeight 1200 with offset 300 gives 900.
        return currentPage.totalHeight - pageOffset;
    }

    /**
     * 是否能够翻页
     * @return 当前页存在、起止位置有效且在可翻页范围内时返回true
     */
    public static boolean canTurnPage() {
        ReaderPage currentPage = ReaderLayoutUtils.getCurrentPage();
        // Reaching containsCursor implies getCurrentPage found a controller; both cursors are
        // checked first.
        return currentPage != null && !currentPage.startCursor.isNull()
            && !currentPage.endCursor.isNull() && ReaderSettings.getController().containsCursor(currentPage.endCursor);
    }

    /**
     * 动态获取相关尺寸
     * @param dimenResId 尺寸资源id
     * @return 像素尺寸，无法获取时返回0
     */
    public static int getDimenPixels(int dimenResId) {
        ReaderLibrary zlibrary = (ReaderLibrary) ZLibrary.Instance();
        int length = 0;
        // Without the library instance the size is 0, so the static constants are 0 if the class
        // loads before the library exists.
        if (zlibrary != null) {
            Resources res = zlibrary.appContext.getResources();
            length = res.getDimensionPixelSize(dimenResId);
        }

        return length;
    }

    /**
     * 获取对应的offset
     * @param currentPage 当前的page
     * @return 对应的offset，page为空时返回0
     */
    public static int getPageOffset(ReaderPage currentPage) {
        // Passes the page together with its own text area to calculateOffset.
        return currentPage != null ? ReaderSettings.calculateOffset(currentPage, currentPage.textArea) : 0;
    }

    /**
     * 获取当前的页
     *
     * @return 当前页，阅读器未就绪时返回null
     */
    public static ReaderPage getCurrentPage() {
        ReaderController controller = ReaderSettings.getController();
        // Null until a controller is available.
        return controller != null ? controller.getCurrentPage() : null;
    }
}
