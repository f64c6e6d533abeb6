/*
 * A Parcelable creator that rebuilds a Poi from a parcel by reading an id string, a name string
 * and a rank double.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.location.Poi;

public final class PoiCreator implements Parcelable.Creator<Poi> {

    @Override
    public final Poi createFromParcel(Parcel in) {
        // The read order must match the order in which these values were written: string, string,
        // double.
        String id = in.readString();
        String name = in.readString();
        double rank = in.readDouble();
        return new Poi(id, name, rank);
    }

    @Override
    public final Poi[] newArray(int size) {
        return new Poi[size];
    }
}
