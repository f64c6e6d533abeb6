/*
 * Turns a file into a Uri for sharing. On API 23 and above it asks FileProvider for a content Uri
 * under a fixed authority. It then grants access through the intent's flags when an intent is
 * given, or otherwise to the app's own package. Below API 23, or when FileProvider throws, it
 * returns a plain file Uri and grants nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

public final class FileUriUtils {

    public static Uri getUri(@NonNull Context context, @NonNull File file, @Nullable Intent intent) {
        return getUriWithFlags(context, file, intent, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @NonNull
    public static Uri getUriWithFlags(@NonNull Context context, @NonNull File file, @Nullable Intent intent, int flags) {
        Uri uri;
        if (isAtLeastMarshmallow()) {
            try {
                uri = FileProvider.getUriForFile(context, "com.android.droi.searchbox.share", file);
            } catch (Throwable throwable) {
                return getFileUri(file);
            }
            if (intent != null) {
                intent.addFlags(flags);
            } else {
                context.grantUriPermission(context.getPackageName(), uri, flags);
            }
        } else {
            uri = getFileUri(file);
        }
        return uri;
    }

    @NonNull
    public static Uri getFileUri(@NonNull File file) {
        try {
            return Uri.fromFile(file);
        } catch (Throwable throwable) {
            // Returns Uri.EMPTY on failure, so callers never receive null.
            return Uri.EMPTY;
        }
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
