/*
 * A Runnable that calls getConfig on the ConfigManager2 instance for the application and drops the
 * result. Any parsing or caching happens inside that call.
 */
package unnamed;

import com.android.droi.searchbox.Search_Box_Application;

/**
 * Started by the Application once consent is given: reads the stored server config off the main
 * thread, so the first screen finds it parsed.
 */
public class BackgroundInitTask implements Runnable {
    public final Search_Box_Application application;

    public BackgroundInitTask(Search_Box_Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        ConfigManager2.getInstance(application).getConfig();
    }
}
