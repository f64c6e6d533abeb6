package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class FlagBits {
    public static final AtomicReference<Long> flags = new AtomicReference<>(0L);

    public static void addFlags(long value) {
        // At most five attempts. If every attempt loses a race, the bits are not added.
        for (int i = 0; i < 5; i = i + 1) {
            Long current = flags.get();
            long next = current | value;
            // compareAndSet compares references, so the instance read above is passed back
            if (flags.compareAndSet(current, next)) {
                break;
            }
        }
    }
}
