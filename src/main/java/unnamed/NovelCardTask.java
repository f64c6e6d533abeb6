/*
 * When run, adds a book if shouldAdd is set, and otherwise does nothing. Card type 4 adds the book
 * currently being read to the source resolver, unless the resolver already finds it. Every other
 * type builds a shelf item from the card's name, source id and extra info plus the book id, and
 * adds it through the shelf manager for the receiver's context.
 */
package unnamed;

import com.baidu.searchbox.discovery.novel.NovelCardReceiver;

import novel.app.core.module.base.ShelfManager;

public class NovelCardTask implements Runnable {
    public final novel.app.core.card.CardInfo cardInfo;

    public final boolean shouldAdd;

    public final NovelCardReceiver receiver;

    public final long bookId;

    public NovelCardTask(NovelCardReceiver receiver, boolean shouldAdd, novel.app.core.card.CardInfo cardInfo, long bookId) {
        this.receiver = receiver;
        this.shouldAdd = shouldAdd;
        this.cardInfo = cardInfo;
        this.bookId = bookId;
    }

    @Override
    public void run() {
        if (this.shouldAdd) {
            if (this.cardInfo.type == 4) {
                BookInfo bookInfo = ReadingBookHolder.getInstance().currentBook;
                // The lookup key is the current book's key, or the book id as text when no book is
                // open. In that case the lookup still runs, but nothing is added.
                String key = bookInfo != null ? bookInfo.key : String.valueOf(this.bookId);
                if (SourceResolver.getInstance().findBook(key) == null && bookInfo != null) {
                    SourceResolver.getInstance().addBook(bookInfo);
                }
            } else {
                // The shelf item copies only these card fields and the book id. Other item fields
                // keep their defaults.
                BookShelfItem bookShelfItem = new BookShelfItem();
                bookShelfItem.bookId = this.bookId;
                bookShelfItem.name = this.cardInfo.name;
                bookShelfItem.lastSourceId = this.cardInfo.lastSourceId;
                bookShelfItem.extraInfo = this.cardInfo.extraInfo;
                bookShelfItem.unreadCount = -1L;
                ShelfManager.getInstance(this.receiver.context).addBook(bookShelfItem, false);
            }
        }
    }
}
