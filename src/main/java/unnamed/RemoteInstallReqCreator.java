/*
 * Parcelable creator that rebuilds RemoteInstallReq from a Parcel through its Parcel constructor;
 * newArray returns an array of null entries of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.android.hms.ppskit.RemoteInstallReq;

public final class RemoteInstallReqCreator implements Parcelable.Creator<RemoteInstallReq> {
    @Override
    public RemoteInstallReq createFromParcel(Parcel parcel) {
        return new RemoteInstallReq(parcel);
    }

    @Override
    public RemoteInstallReq[] newArray(int i) {
        return new RemoteInstallReq[i];
    }
}
