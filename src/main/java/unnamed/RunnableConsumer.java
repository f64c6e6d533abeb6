package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Adapts a Runnable to Consumer. The accepted value is ignored.
 */
public final class RunnableConsumer implements Consumer<Object> {
    public final Runnable runnable;

    public RunnableConsumer(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void accept(Object obj) {
        runnable.run();
    }
}
