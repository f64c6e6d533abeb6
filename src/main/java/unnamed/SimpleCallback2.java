/*
 * Load listener that ignores its loader and messages. onValue only casts the value to
 * ResponseData2, so any other type throws ClassCastException.
 */
package unnamed;

public class SimpleCallback2 implements SimpleResultCallbacks.LoadListener {
    public SimpleCallback2(ResultLoader loader) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onValue(Object responseValue) {
        ResponseData2 response = (ResponseData2) responseValue;
    }
}
