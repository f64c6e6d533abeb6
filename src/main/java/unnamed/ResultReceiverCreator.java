/*
 * Parcelable creator that rebuilds a ResultReceiver from a parcel through its Parcel constructor
 * and makes typed arrays of the requested size.
 */
package unnamed;

import android.novel.support.v4.os.ResultReceiver;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultReceiverCreator implements Parcelable.Creator<ResultReceiver> {
    @Override
    public ResultReceiver createFromParcel(Parcel in) {
        return new ResultReceiver(in);
    }

    @Override
    public ResultReceiver[] newArray(int size) {
        return new ResultReceiver[size];
    }
}
