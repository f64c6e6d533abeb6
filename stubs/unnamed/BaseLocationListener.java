// Stand-in for the Baidu location SDK's abstract location listener, which no registry serves
// (the app names it BaseLocationListener): receives each located result.
package unnamed;

import com.baidu.location.BDLocation;

public abstract class BaseLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
