/*
 * Parcelable creator that rebuilds NovelBindlerHolder objects from a parcel and makes typed arrays
 * of them when Android unmarshals them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.pyramid.runtime.multiprocess.NovelBindlerHolder;

public final class NovelBindlerHolderCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new NovelBindlerHolder(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new NovelBindlerHolder[size];
    }
}
