/*
 * Lets the user edit the channel bar. initViews loads the shown and hidden channel lists from
 * BrowserTabCache into a ChannelView as two titled groups. Item clicks and change notices are only
 * logged. The edit is saved in finish: the view's current channel list is turned into JSON with
 * Gson and stored, with result code 535, only when the list is non-empty and its JSON differs from
 * what is stored.
 */
package com.beldetor.viewdemo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.droi.searchbox.provider.ChannelBean;
import com.android.droi.searchbox.view.Search_Common_Title_Bar;
import com.google.gson.Gson;
import com.android.droi.searchbox.view.ChannelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BrowserTabCache;
import unnamed.TitleBarFinishListener;

/**
 * 频道栏设置
 */
public class BrowserChannelSettingsActivity extends BrowserBaseActivity implements ChannelView.OnChannelItemClickListener {
    public ChannelView channelView;
    public Search_Common_Title_Bar titleBar;
    public String TAG = BrowserChannelSettingsActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity_channels_settings);
        initViews();
    }

    public final void initViews() {
        channelView = findViewById(R.id.channel_view);
        titleBar = findViewById(R.id.top_bar);
        titleBar.setCommonTitleBarClick(new TitleBarFinishListener(this));

        List<ChannelBean> my = BrowserTabCache.getShownChannelList();
        List<ChannelBean> rec = BrowserTabCache.getHiddenChannelList();

        // LinkedHashMap keeps insertion order, so the added-channels group always comes before the
        // addable group.
        Map<String, List<ChannelBean>> source = new LinkedHashMap<>();
        source.put("已添加频道", my);
        source.put("可添加频道", rec);


        // The fixed tab count is passed minus one; with 3 fixed tabs, 2 is passed.
        channelView.setFixedChannel(BrowserTabCache.getFixedTabCount() - 1);
        channelView.setChannels(source);

        channelView.setChannelNormalBackground(2131231105);
        channelView.setChannelSelectedBackground(R.drawable.background_rect_newstab_selected);
        channelView.setChannelFocusedBackground(R.drawable.background_rect_newstab_focused);

        channelView.setOnChannelItemClickListener(this);

    }

    @Override
    public void onChannelsChanged(List<String> list) {
        Log.i(TAG, list.toString());
    }

    @Override
    public void onChannelItemClick(int i, String s) {
        Log.i(TAG, i + ".." + s);
    }

    /**
     * Both sides are Gson JSON strings, so an unchanged list produces identical text and nothing
     * is saved. For example, a stored ["a","b"] and an edited list a, b match, but reordering to
     * b, a saves the new JSON and sets result 535.
     */
    @Override
    public void finish() {
        String oldStr = BrowserTabCache.loadChannelData(getApplicationContext());
        String[] newStr = channelView.getMyChannel();
        List ary = new ArrayList(Arrays.asList(newStr));
        Gson gson = new Gson();
        String newJson = gson.toJson(ary);
        if (!TextUtils.equals(oldStr, newJson) && newStr != null && newStr.length >0) {
            BrowserTabCache.saveChannelData(getApplicationContext(), newJson);
            setResult(535);
        }
        super.finish();
    }
}
