/*
 * Renders suggested words as clickable rows, tints a search icon and colors the part of each word
 * that matches the current keyword. A caller sets the items and the keyword together through
 * updateItemsWithKeyword, and each row bind reads that shared keyword. A click on a row passes its
 * word to the abstract onItemClick, which an anonymous subclass supplies.
 */
package com.tallalix.swipedownsearch.autowords;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.AutocompleteItemViewBinding;
import com.tallalix.swipedownsearch.utils.CommonAdapter;

import java.util.List;

public abstract class AutoAdapter extends CommonAdapter<String> {

    /**
     * Must be non-null before any row binds, because onBindViewHolder calls keyword.toLowerCase()
     * and keyword.length() with no null check.
     */
    public String keyword;

    public AutoAdapter(@NonNull Context context, List<String> values) {
        super(context, R.layout.autocomplete_item_view, values);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        AutocompleteItemViewBinding itemBinding = (AutocompleteItemViewBinding) holder.binding;
        String item = getItem(position);
        // The drawable is tinted on each bind before it is set, so every row shows the icon in the
        // same fixed color.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_swipe_new_search);
        drawable.setTint(Color.parseColor("#838693"));
        itemBinding.searchIcon.setImageDrawable(drawable);
        SpannableString spannableString = new SpannableString(item);
        // Highlight the first case-insensitive occurrence of the typed keyword
        int start = item.toLowerCase().indexOf(keyword.toLowerCase());
        // indexOf gives -1 when the keyword is absent, and the text then stays uncolored. For
        // example, item "Weather" and keyword "ath" give start 2, so the span covers indexes 2 to
        // 4. An empty keyword gives start 0 and a zero-length span that colors nothing.
        if (start != -1) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.keyword_text_color)),
                    start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        itemBinding.textView.setText(spannableString);
        // Each bind replaces the row's listener, so a recycled view reports the word it shows now,
        // not the one it showed before.
        bindClickListener(itemBinding.getRoot(), item);
    }

    public final void bindClickListener(View itemView, String item) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(item);
            }
        });
    }

    /**
     * Stores the keyword that later binds highlight together with the new list, so both stay in
     * step.
     */
    public void updateItemsWithKeyword(List<String> values, String keyword) {
        super.updateItems(values);
        this.keyword = keyword;
    }

    public abstract void onItemClick(String word);
}
