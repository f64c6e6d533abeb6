/*
 * Image-loader callback with no overrides; the constructor ignores its argument.
 */
package unnamed;

public class BmCallbackStub implements ImageLoader.Callback {
    public BmCallbackStub(VideoCoverLayer videoCoverLayer) {
    }
}
