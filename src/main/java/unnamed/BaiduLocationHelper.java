/*
 * Singleton around a Baidu LocationClient that reports a location fix to a callback. init must run
 * first: it stores the context, creates the shared static client, hands it a
 * ReceiveLocationListener and applies the fixed options. requestLocation posts a GpsOpenTask for
 * background work. When a fix arrives, the listener may switch GPS back off, logs the fix, passes
 * city, address and city code to the callback if one is set, and calls stopLocation. The static
 * accessors let outside code reach the instance's context, callback, GPS flag and checks.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduLocationHelper {
    /**
     * Static and shared by every helper; it stays null until init runs, so stopLocation and
     * configureOptions throw NullPointerException if called earlier.
     */
    public static LocationClient client;
    public static BaiduLocationHelper mInstance;
    public Context context;
    public LocationCallback callback;
    /**
     * When true on API 28 and above, the next received location turns GPS off and clears this
     * flag.
     */
    public boolean myOpenGps = false;

    public interface LocationCallback {
        void onLocationResult(String city, String address, String cityCode);
    }

    public void init(Context context) {
        this.context = context;
        client = new LocationClient(this.context);
        client.a(new ReceiveLocationListener());
        configureOptions();
    }

    /**
     * Creation is guarded by the class lock, so concurrent first calls still create only one
     * instance.
     */
    public static BaiduLocationHelper getInstance() {
        synchronized (BaiduLocationHelper.class) {
            if (mInstance == null) {
                mInstance = new BaiduLocationHelper();
            }
        }
        return mInstance;
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void requestLocation() {
        AsyncHandlers.postAsync(new GpsOpenTask(this));
    }

    public void stopLocation() {
        client.i();
    }

    /**
     * Builds a fresh option set and applies it to the static client twice, the second time after
     * one more c(true) call.
     */
    public static void configureOptions() {
        LocationClientOption option = new LocationClientOption();
        option.a(LocationClientOption.LocationMode.Hight_Accuracy);
        option.a("gcj02");
        option.a(1000);
        option.c(true);
        option.e(true);
        option.h(false);
        option.g(true);
        option.b(true);
        option.e(true);
        option.f(true);
        option.a(false);
        option.i(true);
        option.d(false);
        option.h();
        option.a(3000, 1, 1);
        client.a(option);
        option.c(true);
        client.a(option);
    }

    public class ReceiveLocationListener extends BaseLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (Build.VERSION.SDK_INT >= 28) {
                if (myOpenGps) {
                    Log.d("location", "onReceiveLocation  isMyOpenGps will false.");
                    setGpsEnabled(getContext(BaiduLocationHelper.this), false);
                    setMyOpenGps(BaiduLocationHelper.this, false);
                }
            }

            Log.d("location", "getLocType = " + location.h());
            Log.d("location", "id = " + location.j());
            Log.d("location", "code = " + location.e() + "  city = " + location.d());
            // A missing callback is skipped, but stopLocation still runs afterwards.
            if (getCallback(BaiduLocationHelper.this) != null) {
                getCallback(BaiduLocationHelper.this).onLocationResult(location.d(), location.n(), location.e());
            }
            stopLocation();
        }
    }

    public final boolean isGpsEnabled(Context context){
        try{
            return ((LocationManager)context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e){
            Log.d("location","getGpsState err:"+e.toString());
        }
        // Reached only when querying the provider threw; the error is logged and GPS is reported
        // as enabled, not disabled.
        return true;
    }

    /**
     * Exceptions from the settings write are logged and swallowed, so callers cannot tell whether
     * GPS actually changed.
     */
    public final void setGpsEnabled(Context context, boolean switchOn){
        try{
            Settings.Secure.setLocationProviderEnabled(context.getContentResolver(), LocationManager.GPS_PROVIDER, switchOn);
        } catch (Exception e){
            Log.d("location","getGpsState err:"+e.toString());
        }
    }

    public static void applyGpsSetting(BaiduLocationHelper helper, Context context, boolean switchOn){
        helper.setGpsEnabled(context, switchOn);
    }

    public static boolean isMyOpenGps(BaiduLocationHelper helper){
        return helper.myOpenGps;
    }

    /**
     * Returns the value just stored, so a caller can set and test the flag in one expression.
     */
    public static boolean setMyOpenGps(BaiduLocationHelper helper, boolean open) {
        helper.myOpenGps = open;
        return open;
    }

    public static boolean hasNetwork(BaiduLocationHelper helper, Context context){
        return helper.isNetworkAvailable(context);
    }

    /**
     * Returns false for a null context, for no active network, or on any exception; otherwise it
     * returns the active network's isAvailable result.
     */
    public final boolean isNetworkAvailable(Context context) {
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(
                                Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null) {
                    return networkInfo.isAvailable();
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }

    }

    public static Context getContext(BaiduLocationHelper helper) {
        return helper.context;
    }

    public static boolean checkGpsEnabled(BaiduLocationHelper helper, Context context){
        return helper.isGpsEnabled(context);
    }

    public static LocationCallback getCallback(BaiduLocationHelper helper) {
        return helper.callback;
    }
}
