/*
 * Listener that keeps only the bitmap callback passed to its constructor.
 */
package unnamed;

public class CallbackWrapper implements ImageCallbacks.Listener {
    public final BitmapCallback model;

    public CallbackWrapper(ImageLoader loader, BitmapCallback model) {
        this.model = model;
    }
}
