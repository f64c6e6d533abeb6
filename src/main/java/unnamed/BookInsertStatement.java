/*
 * Inserts one book from a BookShelfItem as a new row in the searchboxdownload table. Each
 * DownloadColumn is filled from the item's fields, a few fixed values, the anonymous user id or
 * the current time.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import novel.shelf.data.db.table.DownloadColumn;

public class BookInsertStatement extends DbOperation {

    public final BookShelfItem bookInfo;

    public BookInsertStatement(SourceResolver operator, BookShelfItem book) {
        bookInfo = book;
    }

    @Override
    public boolean execute(SQLiteDatabase db) {
        try {
            ContentValues values = new ContentValues();
            values.put(DownloadColumn.bookauthor.name(), bookInfo.author);
            values.put(DownloadColumn.booknewchapter.name(), bookInfo.newChapter);
            values.put(DownloadColumn.bookname.name(), bookInfo.name);
            values.put(DownloadColumn.bookcoverurl.name(), bookInfo.coverUrl);
            values.put(DownloadColumn.gid.name(), bookInfo.gid);
            // Stores the absolute gap between checkTime and updateTime, so their order does not
            // matter: 5000 and 3000 give 2000 either way round.
            values.put(DownloadColumn.bookneednewtime.name(), Math.abs(bookInfo.checkTime - bookInfo.updateTime));
            values.put(DownloadColumn.bookupdatetime.name(), bookInfo.updateTime);
            values.put(DownloadColumn.booksrc.name(), bookInfo.src);
            values.put(DownloadColumn.bookreadtime.name(), bookInfo.readTime);
            values.put(DownloadColumn.bookaccesstime.name(), bookInfo.accessTime);
            // Fixed values, not item fields: every row inserted here gets book type 2 and download
            // id -1.
            values.put(DownloadColumn.booktype.name(), 2);
            values.put(DownloadColumn.viewprogress.name(), bookInfo.viewProgress);
            values.put(DownloadColumn.bookdownloadinfo.name(), bookInfo.downloadInfo);
            values.put(DownloadColumn.download_id.name(), -1);
            values.put(DownloadColumn.bookfree.name(), bookInfo.free);
            values.put(DownloadColumn.txtid.name(), bookInfo.txtId);
            String anonymousUid = NovelUtility.getAnonymousUid();
            values.put(DownloadColumn.uid.name(), anonymousUid);
            // Each row is tagged as an "add" operation, with the moment of writing in operatetime.
            values.put(DownloadColumn.operatestatus.name(), "add");
            values.put(DownloadColumn.currentcid.name(), bookInfo.currentCid);
            values.put(DownloadColumn.operatetime.name(), Long.valueOf(System.currentTimeMillis()));
            values.put(DownloadColumn.contenttype.name(), Integer.valueOf(bookInfo.contentType));
            values.put(DownloadColumn.bookcurrentchapter.name(), bookInfo.currentChapter);
            // The row id from insert is not read, and an exception while building or inserting the
            // row is printed and swallowed.
            db.insert("searchboxdownload", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true in every case, so callers cannot tell from the result whether a row was
        // written.
        return true;
    }
}
