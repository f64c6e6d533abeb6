/*
 * Hosts one channel of a third-party news feed widget inside a tab. The root view is inflated once
 * and reused, while the widget itself is created only when the tab becomes visible: on the first
 * show, after a pause, or when the content SDK's init was not complete. Lifecycle calls are
 * forwarded to the widget's own fragment once it exists. Static accessors expose the widget,
 * context and refresh layout to code outside the instance, and the scroll helpers walk the
 * widget's view tree down to its RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.Search_Box_Application;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class NewsOneTabFragment extends BaseFragment2 {

    /**
     * Set by newInstance; when it contains "//", the segment after the first "//" becomes the
     * category.
     */
    public String channelKey = "";
    /**
     * Category handed to the widget; it becomes "__all__" only for an empty or null key, and keeps
     * its earlier value when a non-empty key has no "//".
     */
    public String channelCategory = "";
    /**
     * True once showWidgetFragment has run; cleared when the SDK init is found incomplete, so the
     * next visible change builds a widget again.
     */
    public boolean hasFirstInit = false;
    /**
     * Set in onPause when a widget exists; the next visible change rebuilds the widget and clears
     * it.
     */
    public boolean needsResume = false;
    /**
     * Captured from getContext on the first onCreateView and used for the analytics event in
     * createWidget.
     */
    public Context context;
    public IDPWidget widget;
    public FrameLayout contentContainer;
    public SmartRefreshLayout refreshLayout;

    public NewsOneTabFragment() {
    }

    /**
     * These accessors return the live fields, which are null before onCreateView or before the
     * first show.
     */
    public static IDPWidget widgetOf(NewsOneTabFragment fragment) {
        return fragment.widget;
    }

    public static Context contextOf(NewsOneTabFragment fragment) {
        return fragment.context;
    }

    public static SmartRefreshLayout refreshLayoutOf(NewsOneTabFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * The category is not derived here; createWidget splits the key each time a widget is built.
     */
    public static NewsOneTabFragment newInstance(String channelKey) {
        NewsOneTabFragment fragment = new NewsOneTabFragment();
        fragment.channelKey = channelKey;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Later onCreateView calls keep the first context captured.
        if (context == null) {
            context = getContext();
        }
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>>>>>onCreateView rootView = " + rootView);
        // Inflation, view lookups and listener setup happen only while rootView is null; later
        // calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.news_fragment_toutiao_layout, container, false);
            refreshLayout = rootView.findViewById(R.id.srf_layout);
            contentContainer = rootView.findViewById(R.id.fl_widget_layout);
            // Pull-to-refresh and load-more start disabled, though the refresh listener is still
            // attached.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            NewsOneTabRefreshListener listener = new NewsOneTabRefreshListener(this);
            refreshLayout.setOnRefreshListener(listener);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>onDestroy");
        // A fragment destroyed before it was ever shown has no widget to destroy.
        if (widget != null) {
            widget.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Calls are forwarded only once a widget with a fragment exists; onPause, onResume and
        // setUserVisibleHint use the same guard.
        if (widget == null || widget.getFragment() == null) {
            return;
        }
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>onHiddenChanged");
        widget.getFragment().onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (widget == null || widget.getFragment() == null) {
            return;
        }
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>onPause");
        // Marks the widget as paused, so onVisibleChanged rebuilds it instead of leaving the old
        // one in place.
        needsResume = true;
        widget.getFragment().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (widget == null || widget.getFragment() == null) {
            return;
        }
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>onResume");
        widget.getFragment().onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (widget == null || widget.getFragment() == null) {
            return;
        }
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>setUserVisibleHint");
        widget.getFragment().setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Each call creates a new widget, puts its fragment in place of any earlier one and destroys
     * the earlier widget. commitAllowingStateLoss lets the change go through even after state has
     * been saved.
     */
    public final void showWidgetFragment() {
        hasFirstInit = true;
        // The old widget is kept so it is destroyed only after its fragment has been swapped out
        // of the container.
        IDPWidget oldWidget = widget;
        createWidget();
        getChildFragmentManager()
                .beginTransaction()
                .replace(2131297022,
                        widget.getFragment())
                .commitAllowingStateLoss();
        // The identity check stops the new widget from being destroyed if the helper hands back
        // the same instance.
        if (oldWidget != null && oldWidget != widget) {
            oldWidget.destroy();
        }
    }

    public final void createWidget() {
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>>>>>refresh toutiao init=====b_toutiao_news_onetab_init_refresh");
        Map<String, Object> map = new HashMap<>();
        map.put("TabRefreshType", "b_toutiao_news_onetab_init_refresh");
        // Each widget creation records an init-refresh analytics event with the cached context.
        Analytics.onEvent(context, map);
        // Example: "news//sports" splits into ["news","sports"] and gives "sports"; "a//b//c"
        // gives "b"; "news" leaves the category unchanged.
        if (!TextUtils.isEmpty(channelKey)) {
            String[] split = channelKey.split("//");
            if (split.length > 1) {
                channelCategory = split[1];
            }
        } else {
            channelCategory = "__all__";
        }
        // The new widget replaces the field; the caller holds the previous one if it has to be
        // destroyed.
        widget = DPWidgetHelper.getInstance().createNewsOneTab(DPWidgetNewsParams
                .obtain()
                .channelCategory(channelCategory)
                .adNewsListCodeId("AD_NEWS_LIST_CODE_ID")
                .adNewsFirstCodeId("AD_NEWS_FIRST_CODE_ID")
                .adNewsSecondCodeId("AD_NEWS_SECOND_CODE_ID")
                .adVideoFirstCodeId("AD_VIDEO_FIRST_CODE_ID")
                .adVideoSecondCodeId("AD_VIDEO_SECOND_CODE_ID")
                .adRelatedCodeId("AD_RELATED_CODE_ID")
                .listener(new ToutiaoNewsLogListener(this))
        );
    }

    /**
     * Walks the widget fragment's root, its first child (cast to LinearLayout), each
     * DPRefreshLayout in it, and each of that layout's children until it finds a RecyclerView.
     * Returns true when no list is found, so a missing list counts as able to scroll up. The
     * widget must already exist.
     */
    public boolean canScrollUp() {
        if (widget.getFragment() != null) {
            ViewGroup v = (ViewGroup) widget.getFragment().getView();
            if (v != null && v.getChildCount() > 0) {
                LinearLayout linearLayout = (LinearLayout) v.getChildAt(0);
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    if (linearLayout.getChildAt(j) instanceof DPRefreshLayout) {
                        DPRefreshLayout refreshLayout = (DPRefreshLayout) linearLayout.getChildAt(j);
                        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
                            if (refreshLayout.getChildAt(i) instanceof RecyclerView) {
                                RecyclerView recyclerView = (RecyclerView) refreshLayout.getChildAt(i);
                                if (recyclerView != null) {
                                    // Direction -1 asks about scrolling toward the start, and the
                                    // first RecyclerView found decides the result.
                                    return recyclerView.canScrollVertically(-1);
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Uses the same view walk as canScrollUp, but jumps every RecyclerView it finds to position 0
     * without animation.
     */
    public void scrollToTop() {
        if (widget.getFragment() != null) {
            ViewGroup v = (ViewGroup) widget.getFragment().getView();
            if (v != null && v.getChildCount() > 0) {
                LinearLayout linearLayout = (LinearLayout) v.getChildAt(0);
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    if (linearLayout.getChildAt(j) instanceof DPRefreshLayout) {
                        DPRefreshLayout refreshLayout = (DPRefreshLayout) linearLayout.getChildAt(j);
                        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
                            if (refreshLayout.getChildAt(i) instanceof RecyclerView) {
                                RecyclerView recyclerView = (RecyclerView) refreshLayout.getChildAt(i);
                                recyclerView.scrollToPosition(0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same walk as scrollToTop, but each list found is animated back to position 0.
     */
    public void smoothScrollToTop() {
        if (widget.getFragment() != null) {
            ViewGroup v = (ViewGroup) widget.getFragment().getView();
            if (v != null && v.getChildCount() > 0) {
                LinearLayout linearLayout = (LinearLayout) v.getChildAt(0);
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    if (linearLayout.getChildAt(j) instanceof DPRefreshLayout) {
                        DPRefreshLayout refreshLayout = (DPRefreshLayout) linearLayout.getChildAt(j);
                        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
                            if (refreshLayout.getChildAt(i) instanceof RecyclerView) {
                                RecyclerView recyclerView = (RecyclerView) refreshLayout.getChildAt(i);
                                recyclerView.smoothScrollToPosition(0);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        SearchLog.v("ToutiaoNewsOneTabFragment", " isVisible:" + isVisible + ",hasFirstInit  = " + hasFirstInit);
        // When the content SDK's init has not completed, it is started and a fresh widget is
        // forced. The widget fragment is added on first show and again after a pause.
        if (isVisible) {
            if (!AdPrefs.isDpsdkInitComplete(Search_Box_Application.getSharedContext())) {
                Search_Box_Application.initDpSdk(Search_Box_Application.getSharedContext());
                hasFirstInit = false;
            }
            // Trace: first visible goes to the else branch and shows; visible again with no pause
            // does nothing; a pause followed by visible finds needsResume true, rebuilds, and
            // clears it.
            if (hasFirstInit) {
                if (needsResume) {
                    showWidgetFragment();
                    needsResume = false;
                }
            } else {
                showWidgetFragment();
            }
        }
    }
}
