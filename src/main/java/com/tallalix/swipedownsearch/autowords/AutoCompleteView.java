/*
 * Shows a card with a vertical list of keyword suggestions and reports the one the user taps.
 * initView inflates the layout. setKeywordListener then builds the adapter and attaches it with a
 * linear layout manager. updateKeywords pushes each new list and keyword into that adapter. Until
 * the listener is set there is no adapter, so updates are dropped.
 */
package com.tallalix.swipedownsearch.autowords;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.AutocompleteViewBinding;
import com.tallalix.swipedownsearch.newview.BaseCardView;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteView extends BaseCardView {
    public AutoAdapter adapter;
    public AutocompleteViewBinding binding;
    /**
     * Starts as an empty string, so getCurrentShowKeyWord returns "" and never null before the
     * first accepted update.
     */
    public String currentKeyword = "";

    public AutoCompleteView(Context context) {
        super(context);
    }

    public AutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        // Inflates with attach set to true, so the inflated layout becomes a child of this card,
        // and binding gives access to its recyclerView.
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                , R.layout.autocomplete_view, this, true);
    }

    public void setKeywordListener(KeywordSelectListener listener) {
        // Each call builds a fresh, empty adapter and replaces the previous one, so suggestions
        // shown before are lost until the next updateKeywords.
        adapter = new AutoAdapter(getContext(), new ArrayList<>()) {
            @Override
            public void onItemClick(String word) {
                listener.onKeywordSelected(word);
            }
        };

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void updateKeywords(List<String> values, String keyword) {
        // A null or empty list is ignored, so the previous suggestions and currentKeyword stay as
        // they were. Calls made before setKeywordListener are ignored the same way.
        if (adapter != null && values != null && !values.isEmpty()) {
            currentKeyword = keyword;
            adapter.updateItemsWithKeyword(values, keyword);
        }
    }

    public String getCurrentShowKeyWord() {
        return currentKeyword;
    }

    public interface KeywordSelectListener {
        void onKeywordSelected(String keyword);
    }
}
