/*
 * Fills app search result rows with a name, a "size | downloads" line, a Glide-loaded icon and an
 * action button that passes the item to AppLauncher. The row binding comes from the CommonAdapter
 * holder and is cast to AppSearchItemBinding, so the adapter must be built with a layout that
 * produces that binding.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.databinding.AppSearchItemBinding;
import com.tallalix.swipedownsearch.utils.CommonAdapter;
import com.tallalix.swipedownsearch.utils.SizeConverter;

import java.util.List;

import unnamed.AppLauncher;

public class AppAdapter extends CommonAdapter<SearchAppBean> {
    public AppAdapter(@NonNull Context context, int layoutId, List<SearchAppBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, final int position) {
        AppSearchItemBinding binding = (AppSearchItemBinding) holder.binding;
        final SearchAppBean item = getItem(position);
        if (item != null) {
            String appName = item.getAppName();
            if (!TextUtils.isEmpty(appName)) {
                binding.title.setText(appName);
            }

            String fileSize = item.getFileSize();
            int count = item.getAppDownCount();
            float fileSizeNum = 0;
            // A size that parses to a positive number is reformatted through SizeConverter.B. Text
            // that fails to parse, or a value of zero or below, is shown unchanged.
            if (!TextUtils.isEmpty(fileSize)) {
                try {
                    fileSizeNum = Float.parseFloat(fileSize);
                } catch (Exception e) {
                    //ignore
                }
                if (fileSizeNum > 0) {
                    fileSize = SizeConverter.B.convert(fileSizeNum);
                }
            }
            String intro;
            if (count > 1000) {
                // The integer division truncates before the float division, so the count becomes
                // tens of thousands with one decimal: 23456 / 1000 = 23, then 23 / 10 = 2.3.
                float downNum = (float) (count / 1000) / 10;
                intro = fileSize + " | " + downNum +
                        context.getResources().getString(R.string.app_search_item_downcount_text_w);
            } else {
                intro = fileSize + " | " + count + context.getResources()
                        .getString(R.string.app_search_item_downcount_text);
            }
            binding.intro.setText(intro);

            String iconUrl = item.getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)) {
                Glide.with(context)
                        .load(iconUrl)
                        .into(binding.icon);
            }
        }
        // The listener captures the item bound at this position, so a tap launches the item from
        // the last bind of this row.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLauncher.getInstance().launchApp(item, context);
            }
        });
    }
}
