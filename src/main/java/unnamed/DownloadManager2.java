/*
 * Front end to a self-update service plus an in-process downloader. The static helpers start
 * UpdateSelfService, each with its own startFlag. The instance owns an HttpManager that reports to
 * downloadListener, a Wi-Fi lock and a handler on the main looper. It also keeps a name-keyed map
 * of observers that every method here accesses while holding the map's own lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.update.UpdateMonitor;

import java.util.HashMap;

public class DownloadManager2 {
    public WifiManager.WifiLock wifiLock;
    public Context context = null;
    public Handler handler = null;
    public HttpManager downloader = null;
    /**
     * Keyed by a caller-chosen name; registering the same name again replaces the earlier
     * observer.
     */
    public final HashMap<String, DownloadObserver> observers = new HashMap<>();
    /**
     * Field initializers run before the constructor body, so the HttpManager built there receives
     * an already created listener.
     */
    public final DownloadListener downloadListener = new DownloadListenerImpl(this);

    /**
     * Receivers of download results: a final code and progress as current out of total.
     */
    public interface DownloadObserver {
        void onFinished(int code);

        void onProgress(int current, int total);
    }

    /**
     * Starts the service with flag 4001 only when saved download info exists and its size equals
     * Util.getTotalSize. Example: size 1024 and total 1024 start it, size 512 does nothing.
     */
    public static void checkDownloadSize(Context context) {
        if (Util.getDownloadInfo(context) != null && Util.getDownloadInfo(context).size == Util.getTotalSize(context)) {
            SearchLog.v("DownManager", "Util.getDownloadInfo(context).totalSize ==" + Util.getTotalSize(context));
            Intent intent = new Intent(context, UpdateSelfService.class);
            intent.putExtra("startFlag", 4001);
            ServiceStarter.start(context, intent);
        }
    }

    /**
     * Skips the request when saved info has status 2. With no saved info, or with any other
     * status, it starts the service with flag 1001.
     */
    public static void queryUpdate(Context context) {
        if (Util.getDownloadInfo(context) != null && Util.getDownloadInfo(context).status == 2) {
            Log.i("DownManager", "Util.getDownloadInfo(context).state=" + Util.getDownloadInfo(context).status);
            return;
        }
        Intent intent = new Intent(context, UpdateSelfService.class);
        intent.putExtra("startFlag", 1001);
        ServiceStarter.start(context, intent);
        SearchLog.v("DownManager", "updateServiceQueryNew MSG_QUERY_UPDATE");
    }

    /**
     * This and the following static helpers differ only in the startFlag they put on the intent;
     * this class just forwards it to UpdateSelfService.
     */
    public static void requestInstall(Context context) {
        Intent intent = new Intent(context, UpdateSelfService.class);
        intent.putExtra("startFlag", 3006);
        ServiceStarter.start(context, intent);
    }

    public static void startDownload(Context context) {
        Intent intent = new Intent(context, UpdateSelfService.class);
        intent.putExtra("startFlag", 2001);
        ServiceStarter.start(context, intent);
    }

    public static void requestSilentUpdate(Context context) {
        Intent intent = new Intent(context, UpdateSelfService.class);
        intent.putExtra("startFlag", 5001);
        ServiceStarter.start(context, intent);
    }

    public static void requestPause(Context context) {
        Intent intent = new Intent(context, UpdateSelfService.class);
        intent.putExtra("startFlag", 2003);
        ServiceStarter.start(context, intent);
    }

    public static void startMobileDownload(Context context) {
        Intent intent = new Intent(context, UpdateSelfService.class);
        intent.putExtra("startFlag", 2004);
        ServiceStarter.start(context, intent);
    }

    /**
     * The handler is bound to the application's main looper, so its messages run on the main
     * thread whatever thread constructs the manager.
     */
    public DownloadManager2(Context c) {
        this.context = c;
        this.downloader = new HttpManager(this.context, "DownManager", this.downloadListener);
        this.wifiLock = UpdateMonitor.getInstance(this.context).getWifiManager().createWifiLock("com.tallalix.updateself.wifi_lock");
        // Not reference counted: a single release frees the lock however many times it was
        // acquired.
        this.wifiLock.setReferenceCounted(false);
        this.handler = new DownloadHandler(this, c.getApplicationContext().getMainLooper());
    }

    /**
     * These static accessors expose the observer map and the handler to other classes. The methods
     * below lock on this same map object.
     */
    public static HashMap getObservers(DownloadManager2 manager) {
        return manager.observers;
    }

    public static Handler getHandler(DownloadManager2 manager) {
        return manager.handler;
    }

    public void registerObserver(String main, DownloadObserver downloadObserver) {
        synchronized (this.observers) {
            SearchLog.v("DownManager", "registerObserver" + main);
            this.observers.put(main, downloadObserver);
        }
    }

    public void unregisterObserver(String main) {
        synchronized (this.observers) {
            SearchLog.v("DownManager", "registerObserver" + main);
            this.observers.remove(main);
        }
    }

    /**
     * Returns false both for an unknown name and for a name stored with a null observer, because
     * it tests get for null rather than containsKey.
     */
    public boolean isObserverRegistered(String main) {
        boolean registered;
        synchronized (this.observers) {
            SearchLog.v("DownManager", "get registedObserver" + main);
            registered = this.observers.get(main) != null;
        }
        return registered;
    }

    public int getProgress() {
        return this.downloader.queryUpdate();
    }

    public void pause() {
        // Does nothing when no download info is saved.
        UpdateTaskInfo info = Util.getDownloadInfo(this.context);
        if (info != null) {
            // Status 2 is the same value that queryUpdate treats as a reason to skip starting a
            // new query.
            info.status = 2;
            Util.saveDownloadInfo(this.context, info);
            Util.notifyStateChanged(this.context);
            if (info != null) {
                this.downloader.startDownload(info);
            }
        }
    }
}
