/*
 * Listener for the SDK's native express ads, bound to one loader that is kept in a final field.
 */
package unnamed;

import com.ttshell.sdk.api.TTObNative;

public class NativeExpressAdListener implements TTObNative.NativeExpressObListener {
    public final NativeExpressLoader adHolder;

    public NativeExpressAdListener(NativeExpressLoader nativeExpressAdLoader) {
        this.adHolder = nativeExpressAdLoader;
    }
}
