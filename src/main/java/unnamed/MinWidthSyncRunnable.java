/*
 * Sets the aligned view's minimum width to the anchor view's width as read at run time. getWidth
 * is 0 if the anchor has not been laid out yet.
 */
package unnamed;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

public class MinWidthSyncRunnable implements Runnable {

    public final PayMultiView payMultiView;

    public MinWidthSyncRunnable(PayMultiView payMultiView) {
        this.payMultiView = payMultiView;
    }

    @Override
    public void run() {
        this.payMultiView.alignedView.setMinimumWidth(this.payMultiView.anchorView.getWidth());
    }
}
