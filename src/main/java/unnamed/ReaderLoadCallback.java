/*
 * Applies page-list load results to the controller's reader view. Both outcomes clear the loading
 * state first. Success then fills the list adapter, and failure puts the adapter into its error
 * state.
 */
package unnamed;

import app.novel.core.reader.view.list.PageListAdapter;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import engine.reader.core.book.page.PageItem;

import java.util.List;

public class ReaderLoadCallback implements ListSource.ListListener {

    public final LiteReaderController readerHolder;

    public ReaderLoadCallback(LiteReaderController holder) {
        readerHolder = holder;
    }

    @Override
    public void onLoadSuccess(List<PageItem> pList) {
        LiteReaderView.setLoading(readerHolder.readerView, false);
        // A missing adapter or a null or empty page list stops here, so loading is cleared but the
        // adapter is not touched.
        if (readerHolder.readerView.listAdapter == null || pList == null || pList.size() == 0) {
            return;
        }
        readerHolder.readerView.listAdapter.setItems(pList);
        // The adapter state is set only after the items have been replaced.
        readerHolder.readerView.listAdapter.setState(PageListAdapter.State.remove);
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        LiteReaderView.setLoading(readerHolder.readerView, false);
        readerHolder.readerView.listAdapter.setState(PageListAdapter.State.error);
    }
}
