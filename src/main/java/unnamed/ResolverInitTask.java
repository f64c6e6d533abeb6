/*
 * Runnable that sets up the resolver registry with the application's content resolver. It calls
 * load, observe, register and sync, in that order, each on the registry singleton.
 */
package unnamed;

import com.android.droi.searchbox.Search_Box_Application;

public class ResolverInitTask implements Runnable {
    public final Search_Box_Application application;

    public ResolverInitTask(Search_Box_Application search_Box_Application) {
        this.application = search_Box_Application;
    }

    @Override // java.lang.Runnable
    public void run() {
        ResolverRegistry.getInstance().load(this.application.getContentResolver());
        ResolverRegistry.getInstance().observe(this.application.getContentResolver());
        ResolverRegistry.getInstance().register(this.application.getContentResolver());
        ResolverRegistry.getInstance().sync(this.application.getContentResolver());
    }
}
