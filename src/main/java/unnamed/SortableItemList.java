/*
 * Sort entry keyed by the constructor argument, holding shelf items, a position and four label
 * slots that start as null.
 */
package unnamed;

import java.util.List;

public class SortableItemList extends SortItem {
    public String key;
    public List<ShelfItem> items;
    public int position;

    public String[] labels = new String[4];

    public SortableItemList(String key) {
        super();
        this.key = key;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
