/*
 * Listens to a DrawFragment's ViewPager. Scroll-state changes go to ScrollStateHelper under the
 * fragment's page tag. Each page selection reports immersion, selects the page, asks for more data
 * near the end, preloads the neighbouring video in the scroll direction and notifies the host
 * listener. onPageScrolled fires one synthetic selection on its first settled callback, so the
 * first page gets the same handling.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/**
 * ViewPager page 切换监听
 */
public class DrawPageChangeListener implements ViewPager.OnPageChangeListener {

    // 首次回调滑动时需手动触发一次页面选中
    public boolean firstScroll = true;
    /**
     * Position of the previous selection. Starting at -1 makes the first selection count as
     * forward, so selecting 0 preloads item 1.
     */
    public int lastPosition = -1;

    public DrawPageChangeListener(DrawFragment drawFragment) {
        mDrawFragment = drawFragment;
    }

    public final DrawFragment mDrawFragment;

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) { // 滑动停止
            ScrollStateHelper.onScrollIdle(mDrawFragment.getPageTag());
        } else { // 滑动中
            ScrollStateHelper.onScrolling(mDrawFragment.getPageTag());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (firstScroll && positionOffset == 0 && positionOffsetPixels == 0) { // 首次回调
            onPageSelected(position); // 手动触发一次
            firstScroll = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (DrawFragment.getImmersionReporter(mDrawFragment) != null && DrawFragment.getMode(mDrawFragment) == 0) {
            DrawFragment.getImmersionReporter(mDrawFragment).report(DrawFragment.getScene(mDrawFragment));
        }

        DrawFragment.invokeSelectPage(mDrawFragment, position);

        if (DrawFragment.getDataHolder(mDrawFragment) != null) {
            DrawFragment.getDataHolder(mDrawFragment).select(position);
        }

        // Example with 10 items: positions 8 and 9 call loadMore, unless the mode is 2, in which
        // case it is never called.
        if (position >= DrawFragment.getDrawAdapter(mDrawFragment).getCount() - 2 && DrawFragment.getMode(mDrawFragment) != 2) { // 位于最后两个项
            ((DrawPresenter) DrawFragment.getHostPresenter(mDrawFragment)).loadMore(); // 通知加载更多数据
        }

        // 缓存前 1 或后 1 的视频
        int need = -1;
        // Direction comes from lastPosition: moving from 3 to 4 preloads 5, moving from 4 to 3
        // preloads 2, and reselecting the same position leaves need at -1, so nothing is
        // preloaded.
        if (position > lastPosition) {
            need = position + 1;
        } else if (position < lastPosition) {
            need = position - 1;
        }
        // The upper bound drops a need equal to the count, which happens when the last item is
        // selected while moving forward.
        if (need > -1 && need < DrawFragment.getDrawAdapter(mDrawFragment).getCount()) {
            Object object = DrawFragment.getDrawAdapter(mDrawFragment).getData(need);
            if (object instanceof CardItem) {
                CardItem item = (CardItem) object;
                if (!item.isCached()) {
                    VideoPreloader.preload(item, 1024 * 800L);
                }
            }
        }
        lastPosition = position;

        if (DrawFragment.getDrawParams(mDrawFragment) != null && DrawFragment.getDrawParams(mDrawFragment).mListener != null) { // 回调监听
            // Errors from the host listener are logged, not rethrown, so page handling continues;
            // if the one-argument call throws, the call with the map is skipped.
            try {
                DrawFragment.getDrawParams(mDrawFragment).mListener.onDPPageChange(position);
                HashMap<String, Object> map = new HashMap<>();
                Object object = DrawFragment.getDrawAdapter(mDrawFragment).getData(position);
                if (object instanceof CardItem) {
                    map.put("group_id", ((CardItem) object).getGroupId());
                    map.put("extra", ((CardItem) object).getExtra());
                }
                DrawFragment.getDrawParams(mDrawFragment).mListener.onDPPageChange(position, map);
            } catch (Throwable e) {
                AdLogger.error("DPDrawFragment", "error occurred: IDPDrawListener.onDPPageChange()", e);
            }
        }
    }

}
