/*
 * Thread body for a location client. If LocationClient.h gives null, it passes a new
 * LocationWorker to LocationClient.a. Then it calls start on the result of LocationClient.h when
 * that is not null.
 */
package unnamed;

import com.baidu.location.LocationClient;

public class LocationThread extends Thread {
    public final LocationClient client;

    public LocationThread(LocationClient locationClient) {
        this.client = locationClient;
    }

    @Override
    public void run() {
        if (LocationClient.h(this.client) == null) {
            LocationClient.a(this.client, new LocationWorker(LocationClient.i(this.client), LocationClient.j(this.client), this.client));
        }
        if (LocationClient.h(this.client) != null) {
            LocationClient.h(this.client).start();
        }
    }
}
