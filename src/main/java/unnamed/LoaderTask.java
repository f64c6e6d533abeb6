/*
 * Callable that holds a loader, executor, key and listener. When called, it passes them unchanged
 * to the static ResourceLoader.load and returns that LoadResult.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * 将ResourceLoader的加载调用包装为Callable
 */
public class LoaderTask implements Callable<LoadResult> {

    public final ResourceLoader owner;
    public final ExecutorService executor;
    public final String key;
    public final LoadListener listener;

    public LoaderTask(ResourceLoader owner, ExecutorService executor, String key, LoadListener listener) {
        this.owner = owner;
        this.executor = executor;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public LoadResult call() {
        return ResourceLoader.load(owner, executor, key, listener);
    }
}
