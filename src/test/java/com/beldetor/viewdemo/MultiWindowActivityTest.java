/*
 * Checks MultiWindowActivity, the window switcher over TabManager: adding the current page stores
 * a tab, tapping a card opens its URL, and closing a card or deleting all removes tabs from the
 * database. setUp rebuilds the TabManager singleton, waits until it is initialized, and records
 * every listener callback in events in order. rows counts the tab table directly, so the tests
 * check storage and not only what the cards show. cards reaches the column of cards through
 * package-visible fields.
 */
package com.beldetor.viewdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;

import com.android.droi.searchbox.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabData;
import unnamed.TabManager;

@RunWith(RobolectricTestRunner.class)
public class MultiWindowActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private TabManager tabs;

    @Before
    public void setUp() throws Exception {
        // Clearing the static instance forces a fresh TabManager whose database holds only this
        // test's rows.
        TabManager.instance = null;
        tabs = TabManager.getInstance(app);
        // Initialization is asynchronous; using the database earlier could miss the tab table.
        Await.until(() -> tabs.initialized);
        tabs.setListener(new TabManager.TabListener() {
            public void onTabAdded(TabData tab) { events.add("added " + tab.getUrl()); }
            public void onTabRemoved(TabData tab) { events.add("removed " + tab.getUrl()); }
            public void onTabsCleared() { events.add("cleared"); }
            public void onTabChanged(TabData tab) { events.add("changed " + tab.getUrl()); }
        });
    }

    private TabData tab(String url) {
        TabData tab = new TabData();
        tab.setUrl(url);
        tab.setTitle("新闻");
        return tab;
    }

    private ActivityController<MultiWindowActivity> open() {
        return Robolectric.buildActivity(MultiWindowActivity.class).setup();
    }

    private ViewGroup cards(MultiWindowActivity activity) {
        return activity.mRecentsView.stackView.column;
    }

    private int rows() {
        try (Cursor c = tabs.database.query("tab", null, null, null, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void addKeepsThePageAsAWindowAndATapOpensIt() {
        // The current tab is only remembered; it becomes a stored row when add is tapped, which
        // also finishes the switcher.
        tabs.setCurrentTab(tab("http://news.example/1.html"));
        MultiWindowActivity activity = open().get();
        activity.findViewById(R.id.add).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, rows());

        tabs.setCurrentTab(tab("content://tab/main"));
        activity = open().get();
        assertEquals(2, cards(activity).getChildCount());
        ((ViewGroup) ((ViewGroup) cards(activity).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        Intent page = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("http://news.example/1.html", page.getStringExtra("url"));
    }

    @Test
    public void closeAndDeleteAllRemoveTheWindowsForGood() {
        tabs.insertTab(tab("http://news.example/1.html"));
        tabs.insertTab(tab("http://news.example/2.html"));
        tabs.setCurrentTab(tab("content://tab/main"));
        MultiWindowActivity activity = open().get();
        // Two inserted tabs plus the current one give three cards.
        assertEquals(3, cards(activity).getChildCount());

        cards(activity).getChildAt(0).findViewById(R.id.tab_item_close).performClick();
        assertEquals(2, cards(activity).getChildCount());
        // Closing a card removes it from the view at once and leaves one stored row.
        assertEquals(1, rows());

        activity.findViewById(R.id.delete).performClick();
        assertEquals(0, rows());
        // Because events record callbacks in call order, the list fixes both the removal events
        // reported and that deleting all ends with a single cleared event.
        assertEquals(List.of("removed content://tab/main", "removed http://news.example/2.html", "cleared"), events);
        assertTrue(activity.isFinishing());
    }
}
