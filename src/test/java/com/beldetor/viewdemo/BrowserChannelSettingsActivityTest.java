package com.beldetor.viewdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.droi.searchbox.view.ChannelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BrowserDataConfig;
import unnamed.BrowserTabCache;

@RunWith(RobolectricTestRunner.class)
public class BrowserChannelSettingsActivityTest {
    @Test
    public void anAddedNewsChannelIsSavedAndTheHomeTabToldToReload() {
        Context context = RuntimeEnvironment.getApplication();
        BrowserDataConfig.getNewsTabs(context);

        BrowserChannelSettingsActivity activity = Robolectric.buildActivity(BrowserChannelSettingsActivity.class).setup().get();
        ViewGroup others = ((ChannelView) activity.findViewById(R.id.channel_view)).grids.get(1);
        TextView first = (TextView) others.getChildAt(0);
        String added = first.getText().toString();
        first.performClick();
        activity.findViewById(R.id.search_id_iv_icon1).performClick();

        assertEquals(535, shadowOf(activity).getResultCode());
        assertTrue(BrowserTabCache.loadChannelData(context).contains("\"" + added + "\""));
    }
}
