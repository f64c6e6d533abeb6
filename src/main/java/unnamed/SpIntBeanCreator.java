/*
 * Parcelable.Creator for SpIntBean: createFromParcel delegates to SpIntBean's Parcel constructor,
 * and newArray allocates a null-filled array of the given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.droi.searchbox.SpIntBean;

public final class SpIntBeanCreator implements Parcelable.Creator<SpIntBean> {
    @Override
    public SpIntBean createFromParcel(Parcel source) {
        return new SpIntBean(source);
    }

    @Override
    public SpIntBean[] newArray(int size) {
        return new SpIntBean[size];
    }
}
