/*
 * Handles the start-read control on a book detail page: a sends a click stat and then opens the
 * item's URL or the book reader, and b sends the matching show stat.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailStartReadViewLargeExitTop;

public class BookDetailReadClickListener implements NovelBookDetailStartReadViewLargeExitTop.a {
    public void a(BookDetailInfo bookDetailInfo) {
        // Returns before any stat is sent when the 500 ms double-click check reports true.
        if (AudioStateChecker.isDoubleClick(500)) {
            return;
        }
        if (bookDetailInfo == null || bookDetailInfo.item == null) {
            return;
        }
        BookDetailInfo.BookDetailItem item = bookDetailInfo.item;

        // The click stat is sent before branching, so it is logged for both the URL path and the
        // reader path.
        NovelUtils.sendBookCidStat(item.itemId, "click", "detail",
                "detail_read", bookDetailInfo.pageId,
                item.itemCid, bookDetailInfo.cid, bookDetailInfo.bookId);

        // A non-empty URL wins; TextUtils.isEmpty also treats null as empty, so only then are
        // reader params built.
        if (!TextUtils.isEmpty(bookDetailInfo.item.url)) {
            AudioStateChecker.openUrl(bookDetailInfo.item.url);
            return;
        }

        BookDetailInfo.BookDetailItem readItem = bookDetailInfo.item;
        BookDetailStartReadParams params = new BookDetailStartReadParams();
        params.bookId = readItem.bookId;
        params.bookName = readItem.bookName;
        params.cover = readItem.cover;
        params.itemCid = readItem.itemCid;
        params.chapterId = readItem.chapterId;
        params.readPos = readItem.readPos;
        params.readType = readItem.readType;
        params.unitId = readItem.unitId;
        NovelUtils.openBookReader(params);
    }

    public void b(BookDetailInfo bookDetailInfo) {
        if (bookDetailInfo == null || bookDetailInfo.item == null) {
            return;
        }
        BookDetailInfo.BookDetailItem item = bookDetailInfo.item;
        NovelUtils.sendBookCidStat(item.itemId, "show", "detail", "detail_read",
                bookDetailInfo.pageId, item.itemCid, bookDetailInfo.cid, bookDetailInfo.bookId);
    }
}
