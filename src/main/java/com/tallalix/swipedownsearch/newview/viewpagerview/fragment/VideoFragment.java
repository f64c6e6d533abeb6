/*
 * Hosts a video page, supplied by VideoFragmentProvider, as a child fragment. On the next resume
 * after the search input is cleared, it replaces that child with a fresh one from the provider.
 * needsReplace carries this signal from the inputText observer to onResume.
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
import unnamed.VideoFragmentProvider;

/**
 * A simple {@link Fragment} subclass.
 */
public class VideoFragment extends Fragment {
    public SearchViewModel viewModel;
    /**
     * This starts true, so the first onResume after onCreateView replaces the child once more.
     */
    public boolean needsReplace = true;

    public VideoFragment() {

    }

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is fetched before observeSearch, which dereferences it.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        View view = inflater.inflate(R.layout.video_fragment, container, false);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, VideoFragmentProvider.getInstance().getFragment());
        // The commit is synchronous, so the child exists once the view is returned, and it is
        // allowed even after state has been saved.
        ft.commitNowAllowingStateLoss();
        observeSearch();
        return view;
    }

    public final void observeSearch() {
        viewModel.inputText.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only an empty input requests a replace.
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
            // The flag is cleared first, so each clear of the input causes at most one replace.
            needsReplace = false;
            SearchLog.v("SwipeDownSearchView", "VideoFragment replace fragment");
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, VideoFragmentProvider.getInstance().getFragment());
            ft.commitNowAllowingStateLoss();
        }
    }

}
