/*
 * Web search page with two states: a suggestion list (autoView) while the user types, and a
 * WebView card showing results once a keyword is chosen. Typed text from the activity-scoped
 * SearchViewModel drives suggestion loading in an AutoWordViewModel scoped to the parent fragment,
 * and its updates feed autoView. Choosing a suggestion writes searchWord, and the searchWord
 * observer then loads the results URL. loadSearchUrl and showHomeView switch between autoView and
 * the web card.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.autowords.AutoCompleteView;
import com.tallalix.swipedownsearch.databinding.ViewpagerWebsiteFragmentLayoutBinding;
import com.tallalix.swipedownsearch.utils.WebviewUtils;
import com.tallalix.swipedownsearch.viewmodel.AutoWordViewModel;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.KeywordUpdate;

public class ViewPagerWebsiteFragment extends Fragment {
    public ViewpagerWebsiteFragmentLayoutBinding binding;
    public Context context;
    public SearchViewModel viewModel;
    public AutoWordViewModel autoWordViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        // This view model is scoped to the parent fragment so suggestions are shared with it. This
        // fragment must therefore be nested inside another fragment.
        autoWordViewModel = new ViewModelProvider(getParentFragment()).get(AutoWordViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.viewpager_website_fragment_layout, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // This must come after context and binding are set, because setupWebView uses both.
        setupWebView();
        return binding.getRoot();
    }

    public final AutoCompleteView.KeywordSelectListener createAutoCompleteListener() {
        return new AutoCompleteView.KeywordSelectListener() {
            @Override
            public void onKeywordSelected(String keyword) {
                // Setting searchWord triggers its observer, which loads the results page.
                viewModel.searchWord.setValue(keyword);
            }
        };
    }

    public void setupWebView() {
        binding.autoView.setKeywordListener(createAutoCompleteListener());
        WebviewUtils webviewUtils = new WebviewUtils();
        webviewUtils.configureWebView(binding.webview, context);
        observeViewModels();
        // Replaces the root's layout params so it fills its parent, with a margin on each side
        // taken from a dimension resource.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.viewpager_website_margin);
        layoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.viewpager_website_margin);
        binding.rootLayout.setLayoutParams(layoutParams);
    }

    public final void observeViewModels() {
        viewModel.inputText.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Reacts only while this page is the current tab, and only for non-empty text that
                // differs from the last submitted search word. Setting the input to the chosen
                // keyword therefore does not flip the page back to suggestions.
                if (TextUtils.equals(viewModel.currentPage.getValue(), "ViewPagerWebsiteFragment") && !TextUtils.isEmpty(s) && !TextUtils.equals(s, viewModel.searchWord.getValue())) {
                    autoWordViewModel.loadAutoWords(s);
                    showHomeView();
                }
            }
        });
        viewModel.searchWord.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String keyword) {
                // An empty search word is ignored and leaves the current page shown.
                if (!TextUtils.isEmpty(keyword)) {
                    loadSearchUrl(keyword);
                }
            }
        });
        autoWordViewModel.getAutoWords().observe(getViewLifecycleOwner(), new Observer<KeywordUpdate>() {
            @Override
            public void onChanged(KeywordUpdate cachedKeywords) {
                binding.autoView.updateKeywords(cachedKeywords.keywords, cachedKeywords.keyword);
            }
        });
        viewModel.currentPage.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String tabName) {
                // When the user switches to this tab with text entered, the suggestions are shown.
                // They are reloaded only when autoView shows a different keyword; for example,
                // input "cat" with "cat" already shown skips the reload.
                if (TextUtils.equals(tabName, "ViewPagerWebsiteFragment") && !TextUtils.isEmpty(viewModel.inputText.getValue())) {
                    showHomeView();
                    if (!TextUtils.equals(binding.autoView.getCurrentShowKeyWord(), viewModel.inputText.getValue())) {
                        autoWordViewModel.loadAutoWords(viewModel.inputText.getValue());
                    }
                }
            }
        });
    }

    public final void loadSearchUrl(String keyword) {
        binding.webviewCard.setVisibility(View.VISIBLE);
        binding.autoView.setVisibility(View.GONE);
        try {
            // The keyword is form-encoded in UTF-8, so "a b&c" is sent as "a+b%26c". UTF-8 is
            // always supported, so the catch is not expected to run.
            String url = "https://so.toutiao.com/search?pd=synthesis&traffic_source=YOUR_TRAFFIC_SOURCE&original_source=2&source=client&keyword=" + URLEncoder.encode(keyword, "UTF-8");
            binding.webview.loadUrl(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void showHomeView() {
        // Loading a blank page before hiding the card stops the old results page. This is skipped
        // when the card is already gone.
        if (binding.webviewCard.getVisibility() != View.GONE) {
            binding.webview.loadUrl("about:blank");
            binding.webviewCard.setVisibility(View.GONE);
        }
        binding.autoView.setVisibility(View.VISIBLE);
    }
}
