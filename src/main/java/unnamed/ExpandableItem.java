/*
 * List entry marked as type 1 that starts collapsed and holds child book items plus an ordering
 * key.
 */
package unnamed;

import java.util.ArrayList;

public class ExpandableItem extends ListItem2 {

    public boolean expanded;
    public ArrayList<BookItemBase> children = new ArrayList<>();
    public int sortOrder;

    public ExpandableItem() {
        type = 1;
        this.expanded = false;
    }
}
