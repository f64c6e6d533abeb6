/*
 * Hosts a small-video grid widget inside a pull-to-refresh layout and shows a sweeping placeholder
 * until the widget is first built. When the fragment becomes visible, it either builds the widget
 * through showWidget or, once built, auto-refreshes if enough time has passed since
 * lastRefreshTime. The wait is shorter on wifi. Lifecycle and visibility changes are passed to the
 * widget's own fragment, and the widget is destroyed with this fragment. The static accessors let
 * the refresh, load-more and grid listeners reach this fragment's widget, views and refresh time.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.Search_Box_Application;
import com.android.droi.searchbox.refresh4.HeaderView;
import com.android.droi.searchbox.view.LightningView;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SmallVideoFragment extends BaseFragment2 {

    public Context context;
    /**
     * Records whether a widget has been shown. It is cleared when the video SDK has to be
     * initialized again.
     */
    public boolean initialized = false;

    public IDPWidget widget;
    public SmartRefreshLayout refreshLayout;
    public FrameLayout videoContainer;
    public FrameLayout webContainer;
    public LightningView webView;

    /**
     * Stays zero until the first refresh, so the first time check passes at once.
     */
    public long lastRefreshTime = 0;
    public HeaderView headerView;

    public static IDPWidget getWidget(SmallVideoFragment fragment) {
        return fragment.widget;
    }

    public static Context getHostContext(SmallVideoFragment fragment) {
        return fragment.context;
    }

    public static SmartRefreshLayout getRefreshLayout(SmallVideoFragment fragment) {
        return fragment.refreshLayout;
    }

    public static HeaderView getHeaderView(SmallVideoFragment fragment) {
        return fragment.headerView;
    }

    /**
     * Returns the stored time so a caller can set and use it in one expression.
     */
    public static long setLastRefreshTime(SmallVideoFragment fragment, long time) {
        fragment.lastRefreshTime = time;
        return time;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The context from the first creation is kept and not replaced later.
        if (context == null) {
            context = getContext();
        }
        // An existing rootView is reused, so inflation, the placeholder and the listener wiring
        // happen only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.smallvideo, container, false);
            refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
            headerView = (HeaderView) rootView.findViewById(R.id.head_view);
            videoContainer = (FrameLayout) rootView.findViewById(R.id.video_container);

            // The sweeping placeholder is centered in the video container and keeps animating
            // until showWidget removes it.
            webContainer = (FrameLayout) inflater.inflate(R.layout.sweeping_layout, null);
            webView = (LightningView) webContainer.findViewById(R.id.browser_webview);
            webView.startSweep();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            videoContainer.addView(webContainer, layoutParams);

            // Manual pull-to-refresh is turned off. Refreshes start from the autoRefresh calls in
            // onVisibleChanged, and these listeners handle them.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new SmallVideoLoadMoreListener(this));

        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchLog.v("SmallVideoFragment", ">>>>>onDestroy");
        // The widget is null if the fragment never became visible, and then there is nothing to
        // destroy.
        if (widget != null) {
            widget.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each forward needs both a widget and its fragment, so before showWidget runs it is
        // skipped.
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }


    /**
     * The placeholder is stopped and removed before the widget is created. The widget's fragment
     * then replaces any earlier one in content_layout, and the earlier widget is destroyed.
     * commitAllowingStateLoss lets this run after state was saved, but the transaction may then
     * be lost on restore.
     */
    public final void showWidget() {
        initialized = true;
        webView.stopSweep();
        videoContainer.removeView(webContainer);
        IDPWidget oldWidget = widget;
        createWidget();
        getChildFragmentManager().beginTransaction().replace(R.id.content_layout, widget.getFragment()).commitAllowingStateLoss();
        if (oldWidget != null) {
            oldWidget.destroy();
        }
    }

    public final void createWidget() {
        SearchLog.v("SmallVideoFragment", ">>>>>>>>>refresh toutiao init=====toutiao_video_init_refresh");
        // An analytics event with TabRefreshType toutiao_video_init_refresh is sent each time a
        // widget is built.
        Map<String, Object> refreshContent = new HashMap<>();
        refreshContent.put("TabRefreshType", "toutiao_video_init_refresh");
        Analytics.report(context, refreshContent);
        // The new widget overwrites the field, so a caller that must destroy the old one has to
        // keep it first, as showWidget does.
        widget = DPWidgetHelper.getInstance().createGrid(
            DPWidgetGridParams.obtain().adGridCodeId("YOUR_AD_GRID_CODE_ID")
                .adDrawCodeId("YOUR_AD_DRAW_CODE_ID")
                .listener(new SmallVideoGridListener(this)));
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        SearchLog.v("SmallVideoFragment", " isVisible:" + isVisible + ",hasFirstInit  = " + initialized);
        if (isVisible) {
            // If the SDK is not ready, it is initialized now and initialized is cleared, so the
            // widget is rebuilt below.
            if (!AdPrefs.isDpsdkInitComplete(Search_Box_Application.getSharedContext())) {
                Search_Box_Application.initDpSdk(Search_Box_Application.getSharedContext());
                initialized = false;
            }
            if (initialized) {
                // network type: 1 = wifi, 0 = mobile
                int netWorkState = BrowserUtils.getNetworkType(context);
                // On wifi the three-minute rule is tried first. Any other network, or wifi within
                // three minutes, falls through to the five-minute rule. For example, on wifi four
                // minutes after the last refresh the first test passes, while on mobile four
                // minutes fails both.
                if (netWorkState == 1
                        && shouldRefresh(lastRefreshTime, netWorkState)) {
                    refreshLayout.autoRefresh();
                    lastRefreshTime = System.currentTimeMillis();
                } else if (shouldRefresh(lastRefreshTime, 0)) {
                    refreshLayout.autoRefresh();
                    lastRefreshTime = System.currentTimeMillis();
                }
            } else {
                showWidget();
            }
        }
    }

    /**
     * Returns true when more than three minutes (180000 ms) have passed for netState 1, or more
     * than five minutes (300000 ms) for netState 0. Any other netState returns false. The test is
     * strict, so exactly 180000 ms on wifi is not enough.
     */
    public final boolean shouldRefresh(long lastTime, int netState) {
        long thisTime = System.currentTimeMillis();
        SearchLog.v("SmallVideoFragment", "last  --> " + new java.util.Date(lastTime) + ", current --> "+ new java.util.Date(thisTime));
        boolean flag = false;
        if (netState == 1) {
            long time1 = thisTime - lastTime;
            long time2 = 3 * 60 * 1000;
            flag = time1 > time2;
            SearchLog.v("SmallVideoFragment", "wifi time1 --> " + time1 + ", time2 --> " + time2);
        } else if (netState == 0) {
            long time1 = thisTime - lastTime;
            long time2 = 5 * 60 * 1000;
            flag = time1 > time2;
            SearchLog.v("SmallVideoFragment", "moblie time1 --> " + time1 + ", time2 --> " + time2);
        }
        SearchLog.v("SmallVideoFragment", "getRefreshState=" + flag);
        return flag;
    }

}
