/*
 * Holds a PresenterHandle for BaseBridge use and declares the nested Callback2 bridge interface.
 */
package unnamed;

public class ReaderCallbackWrapper implements BaseBridge {
    public PresenterHandle delegate;

    public interface Callback2 extends BaseBridge {}

    public ReaderCallbackWrapper(PresenterHandle delegate) {
        this.delegate = delegate;
    }
}
