/*
 * Click handler for closing toasts. It first notifies the optional close listener. It then calls
 * a() on the custom toast that UiHandler still references, skipping it once collected, and cancels
 * the held system toast if there is one.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import app.core.lib.novel.common.toast.TempFreeToast;

import com.baidu.searchbox.novel.common.toast.ToastCustom;

import java.lang.ref.WeakReference;

public final class ToastDismissClickListener implements View.OnClickListener {

    public final TempFreeToast.OnCloseListener listener;

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClose();
        }
        WeakReference<ToastCustom> weakReference = UiHandler.customToastRef;
        if (weakReference != null) {
            ToastCustom toastCustom = weakReference.get();
            if (toastCustom != null) {
                toastCustom.a();
            }
        }
        Toast toast = UiHandler.systemToast;
        if (toast != null) {
            toast.cancel();
        }
    }

    public ToastDismissClickListener(TempFreeToast.OnCloseListener listener) {
        this.listener = listener;
    }
}
