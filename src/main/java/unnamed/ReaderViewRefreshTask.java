/*
 * Runnable that calls f on the lite reader view it was built with.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ReaderViewRefreshTask implements Runnable {
    public final LiteReaderView mView;

    public ReaderViewRefreshTask(LiteReaderView view) {
        this.mView = view;
    }

    @Override
    public void run() {
        this.mView.f();
    }
}
