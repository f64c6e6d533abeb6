/*
 * Prepares for and starts location updates for a BaiduLocationHelper. With a network present and
 * GPS off, on Android 9 or later, it records that the helper itself switched GPS on and then
 * applies the GPS setting.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public class GpsOpenTask implements Runnable {
    public final BaiduLocationHelper owner;
    public GpsOpenTask(BaiduLocationHelper owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        if (BaiduLocationHelper.hasNetwork(owner, BaiduLocationHelper.getContext(owner))) {
            if (!BaiduLocationHelper.checkGpsEnabled(owner, BaiduLocationHelper.getContext(owner))) {
                // 9.0 系统，开启定位
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BaiduLocationHelper.setMyOpenGps(owner, true);
                    Log.d("location", "onReceiveLocation  isMyOpenGps will false.");
                    BaiduLocationHelper.applyGpsSetting(owner, BaiduLocationHelper.getContext(owner), true);
                }
            }
        }
        // The client is started in every case, whether or not the checks above passed.
        BaiduLocationHelper.client.startLocation();
    }
}
