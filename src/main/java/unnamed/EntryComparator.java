/*
 * Orders SortableList entries by weight, highest first, and puts pinned entries before unpinned
 * ones when weights are equal.
 */
package unnamed;

import java.util.Comparator;

public class EntryComparator
    implements Comparator
{

    public final SortableList owner;

    public EntryComparator(SortableList sortablelist)
    {
        owner = sortablelist;
    }

    public int compareEntries(SortableList.SortEntry sortentry, SortableList.SortEntry sortentry1)
    {
        // Subtracts the first weight from the second, so weights 5 and 3 give 3 - 5 = -2 and the
        // heavier entry sorts first. Ties where both or neither entry is pinned return 0.
        int i = sortentry1.weight - sortentry.weight;
        if(i == 0)
        {
            if(sortentry.pinned && sortentry1.pinned)
                return 0;
            if(sortentry.pinned)
                return -1;
            if(sortentry1.pinned)
                return 1;
        }
        return i;
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        // Both arguments are cast, so anything other than a SortEntry throws ClassCastException.
        return compareEntries((SortableList.SortEntry)obj, (SortableList.SortEntry)obj1);
    }
}
