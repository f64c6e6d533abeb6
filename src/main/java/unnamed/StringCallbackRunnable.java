/*
 * Delivers one stored string to a string callback when it is run, for example from a posted task.
 */
package unnamed;

public final class StringCallbackRunnable implements Runnable {
    public final CallbackDispatcher.StringCallback callback;
    public final String value;

    public StringCallbackRunnable(CallbackDispatcher.StringCallback callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        // A null callback throws here; the value itself may be null.
        this.callback.onResult(this.value);
    }
}
