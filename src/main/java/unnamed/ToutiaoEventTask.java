/*
 * Runnable that sends the named event through HttpTaskHelper.send, with params turned into a
 * string by toString and null for the next two arguments. params must be non-null when run
 * executes.
 */
package unnamed;

import org.json.JSONObject;

public class ToutiaoEventTask implements Runnable{

    public final FeedAdapter client;
    public final String eventName;
    public final JSONObject params;

    public ToutiaoEventTask(FeedAdapter client, String eventName, JSONObject params) {
        this.client = client;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
        HttpTaskHelper.send(eventName,params.toString(),null,null,"ToutiaoNews");
    }
}
