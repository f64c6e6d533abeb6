/*
 * Hosts a news page, supplied by NewsFragmentProvider, as a child fragment in the container view.
 * It swaps in a fresh page from the provider after the search input has been cleared. The observer
 * on the shared inputText sets needsReplace, and onResume consumes that flag by replacing the
 * child again.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import unnamed.SearchLog;
import unnamed.NewsFragmentProvider;

public class NewsFragment extends Fragment {
    public SearchViewModel viewModel;
    /**
     * This starts true, so the first onResume after onCreateView performs a second replace on top
     * of the one made there.
     */
    public boolean needsReplace = true;

    public NewsFragment() {
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_fragment, container, false);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, NewsFragmentProvider.getInstance().getFragment());
        // The transaction runs synchronously so the child is in place before the view is returned.
        // It still runs even if state has already been saved.
        ft.commitNowAllowingStateLoss();
        observeSearch();
        return view;
    }

    public final void observeSearch() {
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        viewModel.inputText.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only clearing the input marks a replace; typed text leaves the current child
                // alone.
                if (TextUtils.isEmpty(s)) {
                    needsReplace = true;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReplace) {
            // The flag is reset before replacing, so one clear of the input yields a single
            // replace.
            needsReplace = false;
            SearchLog.v("SwipeDownSearchView", "NewsFragment replace fragment");
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, NewsFragmentProvider.getInstance().getFragment());
            ft.commitNowAllowingStateLoss();
        }
    }
}
