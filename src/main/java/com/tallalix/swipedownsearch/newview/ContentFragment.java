/*
 * Drives the swipe search body from the activity-scoped SearchViewModel it shares with the search
 * box. onCreateView inflates the layout, builds the four result pages and their tabs, then starts
 * observing. inputText switches between the start page and the results, and targetPage moves the
 * pager, while swipes write back to currentPage. Taps on history, pasted text or hot words write
 * searchWord.
 */
package com.tallalix.swipedownsearch.newview;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.databinding.HistoryItemViewBinding;
import com.tallalix.swipedownsearch.databinding.SwipeSearchContentBinding;
import com.tallalix.swipedownsearch.newview.viewpagerview.CommonFragmentPagerAdapter;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ComplexFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.LocalSearchFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ViewPagerWebsiteFragment;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppResultView;
import unnamed.HotwordManager;
import unnamed.SearchHistoryHelper;
import unnamed.SwitchConfig;

/**
 * The body of the swipe search. With nothing typed it shows the copied text, the recent apps, the
 * history and the hot words; once something is typed it shows the result pages (combined, local, apps, web) under
 * their tabs.
 */
public class ContentFragment extends Fragment {
    /** Page keys, in tab order: the names the pages ask for in targetPage and read in currentPage. */
    public static final List<String> PAGES = Arrays.asList(
            "ComplexFragment", "LocalSearchFragment", "AppSearchFragment", "ViewPagerWebsiteFragment");

    public SwipeSearchContentBinding binding;
    public SearchViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so the search box and this fragment read and write the same
        // LiveData instances.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.swipe_search_content, container, false);
        // Ties LiveData updates in the layout to the view's lifecycle, which ends when the view is
        // destroyed even if the fragment survives.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupPages();
        observeViewModel();
        return binding.getRoot();
    }

    /**
     * The page order in the adapter must match PAGES and the swipe_search_tabs array, because all
     * three are indexed by the same position.
     */
    public final void setupPages() {
        final ViewPager2 pager = binding.searchContentViewSecond.viewPager;
        pager.setAdapter(new CommonFragmentPagerAdapter(this, Arrays.<Fragment>asList(new ComplexFragment(),
                new LocalSearchFragment(), AppSearchFragment.newInstance(), new ViewPagerWebsiteFragment())));
        // The limit equals the page count, so every page stays created once built instead of being
        // torn down when it is off screen.
        pager.setOffscreenPageLimit(PAGES.size());
        final String[] titles = getResources().getStringArray(R.array.swipe_search_tabs);
        // titles[position] needs the array to have at least four entries; a shorter array throws
        // when the tabs are built.
        new TabLayoutMediator(binding.searchContentViewSecond.tabLayout, pager,
                (tab, position) -> tab.setText(titles[position])).attach();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps report the page key back. setCurrentItem from targetPage
                // also fires this callback when the page changes, so currentPage follows both.
                viewModel.currentPage.setValue(PAGES.get(position));
            }
        });
        binding.searchContentViewFirst.historyCardView.deleteIcon.setOnClickListener(v -> {
            // Clears the stored history first, then rebuilds the card, which hides itself when
            // getHistory comes back empty.
            SearchHistoryHelper.clearHistory(requireContext());
            showHistory();
        });
    }

    public final void observeViewModel() {
        viewModel.inputText.observe(getViewLifecycleOwner(), text -> {
            // Null and empty both count as nothing typed. inputText starts empty, so the start
            // page shows first.
            boolean typed = !TextUtils.isEmpty(text);
            binding.contentView.show(binding.searchContentViewFirst.getRoot(),
                    binding.searchContentViewSecond.getRoot(), typed);
            // The start cards are rebuilt every time the text empties, so the clipboard, history
            // and recent apps are current when the start page comes back.
            if (!typed) {
                showHistory();
                showRecentApps();
                showPaste();
            }
        });
        viewModel.targetPage.observe(getViewLifecycleOwner(), page -> {
            // A null or unknown key gives -1 and is ignored. Animation is off, so the pager jumps
            // straight to the page.
            int index = PAGES.indexOf(page);
            if (index >= 0) {
                binding.searchContentViewSecond.viewPager.setCurrentItem(index, false);
            }
        });
        // Hot words come from the shared HotwordManager instance, and the card is refilled
        // whenever it posts a new list.
        HotwordManager.getInstance().hotwords.observe(getViewLifecycleOwner(), this::showHotwords);
    }

    /** The history card lists the searched words, newest first, while the history switch is on. */
    public final void showHistory() {
        List<String> words = SearchHistoryHelper.getHistory(requireContext());
        View card = binding.searchContentViewFirst.historyCardView.getRoot();
        HistoryFlexboxLayout flex = binding.searchContentViewFirst.historyCardView.flexLayout;
        // Old rows are removed before any early return, so a hidden card never keeps stale words.
        flex.removeAllViews();
        if (words.isEmpty() || !SwitchConfig.getBoolean(requireContext(), "history_switch", true)) {
            card.setVisibility(View.GONE);
            return;
        }
        for (final String word : words) {
            HistoryItemViewBinding item = DataBindingUtil.inflate(getLayoutInflater(), R.layout.history_item_view, flex, false);
            item.textView.setText(word);
            item.getRoot().setOnClickListener(v -> viewModel.searchWord.setValue(word));
            item.deleteIcon.setOnClickListener(v -> {
                // Removes one word, then rebuilds the whole card from storage, which also hides
                // the card when the last word is gone.
                SearchHistoryHelper.removeHistory(requireContext(), word);
                showHistory();
            });
            flex.addView(item.getRoot());
        }
        card.setVisibility(View.VISIBLE);
    }

    /** Offers the copied text as a search, while there is some. */
    public final void showPaste() {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // A missing clip, an empty clip, or a first item with no text (such as a URI) all count as
        // nothing to paste.
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        View card = binding.searchContentViewFirst.pasteCardView.getRoot();
        card.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            binding.searchContentViewFirst.pasteCardView.text.setText(text);
            // Trimmed on tap, so copied text is searched without its surrounding spaces or line
            // breaks.
            card.setOnClickListener(v -> viewModel.searchWord.setValue(text.toString().trim()));
        }
    }

    /** The first card of the start page: the apps used last, while the recent-apps switch is on. */
    public final void showRecentApps() {
        // Every call wraps the first card in a new AppResultView. The instance initializer sets
        // limit to 4 before any show call, and onItemClick is empty, so taps are not handled by
        // this view.
        AppResultView recent = new AppResultView(binding.searchContentViewFirst.baseCardFirst) {
            {
                limit = 4;
            }

            @Override
            public void onItemClick(int position, String keyword) {
            }
        };
        // With the switch off, the card is hidden before any usage query runs.
        if (!SwitchConfig.getBoolean(requireContext(), "recent_switch", true)) {
            recent.setVisibility(View.GONE);
            return;
        }
        // Needs usage access; without it, queryUsageStats returns an empty list and the card shows
        // no apps.
        UsageStatsManager usage = (UsageStatsManager) requireContext().getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Looks seven days back: 7 * 24 * 3600 * 1000L = 604,800,000 ms, computed in long
        // arithmetic because of the trailing L.
        List<UsageStats> stats = usage.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 7 * 24 * 3600 * 1000L, now);
        // Sorted newest first, so the first entry seen for each package is its latest use.
        stats.sort((a, b) -> Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed()));
        PackageManager pm = requireContext().getPackageManager();
        List<Object> apps = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (UsageStats stat : stats) {
            String pkg = stat.getPackageName();
            // Daily buckets repeat a package across days. add returns false for a repeat, so only
            // the package's newest entry is kept.
            if (!seen.add(pkg)) {
                continue;
            }
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                // Skips this app itself and any package without a launcher entry.
                if (!pkg.equals(requireContext().getPackageName()) && pm.getLaunchIntentForPackage(pkg) != null) {
                    apps.add(new LocalApp(pm.getApplicationLabel(info).toString(), pkg, pm.getApplicationIcon(info)));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // uninstalled since it was used
            }
        }
        recent.show(apps, "");
        binding.searchContentViewFirst.baseCardFirst.title.setText(R.string.recent_app);
    }

    public final void showHotwords(List<String> words) {
        // A fresh vertical list replaces the card's content on every post, so rows never
        // accumulate.
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (final String word : words) {
            TextView row = new TextView(requireContext());
            // The padding is in pixels, not dp, so rows look tighter on dense screens.
            row.setPadding(0, 12, 0, 12);
            row.setText(word);
            row.setOnClickListener(v -> viewModel.searchWord.setValue(word));
            list.addView(row);
        }
        binding.searchContentViewFirst.hotwordCardView.container.removeAllViews();
        binding.searchContentViewFirst.hotwordCardView.container.addView(list);
        binding.searchContentViewFirst.hotwordCardView.getRoot().setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
