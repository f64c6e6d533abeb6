/*
 * Builds a kotlin Pair holding the two given values, in order.
 */
package unnamed;

import kotlin.Pair;

public final class PairUtils {

    public static final <A, B> Pair<A, B> pairOf(A a, B b) {
        return new Pair<A, B>(a, b);
    }

}
