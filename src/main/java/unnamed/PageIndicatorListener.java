/*
 * Holds a BdPagerTabHostTouchListener as host for the page indicator callback; no callback methods
 * are overridden here.
 */
package unnamed;

import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.NovelDrawablePageIndicator;

public class PageIndicatorListener implements NovelDrawablePageIndicator.a {

    public final BdPagerTabHostTouchListener host;

    public PageIndicatorListener(BdPagerTabHostTouchListener host) {
        this.host = host;
    }
}
