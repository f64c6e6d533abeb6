/*
 * Holds a LiteReaderView. On each run it calls d.c with a null list, then f with e_4.f, then
 * b_4.a, always in that order.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import java.util.List;

/**
 * Runs three calls on the given LiteReaderView, in order, each time it is executed.
 */
public class LiteReaderViewRefreshTask implements Runnable {
    public final LiteReaderView view;

    public LiteReaderViewRefreshTask(LiteReaderView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.d.c((List) null);
        this.view.f(this.view.e_4.f);
        this.view.d.b_4.a();
    }
}
