package unnamed;

import android.util.Pair;

import java.util.Comparator;

/**
 * Orders pairs by their Float second value, largest first, so 0.9 sorts before 0.5; the first
 * values are ignored.
 */
public class PairFloatComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        Pair pair = (Pair) obj;
        Pair pair2 = (Pair) obj2;
        float f = (Float) pair.second;
        float f2 = (Float) pair2.second;
        return f2 > f ? 1 : (f > f2) ? -1 : 0;
    }
}
