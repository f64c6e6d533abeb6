/*
 * Shows app search results from SearchAppViewModel in a height-limited list. SearchViewModel is
 * shared at activity scope and SearchAppViewModel at parent-fragment scope, so other pages under
 * the same parent see the same app list. A search runs only when the current page is
 * "AppSearchFragment" and the query is non-empty. onViewCreated creates the view models and the
 * adapter before observeData, because LiveData observers receive the current value as soon as they
 * attach.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.databinding.AppSearchFragmentBinding;
import com.tallalix.swipedownsearch.viewmodel.SearchAppViewModel;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchRouter;

public class AppSearchFragment extends Fragment {
    public AppSearchFragmentBinding binding;
    public SearchViewModel searchViewModel;
    public SearchAppViewModel appSearchViewModel;
    public AppAdapter appAdapter;

    /**
     * Takes no arguments; all state comes from the shared view models.
     */
    public static AppSearchFragment newInstance() {
        return new AppSearchFragment();
    }

    public final void observeData() {
        // A page switch searches with the typed inputText. A new searchWord searches with that
        // word.
        searchViewModel.currentPage.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                searchApps(s, searchViewModel.inputText.getValue());
            }
        });

        appSearchViewModel.getAppList().observe(getViewLifecycleOwner(), new Observer<List<SearchAppBean>>() {

            @Override
            public void onChanged(List<SearchAppBean> searchAppBeans) {
                // Empty or null results clear the previous list and hide the card.
                if (searchAppBeans == null || searchAppBeans.size() == 0) {
                    appAdapter.updateItems(new ArrayList<SearchAppBean>());
                    binding.bottomCard.setVisibility(View.GONE);
                    return;
                }

                binding.bottomCard.setVisibility(View.VISIBLE);
                appAdapter.updateItems(searchAppBeans);
            }
        });
        searchViewModel.searchWord.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String word) {
                searchApps(searchViewModel.currentPage.getValue(), word);
            }
        });
    }

    /**
     * Both observers call this method, and it ignores events for other pages. For example, a
     * searchWord change while currentPage is "ComplexFragment" does nothing here. An empty word is
     * also skipped, so the previous results stay on screen.
     */
    public final void searchApps(String comparePage, String word) {
        if (TextUtils.equals(comparePage,
                "AppSearchFragment")) {
            if (!TextUtils.isEmpty(word)) {
                appSearchViewModel.searchApp(word);
            }
        }
    }

    /**
     * The calculation is posted so that it runs after layout, when both measured heights are
     * known. The list may then take the root height minus rootLayout's height. requestLayout makes
     * the new limit apply in the next measure pass.
     */
    public void updateMaxHeight() {
        binding.rootLayout.post(
                new Runnable() {

                    @Override
                    public void run() {
                        int height = binding
                                .getRoot().getMeasuredHeight()
                                - binding
                                        .rootLayout.getMeasuredHeight();
                        binding.appRecycleView.setMaxHeight(height);

                        binding.appRecycleView.requestLayout();
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.app_search_fragment, container, false);
        // The binding follows the view lifecycle, so its LiveData bindings stop when the view is
        // destroyed, even while the fragment object lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchViewModel = new ViewModelProvider(
                requireActivity()).get(SearchViewModel.class);
        // getParentFragment is used as the owner, so this fragment must be hosted as a child
        // fragment to share the app list with its siblings.
        appSearchViewModel = new ViewModelProvider(
                getParentFragment()).get(
                        SearchAppViewModel.class);
        appAdapter = new AppAdapter(getContext(), R.layout.app_search_item,
                new ArrayList<SearchAppBean>());
        binding.appRecycleView.setAdapter(appAdapter);
        binding.appRecycleView
                .setLayoutManager(new LinearLayoutManager((getContext())));
        observeData();
        updateMaxHeight();
        binding.topCard.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tapping the top card hides the search panel and opens search with an
                        // empty query.
                        searchViewModel.searchVisible.setValue(false);
                        SearchRouter.openSearch(getContext(), "");
                    }
                });
    }
}
