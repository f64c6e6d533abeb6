/*
 * Checks the channel settings screen end to end. The tab list is resolved once before the activity
 * opens, and channels are moved between the two grids by tapping. The title icon then closes the
 * screen, after which the stored JSON list and a second resolveTabs call must agree on the new
 * order.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.droi.searchbox.response.AppDataBean;
import com.android.droi.searchbox.view.ChannelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.ChannelManager;

@RunWith(RobolectricTestRunner.class)
public class ChannelSettingsActivityTest {
    /**
     * Lenient JSON that Gson accepts, with unquoted keys and single quotes. Only the first tab is
     * fixed, and the last tab's stored name carries a "//__all__" suffix that the grid leaves off.
     */
    private static final String TABS = "[{tab_name:'推荐',tab_fixed:1,tab_sort:0},{tab_name:'娱乐',tab_sort:1},"
            + "{tab_name:'体育',tab_sort:2},{tab_name:'科技',tab_sort:3},{tab_name:'头条//__all__',tab_provider_value:8,tab_sort:4}]";

    @Test
    public void addingAndRemovingChannelsIsSavedAndReturned() {
        Context context = RuntimeEnvironment.getApplication();
        List<AppDataBean.TabNewsBean> tabs = new Gson().fromJson(TABS, new TypeToken<List<AppDataBean.TabNewsBean>>() { }.getType());
        ChannelManager.resolveTabs(context, 3, tabs);

        ChannelSettingsActivity activity = Robolectric.buildActivity(ChannelSettingsActivity.class).setup().get();
        ChannelView channels = activity.findViewById(R.id.channelView);
        // Grid 0 holds the chosen channels and grid 1 the others; a tap moves a channel's view
        // from one grid to the other.
        ViewGroup mine = channels.grids.get(0);
        ViewGroup others = channels.grids.get(1);
        mine.getChildAt(0).performClick();   // the fixed channel stays
        mine.getChildAt(1).performClick();   // 娱乐 goes to the others
        // 头条 comes in at the end, shown as the home tab strip shows it and saved as it is stored
        assertEquals("头条", ((TextView) others.getChildAt(0)).getText().toString());
        others.getChildAt(0).performClick();
        // Tapping the icon in the title bar ends the screen; the result code and the saved list
        // are checked below.
        activity.findViewById(R.id.search_id_iv_icon1).performClick();

        assertEquals(0x111, shadowOf(activity).getResultCode());
        // Saved as a JSON array of full tab names, suffix included, in grid order: the removed tab
        // is gone and the re-added one is last.
        assertEquals("[\"推荐\",\"体育\",\"头条//__all__\"]", ChannelManager.loadChannelData(context));
        // Resolving the same tab list again after the save returns only the saved channels, in the
        // saved order.
        List<AppDataBean.TabNewsBean> shown = ChannelManager.resolveTabs(context, 3, tabs);
        assertArrayEquals(new String[]{"推荐", "体育", "头条//__all__"},
                shown.stream().map(AppDataBean.TabNewsBean::getTab_name).toArray());
    }
}
