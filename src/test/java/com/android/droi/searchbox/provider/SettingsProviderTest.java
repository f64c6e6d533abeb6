/*
 * Inserts a row through the ContentResolver at the provider's favorite_news URI and reads it back
 * by the returned row URI. It then checks the row's MIME type and that a row URI rejects a
 * selection.
 */
package com.android.droi.searchbox.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsProviderTest {
    private final Uri favorites = Uri.parse("content://com.tallalix.searchbox.provider/favorite_news");

    @Test
    public void insertedFavoriteIsReadBackThroughTheResolver() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("news_title", "标题");
        values.put("news_url", "http://news.example/1.html");
        // insert returns the new row's URI, which the query uses directly, so the query needs no
        // selection.
        Uri row = resolver.insert(favorites, values);

        try (Cursor c = resolver.query(row, new String[]{"news_title", "news_url"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("标题", c.getString(0));
            assertEquals("http://news.example/1.html", c.getString(1));
        }
        // A row URI maps to the item type vnd.android.cursor.item/favorite_news.
        assertEquals("vnd.android.cursor.item/favorite_news", resolver.getType(row));
    }

    /**
     * A row id in the path combined with a selection such as news_title=? raises
     * UnsupportedOperationException instead of returning a cursor.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void aRowUriTakesNoWhereClause() {
        RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.withAppendedPath(favorites, "1"), null, "news_title=?", new String[]{"x"}, null);
    }
}
