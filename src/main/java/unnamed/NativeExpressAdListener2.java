/*
 * Listener for express ad loads that keeps the loader and the load callback it was created with;
 * it declares no methods of its own.
 */
package unnamed;

import com.bykv.vk.openvk.TTVfNative;

public class NativeExpressAdListener2 implements TTVfNative.NtExpressVfListener {
    public final AdLoader.AdLoadCallback callback;
    public final NativeAdLoader owner;

    public NativeExpressAdListener2(NativeAdLoader nativeAdLoader, AdLoader.AdLoadCallback adLoadCallback) {
        this.owner = nativeAdLoader;
        this.callback = adLoadCallback;
    }
}
