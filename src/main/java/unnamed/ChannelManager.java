/*
 * Splits the news tab list into visible and hidden channels and keeps the result in static fields
 * shared by every caller. resolveTabs sorts a copy of the tabs, then either shows the first
 * visibleLimit tabs or, when a saved string exists under the channel_data preference, shows the
 * fixed tabs plus the tabs that string names, in the saved order. getVisibleChannels and
 * getHiddenChannels read the lists filled by the latest resolveTabs call, so they are meaningful
 * only after it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.droi.searchbox.provider.ChannelBean;
import com.android.droi.searchbox.response.AppDataBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelManager {

    public static List<AppDataBean.TabNewsBean> allTabs;
    public static List<AppDataBean.TabNewsBean> visibleTabs = new ArrayList<>();
    public static List<AppDataBean.TabNewsBean> hiddenTabs = new ArrayList<>();
    public static int visibleLimit = -1;
    public static int fixedCount;

    /**
     * An empty list keeps the previous allTabs, fixedCount and visibleLimit and reruns the split
     * on them. Only a null list returns null without touching the shared lists.
     */
    public static List<AppDataBean.TabNewsBean> resolveTabs(Context context, int visibleLimit, List<AppDataBean.TabNewsBean> tab_news) {
        if (tab_news == null) {
            return null;
        }
        if (tab_news.size() > 0) {
            allTabs = tab_news;
        }
        // Shallow copy: the beans are shared with allTabs, so setTab_sort below changes them for
        // later calls too.
        List<AppDataBean.TabNewsBean> copy = new ArrayList<>(allTabs);
        sortTabs(copy);
        if (tab_news.size() > 0) {
            fixedCount = 0;
            for (AppDataBean.TabNewsBean tab : copy) {
                if (tab.getTab_fixed() == 1) {
                    fixedCount++;
                }
            }
        }
        if (tab_news.size() > 0) {
            ChannelManager.visibleLimit = Math.min(visibleLimit, tab_news.size());
        }

        String str = ChannelManager.loadChannelData(context);
        visibleTabs.clear();
        hiddenTabs.clear();
        if (TextUtils.isEmpty(str)) {
            // Removes from the end, so hidden tabs are added in reverse order. For example, ten
            // tabs with a limit of 6 hide indexes 9, 8, 7 and 6 and keep 0 to 5.
            for (int i = copy.size() - 1; i >= ChannelManager.visibleLimit; i--) {
                AppDataBean.TabNewsBean tab = copy.remove(i);
                hiddenTabs.add(tab);
            }
            visibleTabs.addAll(copy);
            return copy;
        } else {
            // The saved string is read as a JSON array of tab names, and a tab's position in it
            // becomes its sort value.
            ArrayList<String> names = new Gson().fromJson(str, new StringListToken().getType());
            List<AppDataBean.TabNewsBean> ch_tab_news = new ArrayList<>();
            for (AppDataBean.TabNewsBean tab : copy) {
                boolean match = names.contains(tab.getTab_name());
                // Fixed tabs stay visible even when absent from the saved names, keeping their own
                // sort value. Unfixed tabs that are not named go to hidden in sorted order.
                if (tab.getTab_fixed() == 1 || match) {
                    if (match) {
                        tab.setTab_sort(names.indexOf(tab.getTab_name()));
                    }
                    ch_tab_news.add(tab);
                } else {
                    hiddenTabs.add(tab);
                }
            }
            sortTabs(ch_tab_news);
            visibleTabs.addAll(ch_tab_news);
            return ch_tab_news;
        }
    }

    public static List<ChannelBean> getVisibleChannels() {
        List<ChannelBean> channels = new ArrayList<>();
        for (int i = 0; i < visibleTabs.size(); i++) {
            ChannelBean bean = new ChannelBean();
            bean.setChannelId(visibleTabs.get(i).getTab_provider_value());
            bean.setChannelName(visibleTabs.get(i).getTab_name());
            channels.add(bean);
        }
        return channels;
    }

    public static List<ChannelBean> getHiddenChannels() {
        List<ChannelBean> channels = new ArrayList<>();
        for (int i = 0; i < hiddenTabs.size(); i++) {
            ChannelBean bean = new ChannelBean();
            bean.setChannelId(hiddenTabs.get(i).getTab_provider_value());
            bean.setChannelName(hiddenTabs.get(i).getTab_name());
            channels.add(bean);
        }
        return channels;
    }

    public static void sortTabs(List<AppDataBean.TabNewsBean> normalTabs) {
        TabNewsComparator2 comparator = new TabNewsComparator2();
        Collections.sort(normalTabs, comparator);
    }

    /**
     * Stores the string that resolveTabs later reads; it must be a JSON array of tab names to be
     * parsed there.
     */
    public static void saveChannelData(Context context, String data) {
        SearchBoxPrefs.putString(context, "channel_data", data);
    }

    public static String loadChannelData(Context context) {
        String data = SearchBoxPrefs.getString(context, "channel_data");
        return data;
    }

    public static int getFixedCount() {
        return fixedCount;
    }
}
