/*
 * Shelf item carrying public per-book fields: id, name, cover, author, progress, status, selection
 * flag and extra data.
 */
package unnamed;

public abstract class BookItemBase extends ShelfItem {
	public String bookId;
	public String bookName;
	public int type;
	public String coverUrl;
	public int progress;
	public int status;
	public String author;
	public boolean selected;
	public ShelfItemExtra extra;
}
