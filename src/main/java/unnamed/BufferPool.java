/*
 * Keeps a shared singly linked free list of Segment objects, counting 8192 bytes per segment
 * against a 65536-byte cap, so at most eight are pooled. obtain pops the head under the class lock
 * or allocates a new segment when the list is empty; recycle pushes back only detached, unshared
 * segments.
 */
package unnamed;

public final class BufferPool {
    public static Segment pool;
    public static long poolSize;

    public static Segment obtain() {
        synchronized (BufferPool.class) {
            if (pool != null) {
                Segment segment = pool;
                pool = segment.next;
                segment.next = null;
                poolSize -= 8192;
                return segment;
            }
        }
        return new Segment();
    }

    public static void recycle(Segment segment) {
        // A segment still linked to a neighbour is rejected with IllegalArgumentException; a
        // shared one is silently not pooled.
        if (segment.next == null && segment.prev == null) {
            if (segment.shared) {
                return;
            }
            synchronized (BufferPool.class) {
                // When the pool is full the segment is simply dropped, e.g. with eight held, 65536
                // + 8192 exceeds the cap.
                if (poolSize + 8192 > 65536) {
                    return;
                }
                poolSize += 8192;
                segment.next = pool;
                segment.limit = 0;
                segment.pos = 0;
                pool = segment;
            }
            return;
        }
        throw new IllegalArgumentException();
    }
}
