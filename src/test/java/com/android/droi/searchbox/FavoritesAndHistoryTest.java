/*
 * Inserts rows straight through the app's content provider and opens the favorites and history
 * screens. The test waits until their adapters exist, then drives edit, select-all and delete.
 * Both the adapters and the provider tables are checked afterwards, the tables through the count
 * helper.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HistoryFragment;

/** Favorites and the read/search history, on the rows of SettingsProvider. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesAndHistoryTest {
    static final Uri FAVORITES = Uri.parse("content://com.tallalix.searchbox.provider/favorite_news");
    static final Uri HISTORY = Uri.parse("content://com.tallalix.searchbox.provider/browser_history");
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Counts the rows that match the selection, where null matches all; the try-with-resources
     * closes the cursor before the count is returned.
     */
    private int count(Uri uri, String selection) {
        try (Cursor c = resolver.query(uri, null, selection, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void favoritesAreListedAndTheSelectedOnesDeleted() throws Exception {
        // Two favorites with times 1000 and 1001; the row inserted last, with the larger time, is
        // expected at position 0.
        for (int i = 0; i < 2; i++) {
            ContentValues row = new ContentValues();
            row.put("news_title", "收藏" + i);
            row.put("news_url", "http://news.example/" + i);
            row.put("news_time", 1000L + i);
            resolver.insert(FAVORITES, row);
        }
        FavoriteNewsActivity favorites = Robolectric.buildActivity(FavoriteNewsActivity.class).setup().get();
        Await.until(() -> favorites.adapter != null);
        RecyclerView list = favorites.recyclerView;
        // RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("收藏1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.history_item_title)).getText().toString());

        // Index 0 of getCompoundDrawables is the left drawable, so the delete button must show an
        // icon to the left of its text.
        assertTrue(((TextView) favorites.findViewById(R.id.favorite_delete)).getCompoundDrawables()[0] != null);
        // The order matters: edit mode first, then select all, then delete, after which the
        // adapter and the table must both be empty.
        favorites.findViewById(R.id.favorite_edit).performClick();
        favorites.findViewById(R.id.favorite_select_all).performClick();
        favorites.findViewById(R.id.favorite_delete).performClick();
        assertEquals(0, favorites.adapter.getItemCount());
        assertEquals(0, count(FAVORITES, null));
    }

    @Test
    public void theReadHistoryTabListsReadPagesAndDeletesTheSelectedOnes() throws Exception {
        // Each pair is a title and a tag, and the tag also forms the url suffix; only the tag 1
        // row is expected on the read tab, which is fragment 0.
        String[][] rows = {{"读过的新闻", "1"}, {"搜过的词", "0"}};
        for (String[] r : rows) {
            ContentValues row = new ContentValues();
            row.put("history_title", r[0]);
            row.put("history_url", "http://news.example/" + r[1]);
            row.put("history_tag", Integer.parseInt(r[1]));
            row.put("history_time", 1000L);
            resolver.insert(HISTORY, row);
        }
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        HistoryFragment readTab = (HistoryFragment) history.mFragments.get(0);
        Await.until(() -> readTab.getAdapter() != null);
        HistoryFragment.HistoryAdapter read = readTab.getAdapter();
        assertEquals(1, read.getItemCount());
        assertEquals("读过的新闻", read.items.get(0).getTitle());

        assertEquals("历史", history.titleBar.titleView.getText().toString());
        assertTrue(((TextView) history.findViewById(R.id.history_delete)).getCompoundDrawables()[0] != null);
        // The edit control sits in the title bar, yet entering edit mode must hide the whole title
        // bar.
        View edit = history.findViewById(R.id.search_id_iv_icon1);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        assertEquals(View.GONE, history.titleBar.getVisibility());
        history.findViewById(R.id.history_select_all).performClick();
        history.findViewById(R.id.history_delete).performClick();
        // Delete on the read tab removes only its own tag 1 rows; the tag 0 row must survive in
        // the table.
        assertEquals(0, count(HISTORY, "history_tag=1"));
        assertEquals(1, count(HISTORY, "history_tag=0"));
    }
}
