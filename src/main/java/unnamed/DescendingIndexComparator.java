/*
 * b.compareTo(a) reverses the natural order: [2, 7, 4] sorts to [7, 4, 2], and removing position 7
 * first leaves positions 4 and 2 pointing at the same items.
 */
package unnamed;

import com.android.droi.searchbox.FavoriteNewsActivity;

import java.util.Comparator;

/**
 * Sorts the selected favorite positions from the highest down, so removing them one by one leaves
 * the positions still to remove unchanged.
 */
public class DescendingIndexComparator implements Comparator<Integer> {
    public final FavoriteNewsActivity.FavoriteNewsAdapter adapter;

    public DescendingIndexComparator(FavoriteNewsActivity.FavoriteNewsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return b.compareTo(a);
    }
}
