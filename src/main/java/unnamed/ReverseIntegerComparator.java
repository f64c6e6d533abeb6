/*
 * Orders integers from largest to smallest by returning o2 minus o1. For example, compare(3, 5)
 * returns 2, so 5 is placed before 3.
 */
package unnamed;

import com.beldetor.viewdemo.BrowserFavoriteNewsActivity;

import java.util.Comparator;

public class ReverseIntegerComparator implements Comparator<Integer> {
    public final BrowserFavoriteNewsActivity.FavoriteNewsAdapter order;

    public ReverseIntegerComparator(BrowserFavoriteNewsActivity.FavoriteNewsAdapter favoriteNewsAdapter) {
        this.order = favoriteNewsAdapter;
    }

    @Override
    public int compare(Integer o1, Integer o2) {
        return o2 -o1;
    }
}
