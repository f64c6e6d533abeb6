package unnamed;

import android.app.Dialog;
import android.content.Context;

/** Makes the two dialogs of a permission request. */
public interface DialogProvider {
    /** Offers the app's settings page for permissions that can no longer be asked for. */
    Dialog createSettingsDialog(Context context, String[] permissions, Runnable onOpenSettings, Runnable onCancel);

    /** Explains, while the system asks, why the permissions are needed. */
    Dialog createRationaleDialog(Context context, String[] deniedList, String rationale);
}
