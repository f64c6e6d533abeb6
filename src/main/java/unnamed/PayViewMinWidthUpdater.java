/*
 * Gives the pay view's target view a minimum width equal to the reference view's current width.
 * getWidth returns zero before layout, so the copy only carries a real width once the reference
 * view has been laid out.
 */
package unnamed;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

public class PayViewMinWidthUpdater implements Runnable{
    public final PayMultiView payView;

    public PayViewMinWidthUpdater(PayMultiView payView) {
        this.payView = payView;
    }

    @Override
    public void run() {
        payView.targetView.setMinimumWidth(payView.referenceView.getWidth());
    }
}
