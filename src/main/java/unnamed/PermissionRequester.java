/*
 * Requests runtime permissions and reports the result to a stored callback. On API 23 and above it
 * keeps the callback and asks the activity with request code 1, and onRequestPermissionsResult
 * later reports to that callback. Below API 23 permissions are granted at install time, so the
 * callback is told granted at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class PermissionRequester implements DownloadPathConfig {

    public LoadCallback2 callback;

    /** Starts a request with rationale for the screen (permissionx: InvisibleFragment shows it). */
    public static PermissionBuilder with(FragmentActivity activity) {
        return new PermissionBuilder(activity);
    }

    @Override
    public void requestPermissions(@NonNull Activity activity, @NonNull String[] strArr, LoadCallback2 loadCallback2) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Only one callback is held. A second request before the first result arrives replaces
            // it, and the first callback never hears back.
            this.callback = loadCallback2;
            activity.requestPermissions(strArr, 1);
        } else if (loadCallback2 != null) {
            loadCallback2.onGranted();
        }
    }

    @Override
    public boolean hasPermission(@Nullable Context context, @NonNull String str) {
        // A null context counts as not granted; 0 is PackageManager.PERMISSION_GRANTED.
        return context != null && ContextCompat.checkSelfPermission(context, str) == 0;
    }

    @Override
    public void onRequestPermissionsResult(@NonNull Activity activity, int i2, @NonNull String[] strArr, @NonNull int[] iArr) {
        // Only the first result is read, whatever the request code. For example, results {0, -1}
        // for two permissions call onGranted. An empty array, as for a cancelled request, calls
        // nothing.
        if (iArr.length > 0 && this.callback != null) {
            if (iArr[0] == -1) {
                this.callback.onDenied(strArr[0]);
            } else if (iArr[0] == 0) {
                this.callback.onGranted();
            }
        }
    }
}
