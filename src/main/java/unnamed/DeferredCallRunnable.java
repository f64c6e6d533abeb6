/*
 * Captures a target and a name so that a later run, on whichever thread executes it, hands both to
 * CallDispatcher.dispatch.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
    public final CallTarget target;
    public final String name;

    public DeferredCallRunnable(CallTarget target, String str) {
        this.target = target;
        this.name = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        CallDispatcher.dispatch(this.target, this.name);
    }
}
