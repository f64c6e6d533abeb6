/*
 * Binder interface for a download service. It can look up a service binder by id, send a
 * statistics record, and ask whether a given string is enabled. Each call can throw
 * RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDownloadService extends IInterface {
    IBinder getService(int id) throws RemoteException;

    void reportStats(String ubc, String act, String value, int attr, int duration, int id, String currentAct, int appVersion, int apiLevel, int key, int pro) throws RemoteException;

    boolean isEnabled(String s) throws RemoteException;
}
