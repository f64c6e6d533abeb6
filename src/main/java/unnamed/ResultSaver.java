/*
 * Passes a string result and its key to ListenerRegistry.handleResult, together with the registry
 * this saver was built with.
 */
package unnamed;

public class ResultSaver implements ResultLoader.ResultCallback<String> {
    public final ListenerRegistry owner;
    public final String key;

    public ResultSaver(ListenerRegistry owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    /** Keeps the result under the key in ListenerRegistry.results. */
    public static void save(String result, String key) {
        new ResultSaver(ListenerRegistry.results, key).onResult(result);
    }

    @Override
    public void onResult(String str) {
        // The stored owner is passed in, so the result lands in that registry and not in any
        // other.
        ListenerRegistry.handleResult(this.owner, str, this.key);
    }
}
