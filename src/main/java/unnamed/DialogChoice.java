/*
 * Holds the option picked in a dialog; the dialog itself is not stored.
 */
package unnamed;

import android.content.DialogInterface;

//统一dialog通知回调信息
public final class DialogChoice {
    public final int choice;

    public DialogChoice(DialogInterface dlg, int choice) {
        this.choice = choice;
    }
}
