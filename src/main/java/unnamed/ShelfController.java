/*
 * Contract for a controller over the shelf and reading position. It covers text kept under integer
 * ids, opening a Book and looking up bookmarks, the shelf's book list, current and last
 * ChapterCursor positions, and two methods for clearing state.
 */
package unnamed;

import java.util.List;

import org.geometerplus.fbreader.book.Book;

import com.common.novel.reader.Bookmark;

public interface ShelfController
{
    void clearAll();
    
    String getTextForId(final int p0);
    
    String getTextForIdWithStyle(final int p0, final ChapterCursor p1);
    
    void setTextForId(final int p0, final String p1);
    
    void setTextForIdWithListener(final int p0, final String p1, final TextUpdateListener p2);
    
    void openBook(final Book p0);
    
    Bookmark getBookmark(final int p0);
    
    List<ShelfBook> getBookList();
    
    ChapterCursor getCurrentPosition();
    
    ChapterCursor getLastPosition();
    
    void reset();
}
