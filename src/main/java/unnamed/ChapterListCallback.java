/*
 * Page loader listener that puts the loaded pages into the lite reader view's adapter. It then
 * moves the view to the position and offset of the view's stored page item e_4. Load errors are
 * ignored.
 */
package unnamed;

import app.novel.sdk.reader.lite.view.PageListAdapter;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import engine.book.core.text.model.PageItem;

import java.util.List;

public class ChapterListCallback implements PageLoader.Listener {

    public final LiteReaderView readerView;

    public ChapterListCallback(LiteReaderView liteReaderView) {
        this.readerView = liteReaderView;
    }

    @Override
    public void onDataLoaded(List<PageItem> list) {
        PageListAdapter adapter = this.readerView.d;
        // If the view has no adapter yet, the loaded list is dropped and the position is not
        // restored.
        if (adapter != null) {
            adapter.setItems(list);
            LiteReaderView liteReaderView = this.readerView;
            PageItem pageItem = liteReaderView.e_4;
            liteReaderView.a(pageItem.position, pageItem.offset);
        }
    }

    @Override
    public void onLoadError(String str) {
    }
}
