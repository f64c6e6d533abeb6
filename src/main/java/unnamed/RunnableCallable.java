/*
 * Adapts a Runnable to TaskExecutor.Action: invoke runs it on the calling thread and then returns
 * null, and any exception it throws passes straight out.
 */
package unnamed;

public final class RunnableCallable implements TaskExecutor.Action {
    public final Runnable runnable;

    public RunnableCallable(Runnable runnable) {
        this.runnable = runnable;
    }

    public Void callRunnable() {
        this.runnable.run();
        return null;
    }

    @Override
    public Object invoke() {
        return callRunnable();
    }
}
