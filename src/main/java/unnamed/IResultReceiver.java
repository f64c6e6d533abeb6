/*
 * Binder interface for delivering a result code and a Bundle. Stub registers its descriptor so
 * that, within one process, asInterface returns the local object; across processes it wraps the
 * IBinder in ResultReceiverProxy. onTransact answers descriptor queries and handles code 1 by
 * reading the code and an optional Bundle, then delivering them on the receiver's handler or
 * directly.
 */
package unnamed;

import android.novel.support.v4.os.ResultReceiver;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    public static abstract class Stub extends Binder implements IResultReceiver
    {
        public Stub()
        {
            // Attaching the descriptor is what lets queryLocalInterface find this object when
            // caller and stub share a process.
            attachInterface(this, "android.novel.support.v4.os.IResultReceiver");
        }

        public static IResultReceiver asInterface(IBinder ibinder)
        {
            if (ibinder == null)
                return null;
            IInterface iinterface = ibinder.queryLocalInterface("android.novel.support.v4.os.IResultReceiver");
            if (iinterface != null && (iinterface instanceof IResultReceiver))
                return (IResultReceiver)iinterface;
            else
                return new ResultReceiverProxy(ibinder);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
            switch (i)
            {
            // Answers a descriptor query by writing the interface name into the reply.
            case 1598968902:
                parcel1.writeString("android.novel.support.v4.os.IResultReceiver");
                return true;

            case 1:
                // Fails unless the caller wrote the same descriptor first. The parcel then holds
                // the result code, a presence flag and, if that flag is nonzero, the Bundle.
                parcel.enforceInterface("android.novel.support.v4.os.IResultReceiver");
                i = parcel.readInt();
                Bundle bundle;
                if (parcel.readInt() != 0)
                    bundle = (Bundle)Bundle.CREATOR.createFromParcel(parcel);
                else
                    bundle = null;
                // Delivers the result on the receiver's handler when it has one, else directly.
                ResultReceiver receiver = ((ResultReceiver.MyResultReceiver) this).this$0;
                Handler handler = receiver.mHandler;
                if (handler != null)
                    handler.post(receiver.new MyRunnable(i, bundle));
                else
                    receiver.a();
                return true;
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(i, parcel, parcel1, j);
        }
    }
}
