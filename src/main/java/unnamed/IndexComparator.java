package unnamed;

import java.util.Comparator;

/**
 * Sorts the selected history positions from the highest down, so removing them one by one leaves
 * the positions still to remove unchanged.
 */
public class IndexComparator implements Comparator<Integer> {
    public final HistoryFragment.HistoryAdapter adapter;

    public IndexComparator(HistoryFragment.HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return b.compareTo(a);
    }
}
