/*
 * Passes each boolean result to the owner's listener, which is read at call time rather than
 * stored.
 */
package unnamed;

public class ResultForwarder implements ResultListener {
    public final ResultOwner owner;

    public ResultForwarder(ResultOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean result) {
        owner.listener.onResult(result);
    }
}
