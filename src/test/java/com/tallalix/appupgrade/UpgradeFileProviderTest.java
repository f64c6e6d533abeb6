/*
 * Writes a two-byte file into the app's external files directory and asks FileProvider for a
 * content URI under the share authority. It then checks that the resolver reports the
 * package-archive MIME type and that a query returns the file's display name and size.
 */
package com.tallalix.appupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UpgradeFileProviderTest {
    @Test
    public void aDownloadedApkIsServedThroughTheShareAuthority() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getExternalFilesDir(null), "update.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // The two bytes give the size column a known value, which the last assertion expects
            // to be exactly 2.
            out.write(new byte[]{'P', 'K'});
        }

        // getUriForFile throws IllegalArgumentException when no path configured for this authority
        // covers the file's directory, so this line also checks the provider's path setup for
        // external files.
        Uri uri = FileProvider.getUriForFile(app, "com.android.droi.searchbox.share", apk);

        assertEquals("content", uri.getScheme());
        assertEquals("application/vnd.android.package-archive", app.getContentResolver().getType(uri));
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("update.apk", c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(2, c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
