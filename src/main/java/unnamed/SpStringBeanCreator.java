/*
 * The Parcelable.Creator for SpStingBean: createFromParcel hands the parcel to the bean's own
 * Parcel constructor, and newArray allocates an empty array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.droi.searchbox.SpStingBean;

public final class SpStringBeanCreator implements Parcelable.Creator<SpStingBean> {
    @Override
    public SpStingBean createFromParcel(Parcel source) {
        return new SpStingBean(source);
    }

    @Override
    public SpStingBean[] newArray(int size) {
        // Slots of the returned array are null until the caller fills them.
        return new SpStingBean[size];
    }
}
