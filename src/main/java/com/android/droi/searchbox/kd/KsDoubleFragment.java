/*
 * Hosts a feed page inside a refreshable layout and rebuilds it on demand. onCreateView binds the
 * layout, caches the context and child fragment manager, and sets needsRefresh. The next time the
 * fragment becomes visible, setupRefresh attaches a fresh feed page, reports an initial-refresh
 * event and wires the pull-to-refresh listeners. After that, each pull-down creates another feed
 * page, swaps it into the container and reports a pull-down event.
 */
package com.android.droi.searchbox.kd;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.android.droi.searchbox.databinding.FragmentKsDoubleFeedBinding;
import com.kwad.sdk.api.KsFeedPage;
import com.pelnefen.game.fcm.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseFragment2;
import unnamed.RefreshLayout;
import unnamed.KsFeedManager;
import unnamed.OnRefreshListener;
import unnamed.RefreshHeaderView;
import unnamed.RefreshListenerAdapter;
import unnamed.Analytics;

public class KsDoubleFragment extends BaseFragment2 {
    public FragmentKsDoubleFeedBinding binding;
    public KsFeedPage feedPage;
    public Context context;
    public FragmentManager childFragmentManager;
    /**
     * Set by onCreateView, so setup runs on the first visible change after each view is created.
     */
    public boolean needsRefresh = false;

    @Override
    public void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        // Setup waits until the view exists and is shown. Clearing the flag afterwards keeps later
        // visibility changes from re-attaching the page and registering the listeners again.
        if (isVisibleToUser && needsRefresh) {
            setupRefresh();
            needsRefresh = false;
        }
    }

    /**
     * Depends on binding and context, which onCreateView sets. Load-more is turned off, so the
     * header pull is the only refresh path.
     */
    public final void setupRefresh() {
        attachFeedPage();
        Map<String, Object> map = new HashMap<>();
        map.put("TabRefreshType", "b_ks_video_init_refresh");
        Analytics.report(context, map);

        binding.refreshLayout.setEnableLoadMore(false);
        binding.header.applyTheme();

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onEventReceived(@NonNull RefreshLayout layout) {
                // The refresh is finished as soon as the new page has been swapped in, without
                // waiting for the page's content.
                attachFeedPage();
                binding.refreshLayout.finishRefresh();
                Map<String, Object> map = new HashMap<>();
                map.put("TabRefreshType", "b_ks_video_pulldown_refresh");
                Analytics.report(context, map);
            }
        });

        // The header visuals follow the drag: a release starts its refreshing state, moving
        // updates its progress (a percent of 1.3 is shown as 1), and finishing resets it.
        binding.refreshLayout.setOnMultiPurposeListener(new RefreshListenerAdapter() {
            @Override
            public void onHeaderReleased(RefreshHeaderView header, int height, int maxDragHeight) {
                binding.header.startRefreshing();
            }

            @Override
            public void onHeaderMoving(RefreshHeaderView header, boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
                // progress passed to the header is capped at 1
                binding.header.setPullProgress(percent > 1 ? 1 : percent);
            }

            @Override
            public void onHeaderFinish(RefreshHeaderView header, boolean success) {
                binding.header.reset();
            }
        });
    }

    public final void attachFeedPage() {
        // Each call builds a new page object and drops the reference to the previous one; the
        // replace below removes the old fragment from the container.
        feedPage = KsFeedManager.getInstance(context).createFeedPage();
        FragmentManager manager = childFragmentManager;
        // The swap is skipped while the child manager is still null, that is, before onCreateView.
        // commitAllowingStateLoss lets the swap go through even after the fragment's state has
        // been saved.
        if (manager != null) {
            manager
                    .beginTransaction()
                    .replace(R.id.container, feedPage.getFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        context = getContext();
        binding = DataBindingUtil.inflate(inflater, com.android.droi.searchbox.R.layout.fragment_ks_double_feed, container,
                false);
        rootView = binding.getRoot();
        childFragmentManager = getChildFragmentManager();
        needsRefresh = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the page reference once the fragment is destroyed.
        feedPage = null;
    }
}
