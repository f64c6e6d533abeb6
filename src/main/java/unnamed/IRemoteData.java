package unnamed;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface with a single call that returns a bitmap.
 */
public interface IRemoteData extends IInterface 
{
	public static abstract class Stub extends Binder implements IRemoteData 
	{ 
		public Stub()
		{
			// Registers the descriptor, so asInterface in the same process returns this object.
			attachInterface(this, "com.tallalix.launcher.IRemoteData");
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			// transaction 1: answers the proxy's getIcon with no exception, then a flag and the bitmap
			case 1:
				data.enforceInterface("com.tallalix.launcher.IRemoteData");
				Bitmap _result = this.getIcon();
				reply.writeNoException();
				if (_result != null) {
					reply.writeInt(1);
					_result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else { reply.writeInt(0); }
				return true;
			}
			// The descriptor query and unknown codes are passed to Binder.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IRemoteData 
		{
			public IBinder remote;
			public Proxy(IBinder remote) 
		    {
		      this.remote = remote; 
		    }
		    
			@Override
			public IBinder asBinder() {
				return remote;
			}

			
		
			@Override
			public Bitmap getIcon() throws RemoteException {

				// 定义parcel
		
		
				Parcel _data = Parcel.obtain();

				Parcel _reply = Parcel.obtain();

		
				Bitmap _result;

		
				try {

		
					// The token has to match the descriptor checked in asInterface and on the
					// remote side.
					_data.writeInterfaceToken("com.tallalix.launcher.IRemoteData");

					// transaction 1: fetch the bitmap
					remote.transact(1, _data, _reply, 0);

					_reply.readException();

					// A nonzero int means a parcelled bitmap follows. Zero means null.
					if (0 != _reply.readInt()) {

					
				_result = Bitmap.CREATOR.createFromParcel(_reply);

		
					} else { _result = null; }

		
				} finally {

		
					// Both parcels are recycled even when transact throws.
					_reply.recycle();

		
					_data.recycle();

		
				}

		
				return _result;

		
			}
		}
		/**
		  * Cast an IBinder object into an IRemoteData interface, generating
		  * a proxy if needed.
		  */
		 public static IRemoteData asInterface(IBinder obj) {
		 
		 
		  if (obj == null) { return null; }
		 
		  // In the same process the local object is returned instead of a proxy.
		  IInterface iin = obj.queryLocalInterface("com.tallalix.launcher.IRemoteData");
		  if (iin != null && iin instanceof IRemoteData) { return (IRemoteData) iin; }
		 
		 
		  return new Proxy(obj); 
		 }
	}
	
	public Bitmap getIcon() throws RemoteException;
}
