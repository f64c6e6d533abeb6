/*
 * Adapts a CallbackHost.Callback to Runnable: run() just calls invoke(), and the dispatcher is
 * only kept as owner.
 */
package unnamed;

public class CallbackRunnable implements Runnable {
    public final CallbackHost.Callback callback;
    public final CallbackDispatcher owner;

    public CallbackRunnable(CallbackDispatcher dispatcher, CallbackHost.Callback callback) {
        this.owner = dispatcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.invoke();
    }
}
