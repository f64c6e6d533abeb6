/*
 * Parcelable creator that rebuilds an SpLongBean through its Parcel constructor and allocates
 * typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.droi.searchbox.SpLongBean;

public final class SpLongBeanCreator implements Parcelable.Creator<SpLongBean> {

    @Override
    public SpLongBean createFromParcel(Parcel parcel) {
        return new SpLongBean(parcel);
    }

    @Override
    public SpLongBean[] newArray(int size) {
        return new SpLongBean[size];
    }
}
