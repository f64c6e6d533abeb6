package unnamed;

/**
 * Hands each result, together with the key captured at construction, to the registry.
 */
public class ResultSaver implements ResultLoader.ResultCallback<String> {
    public final ListenerRegistry owner;
    public final String key;

    public ResultSaver(ListenerRegistry owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onResult(String str) {
        ListenerRegistry.handleResult(this.owner, str, this.key);
    }
}
