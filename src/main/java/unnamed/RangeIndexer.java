/*
 * Indexes named list items by start and end position. addEntry records each item's range under its
 * name and then folds the item into an ordered list of PartRange runs. An item that directly
 * follows the last run extends that run; any other item starts a new run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class RangeIndexer {
    public LinkedHashMap<String, RangeInfo> itemsByName = new LinkedHashMap();
    public LinkedHashMap<String, RangeInfo> itemsByGroup = new LinkedHashMap();
    public ArrayList<String> names = new ArrayList();
    public LinkedList<PartRange> ranges = new LinkedList();

    // extends the last range when the item directly follows it, otherwise starts a new one
    public final void appendToLastRange(ListItem listItem) {
        if (!this.ranges.isEmpty()) {
            PartRange last = this.ranges.getLast();
            // Adjacency is checked only against the last run's end. With a last run of 0 to 4, an
            // item from 5 to 9 joins it and the end becomes 9, while an item starting at 7 or at 3
            // opens a new run.
            if (last.end + 1 == listItem.getStart()) {
                String d2 = listItem.getName();
                listItem.getStart();
                int e2 = listItem.getEnd();
                last.names.add(d2);
                last.end = e2;
                return;
            }
        }
        addRange(listItem);
    }

    public final void addEntry(ListItem listItem) {
        // A repeated name replaces its earlier entry in itemsByName, but the name is still added
        // to a run again.
        this.itemsByName.put(listItem.getName(), new RangeInfo(listItem.getStart(), listItem.getEnd()));
        appendToLastRange(listItem);
    }

    public final void addRange(ListItem listItem) {
        // Each new run starts with a one-name list and the item's own start and end.
        ArrayList arrayList = new ArrayList();
        arrayList.add(listItem.getName());
        PartRange partRange = new PartRange(arrayList, listItem.getStart(), listItem.getEnd());
        this.ranges.add(partRange);
    }
}
