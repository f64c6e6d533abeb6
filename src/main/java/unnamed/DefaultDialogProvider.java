/*
 * Builds AlertDialogs without showing them; showing each dialog is left to the caller, and button
 * clicks reach the Runnables passed in.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** Plain alert dialogs for a permission request. */
public class DefaultDialogProvider implements DialogProvider {

    @Override
    public Dialog createSettingsDialog(Context context, String[] permissions, Runnable onOpenSettings, Runnable onCancel) {
        // Each permission sits on its own line under the message; cancelling the dialog with the
        // back key runs neither Runnable.
        return new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("以下权限已被禁止，请在设置中开启：\n" + String.join("\n", permissions))
                .setPositiveButton("去设置", (dialog, which) -> onOpenSettings.run())
                .setNegativeButton("取消", (dialog, which) -> onCancel.run())
                .create();
    }

    @Override
    public Dialog createRationaleDialog(Context context, String[] deniedList, String rationale) {
        // The rationale dialog has no buttons; a null rationale falls back to the denied
        // permissions, one per line.
        return new AlertDialog.Builder(context)
                .setTitle("权限使用说明")
                .setMessage(rationale != null ? rationale : String.join("\n", deniedList))
                .create();
    }
}
