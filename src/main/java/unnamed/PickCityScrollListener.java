/*
 * Scroll listener shared by two city picker screens; each constructor sets one activity field and
 * leaves the other null. When scrolling stops, it tells that screen's adapter to scroll to the
 * top.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.cities.PickCityActivity;

/**
 * 城市列表停止滚动时通知适配器刷新
 */
public class PickCityScrollListener extends RecyclerView.OnScrollListener {
    public final PickCityActivity activity;

    public final com.beldetor.viewdemo.BrowserPickCityActivity browserActivity;

    public PickCityScrollListener(PickCityActivity activity) {
        this.activity = activity;
        this.browserActivity = null;
    }

    public PickCityScrollListener(com.beldetor.viewdemo.BrowserPickCityActivity activity) {
        this.activity = null;
        this.browserActivity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state acts. The adapter comes from PickCityActivity when that field is
        // set, and from browserActivity's adapter otherwise.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            (activity != null ? PickCityActivity.getAdapter(activity) : browserActivity.adapter).scrollToTop();
        }
    }

}
