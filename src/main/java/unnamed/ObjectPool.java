/*
 * Keeps up to maxSize released objects for reuse and hands them back last-in first-out. Both
 * methods lock on the pool.
 */
package unnamed;

import java.util.ArrayList;

public class ObjectPool<T> {

    public final int maxSize;

    public ArrayList<T> pool = new ArrayList<>();

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 从池中获取可用对象。若池为空，则返回null
     */
    public synchronized T acquire() {
        while (pool.size() > 0) {
            // Null entries taken off the end are dropped, so the loop goes on until it finds a
            // non-null object or the list is empty.
            T object = pool.remove(pool.size() - 1);
            if (object != null) {
                return object;
            }
        }

        return null;
    }

    public synchronized void release(T object) {
        if (object != null) {
            // When the pool is full, the newest entry is evicted to make room. For example, with
            // maxSize 2 and [a, b], releasing c gives [a, c].
            if (pool.size() >= maxSize) {
                // remove last one
                pool.remove(pool.size() - 1);
            }
            pool.add(object);
        }
    }
}
