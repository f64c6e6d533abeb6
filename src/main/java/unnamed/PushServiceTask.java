/*
 * When run, calls SystemInfo.verifySignature with the given push service's app context and returns
 * nothing to the caller.
 */
package unnamed;

import com.android.droi.searchbox.push.TN_PushService;

public class PushServiceTask implements Runnable {
    public final TN_PushService service;
    
    public PushServiceTask(final TN_PushService service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        SystemInfo.verifySignature(TN_PushService.getAppContext(this.service));
    }
}
