/*
 * Runnable that passes the stored key to the owner task's callback onResult; the callback is read
 * from the owner when run, not when built.
 */
package unnamed;

public class StringDispatchRunnable implements Runnable {
    public final AsyncRequestTask owner;
    public final String key;
    
    public StringDispatchRunnable(AsyncRequestTask owner, String key) {
        this.owner = owner;
        this.key = key;
    }
    
    @Override
    public void run() {
        this.owner.callback.onResult(key);
    }
}
