/*
 * Recreates SpBooleanBean objects from a Parcel, as the Parcelable contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.droi.searchbox.SpBooleanBean;

public final class SpBooleanBeanCreator implements Parcelable.Creator<SpBooleanBean> {
    @Override
    public final SpBooleanBean createFromParcel(Parcel in) {
        return new SpBooleanBean(in);
    }

    @Override
    public final SpBooleanBean[] newArray(int size) {
        // The new array's slots are all null.
        return new SpBooleanBean[size];
    }
}
