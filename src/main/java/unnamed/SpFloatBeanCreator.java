/*
 * The Parcelable.Creator for SpFloatBean: createFromParcel hands the parcel to the bean's own
 * Parcel constructor, and newArray allocates an empty array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.droi.searchbox.SpFloatBean;

public final class SpFloatBeanCreator implements Parcelable.Creator<SpFloatBean> {
    @Override
    public SpFloatBean createFromParcel(Parcel source) {
        return new SpFloatBean(source);
    }

    @Override
    public SpFloatBean[] newArray(int size) {
        // Slots of the returned array are null until the caller fills them.
        return new SpFloatBean[size];
    }
}
