/*
 * Checks that BrowserFavoriteNewsActivity lists rows from the favorite_news content provider and
 * that deleting in edit mode removes them from both the list and the provider. The row is inserted
 * through the ContentResolver before the activity is built, so the activity's first query already
 * sees it. The adapter appears asynchronously and is reached through the static getAdapter helper.
 */
package com.beldetor.viewdemo;

import static org.junit.Assert.assertTrue;
import android.widget.TextView;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.android.droi.searchbox.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserFavoriteNewsActivityTest {
    private static final Uri FAVORITES = Uri.parse("content://com.tallalix.searchbox.provider/favorite_news");
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void favoritesAreListedAndTheSelectedOnesDeleted() throws Exception {
        ContentValues row = new ContentValues();
        row.put("news_title", "收藏的新闻");
        row.put("news_url", "http://news.example/fav.html");
        // Inserting before building the activity means the count of 1 checked below comes from the
        // activity's initial load, not a later refresh.
        resolver.insert(FAVORITES, row);

        BrowserFavoriteNewsActivity favorites = Robolectric.buildActivity(BrowserFavoriteNewsActivity.class).setup().get();
        Await.until(() -> BrowserFavoriteNewsActivity.getAdapter(favorites) != null);
        assertEquals(1, BrowserFavoriteNewsActivity.getAdapter(favorites).getItemCount());

        // Index 0 of getCompoundDrawables is the left drawable; it must be set on cancel_text.
        assertTrue(((TextView) favorites.findViewById(R.id.cancel_text)).getCompoundDrawables()[0] != null);
        favorites.findViewById(R.id.edit).performClick();
        favorites.findViewById(R.id.deleteView).performClick();
        // With edit mode on and the only row selected through deleteView, cancel_text performs the
        // deletion, emptying the adapter.
        favorites.findViewById(R.id.cancel_text).performClick();
        assertEquals(0, BrowserFavoriteNewsActivity.getAdapter(favorites).getItemCount());
        // Querying the provider confirms the row is gone from storage too; try-with-resources
        // closes the cursor.
        try (Cursor c = resolver.query(FAVORITES, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }
}
