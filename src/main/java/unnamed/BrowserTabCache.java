/*
 * Keeps static, process-wide copies of two server lists, news tabs and websites, and splits each
 * list into a shown part and a hidden part. mergeTabNews and mergeWebsites do the work. Each one
 * caches the latest non-empty list, sorts a copy of it and counts the fixed entries. If no JSON
 * name list is saved under "channel_data" or "website_data", it cuts the sorted copy at a visible
 * count; otherwise it shows only fixed or named entries. The get methods then turn the shown or
 * hidden beans into ChannelBean or WebSiteData, so they reflect only the most recent merge.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.droi.searchbox.provider.ChannelBean;
import com.android.droi.searchbox.provider.WebSiteData;
import com.google.gson.Gson;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrowserTabCache {
    /**
     * Number of tabs with tab_fixed == 1 in the last non-empty list given to mergeTabNews; it
     * stays 0 until such a list arrives.
     */
    public static int fixedTabNum;

    /**
     * Last non-empty tab list passed to mergeTabNews; a later empty list leaves it in place so the
     * merge reuses it.
     */
    public static List<BrowserAppDataBean.TabNewsBean> currentTabNews;
    /**
     * Written only by mergeTabNews, which clears both lists first; every tab of the merged copy
     * lands in exactly one of them.
     */
    public static List<BrowserAppDataBean.TabNewsBean> tabNewsShown = new ArrayList<>();
    public static List<BrowserAppDataBean.TabNewsBean> tabNewsHidden = new ArrayList<>();

    public static int fixedWebsiteCount;
    public static List<BrowserAppDataBean.WebsiteBean> currentWebsites;
    public static List<BrowserAppDataBean.WebsiteBean> websitesShown = new ArrayList<>();
    public static List<BrowserAppDataBean.WebsiteBean> websitesHidden = new ArrayList<>();

    /**
     * Cut-off for the default split used when no names are saved; -1 until a non-empty list has
     * been merged.
     */
    public static int visibleTabCount = -1;
    public static int visibleWebsiteCount = -1;
    /**
     * Upper bound on visibleWebsiteCount: with 20 incoming websites and no saved names, 13 are
     * shown and 7 hidden.
     */
    public static int maxVisibleWebsites = 13;

    public static void sortWebsites(List<BrowserAppDataBean.WebsiteBean> tabs) {
        Collections.sort(tabs, new WebsiteComparator());
    }

    /**
     * Builds a new list on each call, copying the icon URL into setUrl and the name into setTitle,
     * so editing the result does not touch websitesShown.
     */
    public static List<WebSiteData> getShownWebsiteData() {
        List<WebSiteData> data = new ArrayList<>();
        for (int i = 0; i < websitesShown.size(); i++) {
            WebSiteData entity = new WebSiteData();

            BrowserAppDataBean.WebsiteBean tab = websitesShown.get(i);
            entity.setUrl(tab.getIconUrl());
            entity.setTitle(tab.getName());

            data.add(entity);
        }

        return data;
    }

    /**
     * Same conversion for tabs: tab_provider_value becomes the channel id and tab_name becomes the
     * channel name, kept in shown order.
     */
    public static List<ChannelBean> getShownChannelList() {
        List<ChannelBean> list = new ArrayList<>();
        for (int i = 0; i < tabNewsShown.size(); i++) {
            ChannelBean entity = new ChannelBean();

            BrowserAppDataBean.TabNewsBean tab = tabNewsShown.get(i);
            entity.setChannelId(tab.getTab_provider_value());
            entity.setChannelName(tab.getTab_name());

            list.add(entity);
        }

        return list;
    }

    public static int getFixedTabCount() {
        return fixedTabNum;
    }

    /**
     * Hidden counterpart; after a default split these come out from the end of the sorted list
     * backwards.
     */
    public static List<ChannelBean> getHiddenChannelList() {
        List<ChannelBean> list = new ArrayList<>();
        for (int i = 0; i < tabNewsHidden.size(); i++) {
            ChannelBean entity = new ChannelBean();

            BrowserAppDataBean.TabNewsBean tab = tabNewsHidden.get(i);
            entity.setChannelId(tab.getTab_provider_value());
            entity.setChannelName(tab.getTab_name());

            list.add(entity);
        }

        return list;
    }

    public static List<WebSiteData> getHiddenWebsiteData() {
        List<WebSiteData> data = new ArrayList<>();
        for (int i = 0; i < websitesHidden.size(); i++) {
            WebSiteData entity = new WebSiteData();

            BrowserAppDataBean.WebsiteBean tab = websitesHidden.get(i);
            entity.setUrl(tab.getIconUrl());
            entity.setTitle(tab.getName());

            data.add(entity);
        }

        return data;
    }

    public static int getFixedWebsiteCount() {
        return fixedWebsiteCount;
    }

    /**
     * Stores the JSON list of website names under "website_data"; only the next mergeWebsites call
     * reads it, so saving does not change the current shown list.
     */
    public static void saveWebsiteData(Context context, String data) {
        SearchBoxPrefs.putString(context,"website_data", data);
    }

    public static String loadWebsiteData(Context context) {
        return SearchBoxPrefs.getString(context, "website_data");
    }

    /**
     * Returns null and leaves every list untouched when websites is null; otherwise the returned
     * list holds the same beans as websitesShown but is a separate list object.
     */
    public static List<BrowserAppDataBean.WebsiteBean> mergeWebsites(Context context, List<BrowserAppDataBean.WebsiteBean> websites) {
        if (websites == null) {
            return null;
        }

        // An empty list keeps the previous cache, so the split is redone on the last known
        // websites against the currently saved names.
        if (websites.size() > 0) {
            currentWebsites = websites;
        }

        // Copying before sorting keeps currentWebsites in received order; the beans are shared,
        // though, so setTab_sort below also changes them inside the cache.
        List<BrowserAppDataBean.WebsiteBean> tabs = new ArrayList<>(currentWebsites);

        sortWebsites(tabs);

        // Counted on the full sorted copy before anything moves to hidden, so every fixed website
        // in the list is included.
        if (websites.size() > 0) {
            fixedWebsiteCount = 0;

            for (BrowserAppDataBean.WebsiteBean website : tabs) {
                if (website.getFixed() == 1) {
                    fixedWebsiteCount++;
                }
            }
        }

        // Both sizes are the same list's here, because currentWebsites was just set to websites.
        if (websites.size() > 0) {
            visibleWebsiteCount = Math.min(maxVisibleWebsites, websites.size());
        }

        String channelJson = loadWebsiteData(context);
        // Clearing first makes each call rebuild both lists from scratch rather than append to the
        // previous split.
        websitesShown.clear();
        websitesHidden.clear();

        if (TextUtils.isEmpty(channelJson)) {
            // Walks from the end so removals never shift indexes still to be visited; with 15
            // sorted entries and a cut-off of 13, index 14 then index 13 go to hidden, in that
            // order.
            for (int i = tabs.size() - 1; i >= visibleWebsiteCount; i--) {
                websitesHidden.add(tabs.remove(i));
            }
            websitesShown.addAll(tabs);

            return tabs;
        }

        // The saved JSON is read as a list of names using the type from StringListToken; a name
        // saved twice takes its first position, since indexOf is used.
        List<String> names = new Gson().fromJson(channelJson, new StringListToken().getType());
        List<BrowserAppDataBean.WebsiteBean> tmp = new ArrayList<>();
        for (BrowserAppDataBean.WebsiteBean item : tabs) {
            boolean contains = names.contains(item.getName());
            // Websites named in the saved list are shown, ordered by their index in it, and fixed
            // websites are shown even when their name is not saved. Websites that are neither
            // fixed nor named go to the hidden list.
            if (item.getFixed() == 1 || contains) {
                if (contains) {
                    item.setTab_sort(names.indexOf(item.getName()));
                }
                tmp.add(item);
            } else {
                websitesHidden.add(item);
            }
        }

        // Sorted again after setTab_sort has rewritten the named entries; fixed entries that are
        // not named keep their previous tab_sort.
        sortWebsites(tmp);
        websitesShown.addAll(tmp);
        return tmp;
    }

    public static void sortTabNews(List<BrowserAppDataBean.TabNewsBean> tabs) {
        Collections.sort(tabs, new TabNewsComparator());
    }

    public static void saveChannelData(Context context, String data) {
        SearchBoxPrefs.putString(context,"channel_data", data);
    }

    public static String loadChannelData(Context context) {
        return SearchBoxPrefs.getString(context, "channel_data");
    }

    /**
     * Same merge as mergeWebsites, applied to news tabs. The default cut-off comes from
     * defaultTabNum instead of maxVisibleWebsites, and saved names are matched on tab_name.
     */
    public static List<BrowserAppDataBean.TabNewsBean> mergeTabNews(Context context, int defaultTabNum, List<BrowserAppDataBean.TabNewsBean> tabNews) {
        if (tabNews == null) {
            return null;
        }

        if (tabNews.size() > 0) {
            currentTabNews = tabNews;
        }

        List<BrowserAppDataBean.TabNewsBean> tabs = new ArrayList<>(currentTabNews);

        sortTabNews(tabs);

        if (tabNews.size() > 0) {
            fixedTabNum = 0;

            for (BrowserAppDataBean.TabNewsBean tabNewsBean : tabs) {
                if (tabNewsBean.getTab_fixed() == 1) {
                    fixedTabNum++;
                }
            }
        }

        if (tabNews.size() > 0) {
            // With defaultTabNum 8 and 5 incoming tabs the count is 5, so the default split hides
            // nothing; with a defaultTabNum of 0 every tab is hidden.
            visibleTabCount = Math.min(defaultTabNum, tabNews.size());
        }

        String channelJson = loadChannelData(context);
        tabNewsShown.clear();
        tabNewsHidden.clear();

        if (TextUtils.isEmpty(channelJson)) {
            for (int i = tabs.size() - 1; i >= visibleTabCount; i--) {
                tabNewsHidden.add(tabs.remove(i));
            }
            tabNewsShown.addAll(tabs);

            return tabs;
        }

        List<String> names = new Gson().fromJson(channelJson, new StringListToken().getType());
        List<BrowserAppDataBean.TabNewsBean> tmp = new ArrayList<>();
        // Walking forward here, unlike the backward default split, appends hidden tabs in their
        // sorted order.
        for (BrowserAppDataBean.TabNewsBean item : tabs) {
            boolean contains = names.contains(item.getTab_name());
            if (item.getTab_fixed() == 1 || contains) {
                if (contains) {
                    item.setTab_sort(names.indexOf(item.getTab_name()));
                }
                tmp.add(item);
            } else {
                tabNewsHidden.add(item);
            }
        }

        sortTabNews(tmp);
        tabNewsShown.addAll(tmp);
        return tmp;
    }
}
