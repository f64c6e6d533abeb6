/*
 * Runnable that refreshes the page view, looking up view.presenter when it runs rather than when
 * it was created.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class LiteReaderRefreshTask implements Runnable {

    public final LiteReaderView view;

    @Override
    public void run() {
        view.presenter.pageView.refresh();
    }

    public LiteReaderRefreshTask(final LiteReaderView view) {
        this.view = view;
    }
}
