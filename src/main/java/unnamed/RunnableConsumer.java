package unnamed;

/**
 * Adapts a Runnable to ValueConsumer. The accepted value is ignored.
 */
public final class RunnableConsumer implements ValueConsumer<Object> {
    public final Runnable runnable;

    public RunnableConsumer(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void accept(Object obj) {
        runnable.run();
    }
}
