/*
 * Runnable that gives the pay view's target view a minimum width equal to the anchor view's width
 * at the moment it runs.
 */
package unnamed;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

public class PayViewWidthSync implements Runnable {
    public final PayMultiView payView;

    public PayViewWidthSync(PayMultiView payView) {
        this.payView = payView;
    }

    @Override
    public void run() {
        this.payView.targetView.setMinimumWidth(this.payView.anchorView.getWidth());
    }
}
