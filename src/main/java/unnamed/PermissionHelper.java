/*
 * isGranted compares with 0, the value of PERMISSION_GRANTED. dialogProvider is static, shared by
 * all callers and null until assigned.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission checks, and the dialogs every request uses when one is set. */
public class PermissionHelper {
    public static DialogProvider dialogProvider;

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }
}
