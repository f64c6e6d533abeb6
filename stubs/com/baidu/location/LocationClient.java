// Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient), which no
// registry serves: startLocation reports the city held in `located` to the listener on the main
// thread, as the SDK reports a network fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.BaseLocationListener;

public class LocationClient {
    /** What the next location request finds. */
    public static BDLocation located = new BDLocation("北京市", "北京市", "131");

    public BaseLocationListener listener;
    public boolean started;

    public LocationClient(Context context) {
    }

    /** Registers the listener. */
    public void a(BaseLocationListener listener) {
        this.listener = listener;
    }

    /** Sets the options. */
    public void a(LocationClientOption option) {
    }

    /**
     * Options are ignored, so each call posts one report, while the SDK's client keeps reporting
     * at the scan interval its option sets.
     */
    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                listener.onReceiveLocation(located);
            }
        });
    }

    /** Stops. */
    public void i() {
        started = false;
    }
}
