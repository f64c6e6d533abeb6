/*
 * Checks the round trip from the home fragment to the channel editor and back: channels fetched
 * from the server are removed and re-added in the editor, and the home fragment rebuilds its tabs
 * from the result. The fragment is hosted in a bare FragmentActivity, and the editor is built from
 * the very intent the fragment started, so the result can be routed back by hand. Network-fed
 * steps are awaited rather than idled, because the fetch and the item loading complete off the
 * main looper.
 */
package com.beldetor.viewdemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.droi.searchbox.Await;
import com.android.droi.searchbox.view.ChannelView;
import com.beldetor.viewdemo.fragment.BrowserFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServerRule;
import unnamed.AdPrefs;
import unnamed.BrowserDataConfig;
import unnamed.NewsTabFragment2;

@RunWith(RobolectricTestRunner.class)
public class BrowserChannelSettingsActivityTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void servedChannelsTakenOutAndAddedBackAreTheHomeTabsThatLoad() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        BrowserDataConfig.fetchBrowserAppDataConfig(context, null);
        // The fetch is asynchronous; a positive value from getVersionControl for 435 shows its
        // result was stored before any view reads the channels.
        Await.until(() -> AdPrefs.getVersionControl(context, 435) > 0);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrowserFragment fragment = new BrowserFragment();
        // commitNow attaches the fragment synchronously, so searchLlAddChannel exists before it is
        // clicked.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowActivity host = shadowOf(home);

        fragment.searchLlAddChannel.performClick();
        Intent intent = host.getNextStartedActivityForResult().intent;
        BrowserChannelSettingsActivity editor = Robolectric.buildActivity(BrowserChannelSettingsActivity.class, intent).setup().get();
        ChannelView channels = editor.findViewById(R.id.channel_view);
        ViewGroup shown = channels.grids.get(0);
        // Removing a channel shifts the rest left, so clicking index 2 twice removes two
        // successive channels from the shown grid.
        shown.getChildAt(2).performClick(); // 热点
        shown.getChildAt(2).performClick(); // 本地
        // The first entry of the second grid is the channel removed first; tapping it moves it
        // back into the shown channels.
        channels.grids.get(1).getChildAt(0).performClick(); // 热点 back
        editor.findViewById(R.id.search_id_iv_icon1).performClick();
        // The editor's result code is passed back with no data, so the home fragment must reread
        // the channels itself.
        host.receiveResult(intent, shadowOf(editor).getResultCode(), null);
        // Tabs are rebuilt asynchronously; four tabs means the two removals and one re-add have
        // taken effect.
        Await.until(() -> fragment.fragments.size() == 4);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < fragment.fragments.size(); i++) {
            titles.add(((TextView) fragment.smartTabLayout.getTabAt(i).findViewById(R.id.txt_subject)).getText().toString());
        }
        // The re-added channel is appended after the kept ones rather than returning to its
        // earlier slot.
        assertEquals(List.of("推荐", "头条", "精选", "热点"), titles);
        fragment.viewpager.setCurrentItem(3);
        NewsTabFragment2 added = (NewsTabFragment2) fragment.fragments.get(3);
        // Selecting the page triggers the news load; waiting for at least three items ensures the
        // first title comes from the served list.
        Await.until(() -> added.items.size() >= 3);
        assertEquals("春运首日客流平稳", added.items.get(0).getTitle());
    }
}
