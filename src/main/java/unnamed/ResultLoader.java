/*
 * Declares the callback through which a loader hands back its single typed result.
 */
package unnamed;

/** A loader's result hand-off. */
public interface ResultLoader {
    interface ResultCallback<T> {
        void onResult(T result);
    }
}
