/*
 * Sorts SortItem entries newest first by the later of each item's read and update times; the
 * constructor argument is ignored.
 */
package unnamed;

import java.util.Comparator;

public class RecentTimeComparator implements Comparator {
    public RecentTimeComparator(BookShelfManager2 sc) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        SortItem m1 = (SortItem) o1;
        SortItem m2 = (SortItem) o2;
        // Example: read 100 and update 250 give 250, which sorts ahead of an item whose latest
        // time is 200.
        final long t1 = Math.max(m1.readTime, m1.updateTime);
        final long t2 = Math.max(m2.readTime, m2.updateTime);
        if (t1 > t2) {
            return -1;
        } else if (t1 < t2) {
            return 1;
        } else {
            return 0;
        }
    }
}
