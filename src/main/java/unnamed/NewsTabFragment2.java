/*
 * Extends the news page so a host screen can follow its fetches: onRequestStart fires before every
 * fetch, and onRequestFinished gives the list size after each answer is merged. It reuses the
 * parent's argument bundle, replaces the ad listener and the item tap action, and adds scroll
 * helpers for the host.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.response.TN_NativeAds;
import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.view.NativeAdsResponse;

import java.util.List;

/**
 * One news tab of the browser: the feed page (NewsTabFragment3) of the tab's news source and
 * channel, whose items open in the browser's page viewer. A tap on the tab while it is shown
 * loads the channel again. Its native ads come through NativeAdCallback and report their events
 * as the browser's (b_).
 */
public class NewsTabFragment2 extends NewsTabFragment3 {
    public FetchCallback fetchCallback;

    public interface FetchCallback {
        void onTabChanged(String tabName);

        void onRequestStart();

        void onRequestFinished(int count);
    }

    /**
     * contentType becomes the parent's view_type, with no extras and an empty message prefix. The
     * callback lives in a field, not in the arguments, so a fragment the system recreates has none
     * and skips the notifications.
     */
    public static NewsTabFragment2 newInstance(String tabName, String channel, int provider, int contentType, FetchCallback callback) {
        NewsTabFragment2 fragment = new NewsTabFragment2();
        fragment.setArguments(NewsTabFragment3.newInstance(tabName, channel, provider, contentType, null, "").getArguments());
        fragment.fetchCallback = callback;
        return fragment;
    }

    @Override
    public void fetchNews(int fetchType) {
        if (fetchCallback != null) {
            fetchCallback.onRequestStart();
        }
        super.fetchNews(fetchType);
    }

    @Override
    public void updateData(List<? extends BaseItem> list, int fetchType) {
        super.updateData(list, fetchType);
        if (fetchCallback != null) {
            // Reports the size of items after the parent's merge, not the size of list. It is sent
            // even when the answer was empty.
            fetchCallback.onRequestFinished(items.size());
        }
    }

    @Override
    public NativeAdsListener newAdsListener(List<? extends BaseItem> list, int fetchType) {
        return new NativeAdCallback(this, list, fetchType);
    }

    public static void bindAdActionListener(NewsTabFragment2 fragment, TN_NativeAds ads, NativeAdsResponse response) {
        response.setNativeActionListener(new FenvezoNativeListener(fragment, response, ads));
    }

    @Override
    public void onItemClick(View view, BaseItem item) {
        DataBean bean = new DataBean();
        bean.setTitle(item.getTitle());
        bean.setUrl(item.getUrl());
        // Unlike the parent, this passes no message tag and no icon, and it uses the form of the
        // call with a trailing boolean.
        BrowserUtils.openNewsPage(getContext(), item.getUrl(), false, viewType, newsSource, null, bean, true);
    }

    public void onTopCategoryClicked() {
        onClickTopCategory();
    }

    public boolean canScrollUp() {
        // -1 asks whether the list can still move toward its top, that is, whether it is scrolled
        // down. It answers false before the view exists.
        return recyclerView != null && recyclerView.canScrollVertically(-1);
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void scrollToTopSmooth() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
