/*
 * Adapts website data to ChannelView. setChannels turns each WebSiteData into a ChannelBean that
 * carries only its title, and keeps the map's order through a LinkedHashMap. Every other method
 * forwards to the inner ChannelView, which this view creates itself and stretches to its full
 * width.
 */
package com.beldetor.viewdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.droi.searchbox.provider.ChannelBean;
import com.android.droi.searchbox.provider.WebSiteData;
import com.android.droi.searchbox.view.ChannelView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The browser's website shortcuts in two groups (kept and offered), moved between them by a tap:
 * the app's ChannelView over the websites' names.
 */
public class WebsiteNewView extends FrameLayout {
    public final ChannelView channelView;

    /**
     * Adds nothing; it only lets callers use the listener type through this class.
     */
    public interface OnChannelItemClickListener extends ChannelView.OnChannelItemClickListener {
    }

    public WebsiteNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes are not passed on; the inner view uses only values set in code.
        channelView = new ChannelView(context, null);
        addView(channelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFixedChannel(int fixedIndex) {
        channelView.setFixedChannel(fixedIndex);
    }

    public void setChannels(Map<String, List<WebSiteData>> websites) {
        Map<String, List<ChannelBean>> channels = new LinkedHashMap<>();
        for (Map.Entry<String, List<WebSiteData>> entry : websites.entrySet()) {
            List<ChannelBean> names = new ArrayList<>();
            for (WebSiteData website : entry.getValue()) {
                ChannelBean bean = new ChannelBean();
                // Only the title is carried over, so two websites with the same title show as the
                // same name in ChannelView.
                bean.setChannelName(website.getTitle());
                names.add(bean);
            }
            channels.put(entry.getKey(), names);
        }
        channelView.setChannels(channels);
    }

    public void setChannelSelectedBackground(int res) {
        channelView.setChannelSelectedBackground(res);
    }

    public void setChannelFocusedBackground(int res) {
        channelView.setChannelFocusedBackground(res);
    }

    public void setOnChannelItemClickListener(OnChannelItemClickListener listener) {
        channelView.setOnChannelItemClickListener(listener);
    }

    /**
     * The kept websites' titles, in their current order.
     */
    public String[] getMyChannel() {
        return channelView.getMyChannel();
    }
}
