/*
 * Orders Integers from largest to smallest; the stored adapter takes no part in the comparison.
 */
package unnamed;

import java.util.Comparator;

public class DescendingIntComparator implements Comparator<Integer> {

    public final HistoryFragment.HistoryAdapter callback;

    public DescendingIntComparator(HistoryFragment.HistoryAdapter callback) {
        this.callback = callback;
    }

    @Override
    public int compare(Integer first, Integer second) {
        // compare(3, 5) returns 2, a positive result, so 5 sorts before 3.
        return second - first;
    }
}
