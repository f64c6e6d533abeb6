/*
 * Wraps an IBinder so it can serve as an IResultReceiver; asBinder hands back the wrapped binder
 * unchanged.
 */
package unnamed;

import android.os.IBinder;

public class BinderHolder implements IResultReceiver {
    public IBinder mRemote;
    
    public BinderHolder(IBinder binder) {
        mRemote = binder;
    }
    
    public IBinder asBinder() {
        return mRemote;
    }
}
