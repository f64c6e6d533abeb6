/*
 * Fragment that hosts a grid widget from the bytedance DP SDK inside a refresh layout, showing a
 * sweeping placeholder until the widget is built. onCreateView inflates the layout once and keeps
 * the view; onVisibleChanged builds the widget on first visibility, or again after a pause,
 * through showWidgetFragment and createWidget. Lifecycle and visibility calls are forwarded to the
 * widget's fragment while one exists. The scroll helpers search the widget's view for a
 * RecyclerView inside a DPRefreshLayout, and the static getters expose fields of a given fragment.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.Search_Box_Application;
import com.android.droi.searchbox.refresh4.HeaderView;
import com.android.droi.searchbox.view.LightningView;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class ToutiaoVideoFragment extends BaseFragment2 {
    public SmartRefreshLayout refreshLayout;
    public HeaderView header;
    public IDPWidget widget;
    /**
     * Captured on the first onCreateView and never replaced afterwards.
     */
    public Context hostContext = null;
    public FrameLayout widgetHolder;

    /**
     * Set once showWidgetFragment has run; cleared when the SDK is found uninitialised, so the
     * next visible call builds the widget again.
     */
    public boolean hasFirstInit = false;
    /**
     * Set in onPause only while a widget fragment exists; onVisibleChanged clears it after
     * rebuilding the widget.
     */
    public boolean wasPaused = false;
    public LightningView lightningView;
    /**
     * Placeholder layout holding the lightning view, shown centred in widgetHolder until the
     * widget fragment replaces it.
     */
    public FrameLayout contentContainer;

    /**
     * Static accessors returning fields of the given fragment, which must be non-null.
     */
    public static IDPWidget getWidget(ToutiaoVideoFragment fragment) {
        return fragment.widget;
    }

    public static Context getHostContext(ToutiaoVideoFragment fragment) {
        return fragment.hostContext;
    }

    public static SmartRefreshLayout getRefreshLayout(ToutiaoVideoFragment fragment) {
        return fragment.refreshLayout;
    }

    public static HeaderView getHeader(ToutiaoVideoFragment fragment) {
        return fragment.header;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call stores the context, so later view recreations keep the original
        // value.
        if (null == hostContext) {
            hostContext = getContext();

        }
        // The inflated root is kept and reused, so inflation, view lookup and listener setup
        // happen only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.refresh_2, container, false);
            refreshLayout = rootView.findViewById(R.id.rl_refresh);
            header = rootView.findViewById(R.id.smallvideo_header);
            widgetHolder = rootView.findViewById(R.id.content);
            // Inflated with a null parent, so its layout params come from the addView call below,
            // centred with wrap_content size.
            contentContainer = (FrameLayout) inflater.inflate(R.layout.placeholder, null);
            lightningView = contentContainer.findViewById(R.id.lightning_view);
            // The sweep runs until showWidgetFragment stops it and removes the placeholder.
            lightningView.startSweep();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            widgetHolder.addView(contentContainer, params);
            header.applyTheme();
            // Pull-to-refresh starts disabled; both listeners receive this fragment.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnRefreshListener(new ToutiaoRefreshListener(this));
            refreshLayout.setOnMultiPurposeListener(new ToutiaoHeaderListener(this));
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchLog.v("ToutiaoSmallVideo", ">>>>>onDestroy");
        // Destroys the widget only if one was ever created.
        if (null != widget) {
            widget.destroy();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag reaches the widget's fragment only after the widget and its fragment
        // exist.
        if (null != widget && null != widget.getFragment()) {
            widget.getFragment().onHiddenChanged(hidden);
        }
    }

    public void onPause() {
        super.onPause();
        // Pausing before any widget fragment exists leaves wasPaused false, so the next visible
        // call does not rebuild.
        if (null != widget && null != widget.getFragment()) {
            wasPaused = true;
            widget.getFragment().onPause();
        }
    }

    public void onResume() {
        super.onResume();
        // Resume is forwarded only once a widget fragment exists.
        if (null != widget && null != widget.getFragment()) {
            widget.getFragment().onResume();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint is forwarded to the widget fragment, if any.
        if (null != widget && null != widget.getFragment()) {
            widget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Builds a new widget on every call, replaces the previous widget's fragment with its fragment
     * and destroys the previous widget. Allowing state loss keeps the
     * commit from throwing after state is saved.
     */
    public final void showWidgetFragment() {
        hasFirstInit = true;
        // After the first call the placeholder is no longer a child, so removing it again does
        // nothing.
        lightningView.stopSweep();
        widgetHolder.removeView(contentContainer);
        // Held aside because createWidget overwrites the field; it is destroyed only after the
        // replacement transaction is committed.
        IDPWidget oldWidget = widget;
        createWidget();
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_doubi, widget.getFragment())
                .commitAllowingStateLoss();
        if (null != oldWidget) {
            oldWidget.destroy();
        }
    }

    /**
     * Assigns a new grid widget, whose listener receives this fragment, to the widget field; the
     * previous widget is not destroyed here, that is left to showWidgetFragment.
     */
    public final void createWidget() {
        SearchLog.v("ToutiaoSmallVideo", ">>>>>>>>>refresh toutiao init=====" + "b_toutiao_video_init_refresh");
        Map<String, String> refreshExtraMap = new HashMap<>();
        refreshExtraMap.put("TabRefreshType", "b_toutiao_video_init_refresh");
        widget = DPWidgetHelper.getInstance().createGrid(
                DPWidgetGridParams.obtain()
                        .adGridCodeId("YOUR_AD_GRID_CODE_ID")
                        .adDrawCodeId("YOUR_AD_DRAW_CODE_ID")
                        .listener(new WidgetListener2(this))
        );
    }

    /**
     * Reports whether the first RecyclerView that is a direct child of a DPRefreshLayout child of
     * the widget's root view can scroll up (direction -1). It returns true when the fragment, its
     * view or such a RecyclerView is missing, so callers treat an unknown state as scrollable. The
     * widget itself must be non-null.
     */
    public boolean canScrollUp() {
        if(widget.getFragment()!=null){
            // Only two levels are searched: root children, then the children of each
            // DPRefreshLayout.
            ViewGroup view = (ViewGroup) widget.getFragment().getView();
            if(view!=null){
                for (int i =0 ;i<view.getChildCount();i++){
                    if(view.getChildAt(i) instanceof DPRefreshLayout){
                        ViewGroup group = (ViewGroup) view.getChildAt(i);
                        for (int j =0 ;j<group.getChildCount();j++){
                            if(group.getChildAt(j) instanceof RecyclerView){
                                RecyclerView recyclerView = (RecyclerView) group.getChildAt(j);
                                if(recyclerView!=null){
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
     * Jumps every RecyclerView found directly inside a DPRefreshLayout child of the widget's root
     * view to position 0; does nothing when the fragment or its view is missing. The widget must
     * be non-null.
     */
    public void scrollToTop(){
        if(widget.getFragment()!=null){
            ViewGroup view = (ViewGroup) widget.getFragment().getView();
            if(view!=null){
                for (int i =0 ;i<view.getChildCount();i++){
                    if(view.getChildAt(i) instanceof DPRefreshLayout){
                        ViewGroup group = (ViewGroup) view.getChildAt(i);
                        for (int j =0 ;j<group.getChildCount();j++){
                            if(group.getChildAt(j) instanceof RecyclerView){
                                RecyclerView recyclerView = (RecyclerView) group.getChildAt(j);
                                recyclerView.scrollToPosition(0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same search as scrollToTop, but each RecyclerView animates to position 0 instead of jumping.
     */
    public void smoothScrollToTop(){
        if(widget.getFragment()!=null){
            ViewGroup view = (ViewGroup) widget.getFragment().getView();
            if(view!=null){
                for (int i =0 ;i<view.getChildCount();i++){
                    if(view.getChildAt(i) instanceof DPRefreshLayout){
                        ViewGroup group = (ViewGroup) view.getChildAt(i);
                        for (int j =0 ;j<group.getChildCount();j++){
                            if(group.getChildAt(j) instanceof RecyclerView){
                                RecyclerView recyclerView = (RecyclerView) group.getChildAt(j);
                                recyclerView.smoothScrollToPosition(0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On becoming visible, builds the widget the first time, or rebuilds it once after a pause.
     * Example: first visible call builds; then a pause and another visible call rebuilds and
     * clears wasPaused; a later visible call with no pause does nothing. Hidden calls change
     * nothing here.
     */
    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        SearchLog.v("ToutiaoSmallVideo", " isVisible:"+isVisible+",hasFirstInit  = "+hasFirstInit);
        if (isVisible) {
            if(!AdPrefs.isDpsdkInitComplete(Search_Box_Application.getSharedContext())){
                Search_Box_Application.initDpSdk(Search_Box_Application.getSharedContext());
                // Clearing hasFirstInit sends the branch below to showWidgetFragment right after
                // the SDK is initialised.
                hasFirstInit = false;
            }
            if (hasFirstInit) {
                if(wasPaused){
                    showWidgetFragment();
                    wasPaused = false;
                }
            } else {
                showWidgetFragment();
            }

        }
    }

}
