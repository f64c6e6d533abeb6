/*
 * Callback that takes each LoadedItem through onResult, plus a separate onComplete signal.
 */
package unnamed;

public interface LoadCallback {

    void onResult(LoadedItem item);

    void onComplete();
}
