/*
 * Forwards a dialog button click to the listener stored in field h of the wrapped c_2 dialog, and
 * ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.ss.android.a.a.e.c_2;

/**
 * 暴露dialog中的按钮事件
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final c_2 dialog;

    public DialogButtonListener(c_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        c_2.b_2 listener = this.dialog.h;
        // When no listener is set, the click is dropped.
        if (listener != null) {
            listener.a(dialog);
        }
    }
}
