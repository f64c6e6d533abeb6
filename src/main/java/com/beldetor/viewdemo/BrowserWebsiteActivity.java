/*
 * Lets the user arrange website shortcuts in two groups, shown and recommended, loaded from
 * BrowserTabCache into a WebsiteNewView. On finish the view's current channel list is turned into
 * JSON and compared as a string with the stored JSON; if it differs and is non-empty it is saved
 * and result code 791 is set for the caller before the activity closes.
 */
package com.beldetor.viewdemo;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fenvezo.polyunion.R;
import com.android.droi.searchbox.provider.WebSiteData;
import com.android.droi.searchbox.view.Search_Common_Title_Bar;
import com.google.gson.Gson;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;
import com.beldetor.viewdemo.view.WebsiteNewView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BrowserTabCache;
import unnamed.BrowserTitleBarListener;

public class BrowserWebsiteActivity extends BrowserBaseActivity implements WebsiteNewView.OnChannelItemClickListener {

    private String TAG = BrowserWebsiteActivity.class.getSimpleName();

    private Search_Common_Title_Bar titleBar;
    private WebsiteNewView websiteView;

    private List<BrowserAppDataBean.WebsiteBean> websiteBeans = new ArrayList<>();


    @Override
    public void finish() {
        // The comparison is on the JSON text, so a changed order also counts as a change: stored
        // ["a","b"] against current ["b","a"] is saved.
        String localChannels = BrowserTabCache.loadWebsiteData(getApplicationContext());
        String [] arr=websiteView.getMyChannel();

        List<String> originalList = new ArrayList<String>(Arrays.asList(arr));
        Gson gson = new Gson();
        String jsonString = gson.toJson(originalList);
        String newChannels = jsonString;
        if (TextUtils.equals(localChannels,newChannels) == false )
        {
            // 频道有变化时保存并通知调用方
            if ( arr != null && arr.length > 0 ){
                BrowserTabCache.saveWebsiteData(getApplicationContext(), newChannels);
                // Result 791 is set only when new channels were saved; otherwise the caller gets
                // the default result.
                setResult(791);
            }
        }
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_web_site);

        websiteView = (WebsiteNewView) findViewById(R.id.tag_web_site_view);
        titleBar = (Search_Common_Title_Bar)findViewById(R.id.title_bar) ;
        titleBar.setCommonTitleBarClick(new BrowserTitleBarListener(this));

        List<WebSiteData> dataList1 = BrowserTabCache.getShownWebsiteData();
        List<WebSiteData> dataList2 = BrowserTabCache.getHiddenWebsiteData();

        // A LinkedHashMap keeps insertion order, so the view receives the shown group before the
        // recommended one.
        Map<String, List<WebSiteData>> channelMap = new LinkedHashMap<>();
        channelMap.put("常住服务",dataList1);
        channelMap.put("推荐服务",dataList2);

        // 设置WebsiteView固定的item数量
        websiteView.setFixedChannel(BrowserTabCache.getFixedWebsiteCount() -1);
        websiteView.setChannels(channelMap);
        websiteView.setChannelSelectedBackground(R.drawable.iv_ad_checked);
        websiteView.setChannelFocusedBackground(R.drawable.iv_ad_unchecked);
        websiteView.setOnChannelItemClickListener(this);
    }

    @Override
    public void onChannelsChanged(List<String> myChannel) {

    }

    @Override
    public void onChannelItemClick(int position, String channel) {

    }
}
