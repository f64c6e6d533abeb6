/*
 * Detaches a custom toast's content view and mask view from the window manager and clears both
 * fields. Running it again is therefore a no-op.
 */
package unnamed;

import android.util.Log;

import com.baidu.android.ext.widget.toast.ToastCustom;

import app.core.ext.common.widget.toast.listener.ToastCallback;

public class ToastRemoveTask implements Runnable {
    public final ToastCustom toast;

    public ToastRemoveTask(ToastCustom toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        try {
            if(this.toast.mView != null) {
                // Only views still attached are removed, since removeViewImmediate on a detached
                // view throws.
                if(this.toast.mView.getParent() != null) {
                    this.toast.mWindowManager.removeViewImmediate(this.toast.mView);
                }

                ToastCallback callback = this.toast.mCallback;
                if(this.toast.debug) {
                    Log.d("ToastCustom", "remove mView");
                }

                // Clearing the field makes a later run skip this view.
                this.toast.mView = null;
            }
            if(this.toast.mMaskView != null) {
                if(this.toast.mMaskView.getParent() != null) {
                    this.toast.mWindowManager.removeViewImmediate(this.toast.mMaskView);
                }

                if(this.toast.debug) {
                    Log.d("ToastCustom", "remove mMaskView");
                }

                this.toast.mMaskView = null;
            }
        } catch (Throwable e) {
            // Failures are swallowed silently unless debug is on, in which case they are logged
            // and rethrown.
            if(this.toast.debug) {
                Log.d("ToastCustom", "remove View from WM failed!!");
                throw e;
            }
        }

    }
}
