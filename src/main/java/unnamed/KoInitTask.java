/*
 * A Runnable that calls LazyInit.start(); its constructor argument is not stored.
 */
package unnamed;

public class KoInitTask implements Runnable {
    @Override
    public void run() {
        LazyInit.start();
    }

    public KoInitTask(LazyInitTrigger trigger) {}
}
