/*
 * Builds one ACTION_SEND intent whose type follows whether an image is attached, and sends it in a
 * new task.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a text, and an image when given, to the system share: to the chosen app when a component
 * is given, else through the system chooser with the title.
 */
public class ShareUtils {
    public static void share(Context context, String title, String text, File image, ComponentName component) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null or missing file falls back to a text-only share.
        if (image != null && image.exists()) {
            // The file is handed out through the FileProvider with this authority, so it must lie
            // under a path that provider covers. The read grant lets the receiving app open it.
            Uri uri = FileProvider.getUriForFile(context, "com.android.droi.searchbox.share", image);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (component != null) {
            intent.setComponent(component);
        } else {
            // The chooser wraps the send intent, so the NEW_TASK flag below is set on the chooser.
            intent = Intent.createChooser(intent, title);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A missing target or any other launch error is logged, not thrown.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            SearchLog.e("ShareUtils", "share err:" + e);
        }
    }
}
