/*
 * Runnable that, when run, asks the download list adapter to update the single book item it was
 * created with.
 */
package unnamed;

public class DeferredRunnable implements Runnable {
    public final DownloadListAdapter owner;
    public final BookItemBase book;

    public DeferredRunnable(DownloadListAdapter owner, BookItemBase book) {
        this.owner = owner;
        this.book = book;
    }

    @Override
    public void run() {
        this.owner.updateItem(this.book);
    }
}
