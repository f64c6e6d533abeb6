/*
 * Tests how website shortcuts are stored and shown. A JSON list of sites is written through
 * BookmarkManager, BrowserDataConfig.getWebsites turns it into BrowserTabCache's shown list, and
 * BrowserWebsiteActivity writes the user's edits back as an ordered JSON array of names. Saved
 * order and the fixed flag decide what is shown: a fixed site shows even when the saved order
 * leaves it out.
 */
package com.beldetor.viewdemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldetor.viewdemo.view.WebsiteNewView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BookmarkManager;
import unnamed.BrowserDataConfig;
import unnamed.BrowserTabCache;

@RunWith(RobolectricTestRunner.class)
public class BrowserWebsiteActivityTest {
    @Test
    public void aRemovedWebsiteShortcutIsSavedAndTheHomeTabToldToReload() {
        Context context = RuntimeEnvironment.getApplication();
        // Three sites; only the first has fixed:1. The position values give the order in which
        // they are shown.
        BookmarkManager.getInstance(context).putString("browser_web_site_data",
                "[{name:'百度',fixed:1,position:1,type:1},{name:'京东',position:2,type:1},{name:'漫画',position:3,type:1}]");
        // Must run before the activity opens, because the activity lists what this call put into
        // BrowserTabCache.
        BrowserDataConfig.getWebsites(context);

        BrowserWebsiteActivity activity = Robolectric.buildActivity(BrowserWebsiteActivity.class).setup().get();
        WebsiteNewView sites = activity.findViewById(R.id.tag_web_site_view);
        ViewGroup kept = sites.channelView.grids.get(0);
        TextView last = (TextView) kept.getChildAt(kept.getChildCount() - 1);
        assertEquals("漫画", last.getText().toString());
        // Tapping the last shortcut in the first grid removes it. The tap on the icon then saves
        // and finishes with result code 791, the code the home tab acts on.
        last.performClick();
        activity.findViewById(R.id.search_id_iv_icon1).performClick();

        assertEquals(791, shadowOf(activity).getResultCode());
        // Only the two remaining names are kept, in their shown order.
        assertEquals("[\"百度\",\"京东\"]", BrowserTabCache.loadWebsiteData(context));
    }

    @Test
    public void aFixedWebsiteMissingFromTheSavedOrderIsStillShown() {
        Context context = RuntimeEnvironment.getApplication();
        BookmarkManager.getInstance(context).putString("browser_web_site_data",
                "[{name:'百度',fixed:1,position:1,type:1},{name:'京东',position:2,type:1},{name:'漫画',position:3,type:1}]");
        // The saved order names only the second site. The fixed first site and the third site are
        // both left out of it.
        BrowserTabCache.saveWebsiteData(context, "[\"京东\"]");

        BrowserDataConfig.getWebsites(context);

        assertEquals("百度", BrowserTabCache.getShownWebsiteData().get(0).getTitle());
        // The fixed site is put back at the front, but the unfixed third site stays hidden. That
        // gives two shown entries.
        assertEquals(2, BrowserTabCache.getShownWebsiteData().size());
    }
}
