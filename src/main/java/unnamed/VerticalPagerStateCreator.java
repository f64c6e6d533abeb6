/*
 * Creator callbacks for VerticalViewPager.g: createFromParcel builds a g from the parcel with the
 * given class loader, and newArray allocates a g[] of the requested size.
 */
package unnamed;

import android.os.Parcel;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

import com.bytedance.sdk.dp.core.view.VerticalViewPager;

public final class VerticalPagerStateCreator
        implements ParcelableCompatCreatorCallbacks {
    public VerticalViewPager.g createState(Parcel parcel, ClassLoader classLoader) {
        return new VerticalViewPager.g(parcel, classLoader);
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return createState(parcel, classLoader);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns a typed g[] with every slot null, as the parcel framework expects before it
        // fills the array.
        return newStateArray(size);
    }

    public VerticalPagerStateCreator() {
    }

    public VerticalViewPager.g[] newStateArray(int size) {
        return new VerticalViewPager.g[size];
    }
}
