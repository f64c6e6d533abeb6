/*
 * Base for location callbacks: subclasses must handle received locations, while failure and status
 * callbacks do nothing unless overridden.
 */
package unnamed;

import com.baidu.location.BDLocation;

public abstract class LocationListener
{

    public LocationListener()
    {
    }

    public abstract void onReceiveLocation(BDLocation bdlocation);

    public void onFailure(int i, int j, String s)
    {
    }

    public void onStatus(String s, int i)
    {
    }
}
