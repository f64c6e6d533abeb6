/*
 * Runs the owner's result delivery with no result, as a Runnable that can be handed to any
 * executor or handler.
 */
package unnamed;

/**
 * 以 null 调用 CallbackHost 的 deliverResult
 */
public class NullCallbackRunner implements Runnable {
    public final CallbackHost owner;

    public NullCallbackRunner(CallbackHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CallbackHost.deliverResult(owner, null);
    }
}
