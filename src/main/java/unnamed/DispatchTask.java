/*
 * Runnable that defers one dispatch: when run, it passes the stored target router, request code
 * and params to that router's handler.
 */
package unnamed;

import java.util.Map;

public class DispatchTask implements Runnable {
    public final DataRouter target;
    public final int requestCode;
    public final Map params;

    public DispatchTask(RouterHost host, DataRouter target, int requestCode, Map params) {
        this.target = target;
        this.requestCode = requestCode;
        this.params = params;
    }

    @Override
    public void run() {
        // Target and its handler must be non-null by the time this runs.
        this.target.handler.dispatch(this.target, this.requestCode, this.params);
    }
}
