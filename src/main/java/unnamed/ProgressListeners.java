/*
 * Container interface nesting a listener with progress and completion callbacks, each taking a
 * long.
 */
package unnamed;

public interface ProgressListeners {
    interface ProgressListener {
        void onProgress(long max);
        void onComplete(long value);
    }
}
