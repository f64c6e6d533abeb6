/*
 * When run, passes the stored exception to the listener's onError. The request given to the
 * constructor is not kept.
 */
package unnamed;

public class ErrorNotifyTask implements Runnable {

    public final ResponseCallbackBase listener;
    public final Exception error;

    public ErrorNotifyTask(HttpRequest request, ResponseCallbackBase listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.onError(error);
    }
}
