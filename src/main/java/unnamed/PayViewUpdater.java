/*
 * Runnable that pushes new pay info into the owner's PayMultiView, storing it in i and passing it
 * to a. It does this only when the info is non-null and the view's c_4 field is set; otherwise it
 * does nothing.
 */
package unnamed;

import app.core.novel.tts.pay.PayInfo;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

public class PayViewUpdater implements Runnable {
    public final PayInfoCallback callback;
    public final PayInfo payInfo;

    @Override
    public void run() {
        if (this.payInfo != null) {
            PayMultiView payMultiView = this.callback.owner.payMultiView;
            if (payMultiView.c_4 != null) {
                payMultiView.i = this.payInfo;
                payMultiView.a(this.payInfo);
            }
        }
    }

    public PayViewUpdater(PayInfoCallback callback, PayInfo payInfo) {
        this.callback = callback;
        this.payInfo = payInfo;
    }
}
