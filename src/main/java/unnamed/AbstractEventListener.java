/*
 * Listener base in which every callback is empty, so subclasses override only the events they
 * handle.
 */
package unnamed;

public abstract class AbstractEventListener {
    public void onStart(String data) {}

    public void onError(String error, int ret, String data) {}

    public void onMessage(String msg) {}

    public void onEnd(String data) {}

    public void onStatus(int code) {}

}
