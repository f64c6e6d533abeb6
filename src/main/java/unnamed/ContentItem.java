/*
 * Holds the display fields of one content entry; the constructor leaves every field at its
 * default.
 */
package unnamed;

public class ContentItem {
    public ContentItem(NovelDetailItem detailItemNovel, StoreItem storeItem) {
    }

    public long timestamp;
    public String source;
    public String author;
    public String label;
    public String summary;
    public String cover;
}
