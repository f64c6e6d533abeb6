/*
 * Shows a two-column grid feed. initView wires the refresh layout, error view, recycler view and
 * GridAdapter, and the GridFeedPresenter loads pages that come back through onDataLoaded.
 * Lifecycle methods register the bus and network listeners and refresh when the list is empty.
 * Time on screen is tracked in three maps keyed by adapter position: markItemVisible opens a
 * window and records the item id, and reportItemDuration closes it and logs the stay. onCreate
 * must run applyParams before initAd, because the ad request takes the scene that applyParams
 * derives.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPGlobalReceiver;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DpGridFragment extends BaseFragment3 implements GridView2 {

    public String scene;
    public AdRequest adRequest;
    public DPErrorView errorView;
    public ProgressBar progressBar;
    public DPRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GridAdapter adapter;
    public GridLayoutManager layoutManager;
    public DPWidgetGridParams gridParams;

    /**
     * Set only through setPageData; while it is null, user clicks do nothing.
     */
    public CardItem pageInfo;
    public PageConfig pageConfig;

    public SceneTracker sceneTracker;

    // 每个item当前显示起始时间
    public Map<Integer, Long> startTimes = new HashMap<>();
    // 每个item最长停留时长
    public Map<Integer, Long> maxDurations = new HashMap<>();
    // 每个item的id,当item在屏幕内发生变化时再次计算停留统计数据
    public Map<Integer, Long> itemIds = new HashMap<>();

    public GridAdapter.ItemEventListener adapterCallback = new GridAdapter.ItemEventListener() {
        @Override
        public void onUserClick(CardItem item) {
            if (pageInfo != null && item != null) {
                IntentHelper.jump2User2(getHostContext(), item, pageConfig, pageInfo, false);
            }
        }
    };

    /**
     * Registered on the bus by setPageData and removed in onDestroyView; it uses adapter without a
     * check, so it relies on initView having run.
     */
    public CardEventListener eventListener = new CardEventListener() {
        @Override
        protected void onCardItemDelete(CardItem item) {
            adapter.removeItem(item);
        }
    };

    /**
     * A change inside a range re-marks the visible positions, so their item ids are recorded again
     * for the new content.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            markVisibleItems();
        }
    };

    /**
     * The first argument is the previous network type and the second the current one, as in the
     * other NetworkChangeListeners; onStart passes the current type as both. Only an empty list
     * reacts; existing items stay on screen when the network drops.
     */
    public final NetworkChangeListener receiverListener = new NetworkChangeListener() {
        @Override
        public void onNetChange(int prev, int networkCode) {
            if (NetworkAvailability.isConnected(networkCode)) {
                if (adapter.getItemCount() == 0) {
                    ((GridFeedPresenter) presenter).refresh();
                    progressBar.setVisibility(View.VISIBLE);
                    errorView.a(false);
                }
            } else {
                if (adapter.getItemCount() == 0) {
                    errorView.a(true);
                }
            }
        }
    };

    /**
     * Registered in onStart and removed in onDestroyView; when the presenter's entryPlay returns
     * false, it returns false without touching timing or scrolling.
     */
    public final CardEventListener busEventListener = new CardEventListener() {
        @Override
        protected boolean onCardEntryPlay(long entryId) {
            boolean flag = presenter.entryPlay(entryId);

            if (!flag) {
                return false;
            }

            // Marking first gives every visible position a start time and an id, so the report
            // that follows logs each one that has stayed over a second and closes its window.
            markVisibleItems();
            reportVisibleItems();

            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();

            // Only the visible range is searched, so an entry that is off screen is not scrolled
            // to.
            for (int i = firstVisible; i <= lastVisible; i++) {
                CardItem item = adapter.getItem(i);
                if (item != null && entryId == item.getEntryId()) {
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }

            return true;
        }
    };

    @Override
    public void initView(View view) {

        setDPTheme(LuckGlobal.isThemeEnabled(getHostContext(), DPLuck.SCENE_GRID));

        refreshLayout = (DPRefreshLayout) findById(R.id.ttdp_grid_refresh);
        refreshLayout.setIsCanSecondFloor(false);
        refreshLayout.setRefreshEnable(false);
        refreshLayout.setOnLoadListener(new DPRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad(DPRefreshLayout refreshLayout) {
                // Timing is flushed before the refresh, while positions still hold the old items
                // and the recorded ids still match them.
                markVisibleItems();
                reportVisibleItems();
                ((GridFeedPresenter) presenter).refresh();
            }

            @Override
            public void onLoadMore(DPRefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });

        progressBar = (ProgressBar) findById(R.id.ttdp_grid_progress);

        errorView = (DPErrorView) findById(R.id.ttdp_grid_error_view);
        errorView.setRetryListener(new DPErrorView.OnErrorRetryListener() {
            @Override
            public void onRetry(View v) {
                ((GridFeedPresenter) presenter).refresh();
                progressBar.setVisibility(View.VISIBLE);
                errorView.a(false);
            }
        });

        recyclerView = (RecyclerView) findById(R.id.ttdp_grid_recycler_view);

        // Two columns; initAd sizes ads to half the screen width to match.
        layoutManager = new GridLayoutManager(getHostContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new GridAdapter(getHostContext(), adapterCallback,
                gridParams, recyclerView, adRequest, scene);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new com.bytedance.sdk.dp.proguard.ao.a(getHostContext()));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step. Windows of positions that left the screen are closed,
                // so an item scrolled back on starts a new one; markItemVisible keeps start times
                // that already exist, so repeating it does not restart timing.
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                // Example: with first=4 and last=7, an open window at position 2 is reported and
                // set to 0, while one at 5 stays open.
                for (Integer i : startTimes.keySet()) {
                    if ((i < first || i > last) && startTimes.get(i) != 0) {
                        reportItemDuration(i);
                        startTimes.put(i, 0L);
                    }
                }
                markVisibleItems();
            }
        });

        adapter.a(new com.bytedance.sdk.dp.proguard.am.a.a() {
            @Override
            protected void onUserClick(View view, CardItem item) {
                adapterCallback.onUserClick(item);
            }
        });

        adapter.registerAdapterDataObserver(dataObserver);

        // The visibility watcher opens windows when the list is shown and reports them when it is
        // hidden.
        new Switch2().attach(recyclerView,
                new Switch2.OnVisibilityChangedListener() {
                    @Override
                    public void onShow() {
                        markVisibleItems();
                    }

                    @Override
                    public void onHide() {
                        reportVisibleItems();
                    }
                });
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_grid;
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public GridFeedPresenter buildPresenter() {
        GridFeedPresenter p = new GridFeedPresenter();
        // Takes scene and adRequest as they are at creation; applyParams and onStart push later
        // values into the presenter again.
        p.init(gridParams, scene);
        p.bindAdInfo(adRequest);
        return p;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // applyParams must come first: initAd reads scene for the ad request's category.
        applyParams();
        initAd();
        if (sceneTracker == null) {
            // Built once, so a later onCreate keeps the first tracker and its scene.
            sceneTracker = new SceneTracker(trackSource, scene, "nine_block");
        }
    }

    /**
     * Only stores the params; they take effect when applyParams, initAd or onStart next read them.
     */
    public void setGridParams(@NonNull DPWidgetGridParams gridParams) {
        this.gridParams = gridParams;
    }

    @Override
    public void refresh() {
        // Skipped while detached or while the activity is finishing.
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            ((GridFeedPresenter) presenter).refresh();
        }
    }

    public final void applyParams() {
        scene = CategoryMapper.toCategory(gridParams == null
                ? "" : gridParams.mScene);
        // An empty mapped category falls back to hotsoon_video, so scene is never empty
        // afterwards.
        if (TextUtils.isEmpty(scene)) {
            scene = "hotsoon_video";
        }

        // On the first onCreate adRequest is still null here; initAd then sets the category
        // itself.
        if (adRequest != null) {
            adRequest.setCategory(scene);
        }

        // 找到 presenter 重置状态
        if (presenter != null) {
            ((GridFeedPresenter) presenter).init(gridParams, scene);
            ((GridFeedPresenter) presenter).bindAdInfo(adRequest);
        }

        // Null until initView has run; initView builds the adapter with these same values.
        if (adapter != null) {
            adapter.updateParams(gridParams, scene, adRequest);
        }
    }

    public final void initAd() {
        String adId = gridParams == null
                ? "" : gridParams.mGridAdCodeId;

        // destroy releases ads by gridParams.hashCode(), so the hash registered here must come
        // from the same object.
        int widgetHash = gridParams == null ? 0 : gridParams.hashCode();

        AdRequest adRequest = AdRequest.obtain(gridParams == null ? "" : gridParams.mScene);
        adRequest.setCodeId(adId);
        adRequest.setWidgetHash(widgetHash);
        adRequest.setCategory(scene);
        // Half the screen width, converted to dp, matches one column of the two-column grid.
        adRequest.setWidth(AdUtils.px2dp(AdUtils.getScreenWidth(AdManager.getContext()) / 2f));
        adRequest.setHeight(0);
        this.adRequest = adRequest;

        // The request is registered with its listener before load is asked for.
        AdManager2
                .getInstance()
                .register(2, adRequest, gridParams == null
                        ? null : gridParams.mAdListener);

        AdManager2
                .getInstance()
                .load(this.adRequest, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        DpEventBus
                .getInstance()
                .register(busEventListener);

        if (presenter != null) {
            ((GridFeedPresenter) presenter).init(gridParams, scene);
            ((GridFeedPresenter) presenter).bindAdInfo(adRequest);
        }

        int code = NetworkAvailability.getNetworkType(getHostContext());
        receiverListener.onNetChange(code, code);

        ((GridFeedPresenter) presenter).refresh();
    }

    public final void setPageData(CardItem pageInfo, PageConfig pageConfig) {
        this.pageInfo = pageInfo;
        this.pageConfig = pageConfig;

        DpEventBus
                .getInstance()
                .register(eventListener);
    }

    @Override
    public void onDataLoaded(boolean refresh, List items) {
        // Only refreshes notify the host listener; its exceptions are logged, so the UI updates
        // below still run.
        if (refresh && gridParams != null && gridParams.mListener != null) {
            try {
                gridParams.mListener.onDPRefreshFinish();
            } catch (Throwable e) {
                AdLogger.d("DPGridFragment", "error occurred: IDPGridListener.onDPRefreshFinish()", e);
            }
        }

        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);

        // A refresh that returns no items leaves the current items in place.
        if (items != null && !items.isEmpty()) {
            if (refresh) {
                adapter.d();
            }
            adapter.a(items);
        }

        if (adapter != null) {
            // While the adapter is empty, the progress bar stays visible.
            boolean isEmpty = adapter.getItemCount() <= 0;
            errorView.a(isEmpty);
            progressBar.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    public final void markVisibleItems() {
        if (layoutManager != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                markItemVisible(i);
            }
        }
    }

    public final void reportVisibleItems() {

        if (layoutManager != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                reportItemDuration(i);
            }
        }
    }

    /**
     * Example: a window opened at 10,000 ms and reported at 12,500 ms gives 2,500 ms, which is
     * logged with the larger of it and the stored maximum, and then the window closes. At 800 ms
     * nothing is logged and the window stays open, so the stay keeps growing. With no open window,
     * a new one starts now and measures about 0 ms.
     */
    public final void reportItemDuration(int i) {
        Long startTime = startTimes.get(i);
        if (startTime == null || startTime == 0) {
            startTime = System.currentTimeMillis();
            startTimes.put(i, startTime);
        }
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - startTime;

        Long maxDuration = maxDurations.get(i);
        if (maxDuration == null) {
            maxDuration = duration;
            maxDurations.put(i, maxDuration);
        }

        // 至少停留1s才统计
        if (duration > 1000) {
            maxDuration = Math.max(duration, maxDuration);
            maxDurations.put(i, maxDuration);

            GridEventLogger.getInstance().logGridClientShow(scene, getItemId(i),
                    duration, maxDuration, gridParams == null ? "" : gridParams.mScene);

            startTimes.put(i, 0L);
        }
    }

    /**
     * An open window's start time is kept, so repeated calls while an item stays visible don't
     * reset its timing; the id is recorded again on each call.
     */
    public final void markItemVisible(int i) {
        Long startTime = startTimes.get(i);
        if (startTime == null || startTime == 0) {
            startTimes.put(i, System.currentTimeMillis());
        }

        // 记录itemId,判断哪个item在屏幕内发生同步
        recordItemId(i);
    }

    /**
     * A position's id is taken from the CardItem tagged on its view on each call, so an item that
     * replaced another there (refresh, deletion) gets its own id. If no view is laid out there or
     * the tag isn't a CardItem, the id recorded before is kept.
     */
    public final void recordItemId(int i) {
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(i);
            if (view != null) {
                Object tagObject = view.getTag();
                if (tagObject instanceof CardItem) {
                    itemIds.put(i, ((CardItem) tagObject).getId());
                }
            }
        }
    }

    public final long getItemId(int i) {
        Long itemId = itemIds.get(i);
        if (itemId == null) {
            return -1;
        }
        return itemId;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reopens windows for what is on screen, pairing with the report done in onPause.
        markVisibleItems();

        DPGlobalReceiver
                .a(receiverListener);

        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPClientShow(null);
        }

        if (sceneTracker != null) {
            sceneTracker.start(gridParams == null ? "" : gridParams.mScene);
        }

        // Reloads on resume only when the network is available and nothing is shown.
        if (NetworkAvailability.isAvailable(getHostContext()) && adapter != null && adapter.getItemCount() <= 0) {
            if (presenter != null) {
                ((GridFeedPresenter) presenter).refresh();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes the visible windows so that time spent paused is not counted.
        reportVisibleItems();

        DPGlobalReceiver.b(receiverListener);

        if (sceneTracker != null) {
            sceneTracker.stop();
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // Without params nothing was registered under a params hash, so nothing is released.
        if (this.gridParams != null) {
            AdManager2
                    .getInstance()
                    .release(this.gridParams.hashCode());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the registrations made in onStart, setPageData and initView.
        DpEventBus
                .getInstance()
                .unregister(busEventListener);

        DPGlobalReceiver
                .b(receiverListener);

        DpEventBus
                .getInstance()
                .unregister(eventListener);

        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }

        if (sceneTracker != null) {
            sceneTracker.stop();
        }
    }
}
