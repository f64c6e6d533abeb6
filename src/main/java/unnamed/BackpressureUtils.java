package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.plugins.RxJavaPlugins;

public final class BackpressureUtils {

    /**
     * Atomically adds the positive value n to the requested value in the AtomicLong and
     * caps the result at Long.MAX_VALUE and returns the previous value.
     */
    public static long addRequested(AtomicLong requested, long n) {
        long current;
        do {
            current = requested.get();
            // Long.MAX_VALUE means unbounded. It stays there and is never added to.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long next = addCap(current, n);
            // Retry if another thread changed the value between the read and the compare-and-set.
            if (requested.compareAndSet(current, next)) {
                return current;
            }
        }
        while (true);
    }


    /**
     * Adds two long values and caps the sum at Long.MAX_VALUE.
     */
    public static long addCap(long a, long b) {
        long ret = a + b;
        // Two non-negative values that overflow wrap negative, e.g. MAX_VALUE + 1, so the sum is
        // clamped to MAX_VALUE.
        if (ret < 0) {
            return Long.MAX_VALUE;
        }
        return ret;
    }

    /**
     * Concurrent subtraction bound to 0, mostly used to decrement a request tracker by
     * the amount produced by the operator.
     */
    public static long produced(AtomicLong requested, long n) {
        long current;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            // Producing more than was requested is reported, and the count is floored at 0.
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
        while (true);
    }
}
