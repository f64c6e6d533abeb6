/*
 * Click handler for a toast's action button. It runs the given listener's action when a listener
 * was supplied, and it dismisses the toast in either case.
 */
package unnamed;

import android.view.View;

import app.novel.reader.core.toast.view.TempFreeToast;

public final class ActionClickListener3 implements View.OnClickListener {
    public final TempFreeToast.Listener listener;

    public ActionClickListener3(TempFreeToast.Listener listener) {
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        TempFreeToast.Listener listener = this.listener;
        if (listener != null) {
            listener.onAction();
        }
        ToastUtils.dismissToast();
    }
}
