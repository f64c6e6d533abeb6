/*
 * Captures a location and its LocationHandler so that the static handleLocation call with both can
 * run later on whatever thread runs this.
 */
package unnamed;

import android.location.Location;

public class LocationRunnable implements Runnable
{
    public final Location location;
    public final LocationHandler owner;
    
    public LocationRunnable(final LocationHandler owner, final Location location) {
        this.owner = owner;
        this.location = location;
    }
    
    @Override
    public void run() {
        LocationHandler.handleLocation(this.owner, this.location);
    }
}
