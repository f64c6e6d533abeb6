/*
 * Looks up the device's last known location from the enabled providers in the order network, GPS,
 * passive, stopping at the first that returns a non-null fix. getLocationString formats that fix
 * as "latitude,longitude" and keeps it in locationString. getLastKnownLocation runs the same
 * lookup and returns the Location itself, or null. getInstance hands out one shared instance built
 * from the first Context passed in.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.speech.utils.LogUtil;

import java.util.List;

public class LocationHelper {
    public final String tag = "TN_LocationUtils";

    /**
     * Created on the first getInstance call; later Context arguments are ignored once it exists.
     */
    public static LocationHelper instance;
    public Context context;
    /**
     * Starts empty and is only overwritten when a fix is found, so a failed lookup returns the
     * last good string or "".
     */
    public String locationString = "";

    public LocationHelper(Context context){
        this.context = context;
    }

    public static LocationHelper getInstance(Context context){
        if(instance == null){
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /**
     * The annotation only silences lint; without location permission the LocationManager calls
     * throw SecurityException at runtime.
     */
    @SuppressLint("MissingPermission")
    public String getLocationString(){
        Location bestLocation = null;
        String locationProvider = "";
        // The LocationManager is fetched on each call rather than kept on the instance.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // getProviders(true) lists only enabled providers, so a disabled GPS is never queried.
        List<String> providers = locationManager.getProviders(true);
        LogUtil.d("zrzr_uc", new String[]{tag + " providers:" + providers});
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
            bestLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            LogUtil.d("zrzr_uc", new String[]{tag + " locationProvider:" + locationProvider + ", location=" + bestLocation});

        }

        // GPS is asked only when the network provider was absent or had no cached fix.
        if (bestLocation == null && providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
            bestLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            LogUtil.d("zrzr_uc", new String[]{tag + " locationProvider:" + locationProvider + ", location=" + bestLocation});
        }

        if (bestLocation == null && providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            //如果是Passive
            locationProvider = LocationManager.PASSIVE_PROVIDER;
            bestLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            LogUtil.d("zrzr_uc", new String[]{tag + " locationProvider:" + locationProvider + ", location=" + bestLocation});
        }

        LogUtil.d("zrzr_uc", new String[]{tag + " 222222 locationProvider:" + locationProvider + ", location=" + bestLocation});

        if (bestLocation != null) {
            // Example: a fix at 39.9, 116.4 gives "39.9,116.4", built from Java's default double
            // formatting.
            locationString = bestLocation.getLatitude() + "," + bestLocation.getLongitude();
            LogUtil.d("zrzr_uc, " + tag + " getLocation locationStr=" + locationString);
        }

        return locationString;
    }

    /**
     * 得到最新的定位坐标信息
     * @return Location
     */
    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation(){
        // Same provider order as getLocationString, but nothing is cached, so the caller sees null
        // when no provider has a fix.
        Location finalLocation = null;
        String locationProvider = "";
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        List<String> providers = locationManager.getProviders(true);
        SearchLog.v("zrzr_uc", tag + " providers:" + providers);
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
            finalLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            SearchLog.v("zrzr_uc", tag + " locationProvider:" + locationProvider + ", location=" + finalLocation);
        }

        if (finalLocation == null && providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
            finalLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            SearchLog.v("zrzr_uc", tag + " locationProvider:" + locationProvider + ", location=" + finalLocation);
        }

        if (finalLocation == null && providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            //如果是Passive
            locationProvider = LocationManager.PASSIVE_PROVIDER;
            finalLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            SearchLog.v("zrzr_uc", tag + " locationProvider:" + locationProvider + ", location=" + finalLocation);
        }

        SearchLog.v("zrzr_uc", tag + " 222222 locationProvider:" + locationProvider + ", location=" + finalLocation);
        return finalLocation;
    }
}
