/*
 * Lets the user arrange news channels in a ChannelView. initViews fills it with the visible and
 * hidden channel lists from ChannelManager as two ordered groups, and finish compares the
 * resulting list with the stored one. When they differ and the list is not empty, the new list is
 * saved as a JSON array and result code 0x111 is set before closing, so the caller can tell that
 * the channels changed.
 */
package com.android.droi.searchbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.droi.searchbox.provider.ChannelBean;
import com.android.droi.searchbox.view.ChannelView;
import com.android.droi.searchbox.view.Search_Common_Title_Bar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChannelManager;
import unnamed.TitleBarFinishListener;

public class ChannelSettingsActivity extends Search_BaseActivity
        implements
            ChannelView.OnChannelItemClickListener {
    public ChannelView channelView;
    public Search_Common_Title_Bar titleBar;
    public String TAG = ChannelSettingsActivity.class.getSimpleName();
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_settings);
        initViews();
    }
    
    /**
     * Must follow setContentView, because it binds views by id.
     */
    public final void initViews() {
        channelView = (ChannelView) findViewById(R.id.channelView);
        titleBar = (Search_Common_Title_Bar) findViewById(R.id.channel_title_bar);
        titleBar.setCommonTitleBarClick(new TitleBarFinishListener(this));
        List<ChannelBean> visible = ChannelManager.getVisibleChannels();
        List<ChannelBean> hidden = ChannelManager.getHiddenChannels();
        // LinkedHashMap keeps the visible group ahead of the hidden group in insertion order.
        Map<String, List<ChannelBean>> map = new LinkedHashMap<>();
        map.put("\u5df2\u6dfb\u52a0\u9891\u9053", visible);
        map.put("\u53ef\u6dfb\u52a0\u9891\u9053", hidden);
        // Passes the fixed-channel count minus one, e.g. 3 fixed channels gives 2.
        channelView.setFixedChannel(ChannelManager.getFixedCount() - 1);
        channelView.setChannels(map);
        channelView.setChannelNormalBackground(
                R.drawable.channel_item__background_normal_white_button);
        channelView.setChannelSelectedBackground(
                R.drawable.channel_item__background_selected_white_button);
        channelView.setChannelFocusedBackground(
                R.drawable.channel_item__background_focused_white_button);
        channelView.setOnChannelItemClickListener(this);
    }
    
    @Override
    public void onChannelsChanged(List<String> currentChannels) {
        Log.i(TAG, currentChannels.toString());
    }
    
    @Override
    public void onChannelItemClick(int index, String channelName) {
        Log.i(TAG, index + ".." + channelName);
    }
    
    @Override
    public void finish() {
        // Both sides are JSON, the stored string and a Gson array of the current names, so even a
        // reorder such as ["a","b"] to ["b","a"] counts as a change.
        String str = ChannelManager.loadChannelData(getApplicationContext());
        String[] channels = channelView.getMyChannel();
        ArrayList<String> channel = new ArrayList(Arrays.asList(channels));//获取的频道
        Gson gson = new Gson();
        String str1 = gson.toJson(channel);
        if (!TextUtils.equals(str, str1)) {//比较
            if (channels != null && channels.length > 0) {
                ChannelManager.saveChannelData(getApplicationContext(), str1);//保存频道数据
                setResult(0x111);//传递通知组件
            }
        }
        super.finish();
    }
}
