/*
 * Static helpers for the update dialogs: they set text or progress on a child view found by id and
 * show short toasts. Each setter does nothing when the id is missing or names a view of another
 * type, so a layout without that field still works.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * View and toast helpers of the self-update dialogs.
 */
public class MessageHelper {
    public static void setText(View root, int id, CharSequence text) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static void setProgress(View root, int id, int max, int progress) {
        View view = root.findViewById(id);
        if (view instanceof ProgressBar) {
            ((ProgressBar) view).setMax(max);
            ((ProgressBar) view).setProgress(progress);
        }
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int resId) {
        showToast(context, context.getString(resId));
    }
}
