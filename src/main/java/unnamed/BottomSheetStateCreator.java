/*
 * Rebuilds a BottomSheetBehavior.SavedState from a Parcel and allocates typed arrays for the
 * Parcelable framework. The one-argument form passes a null class loader, while the two-argument
 * form forwards the loader it is given.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCreator implements Parcelable.ClassLoaderCreator<BottomSheetBehavior.SavedState> {

    @Override
    public BottomSheetBehavior.SavedState[] newArray(int i) {
        return new BottomSheetBehavior.SavedState[i];
    }

    @Override
    public BottomSheetBehavior.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new BottomSheetBehavior.SavedState(parcel, classLoader);
    }

    @Override
    public BottomSheetBehavior.SavedState createFromParcel(Parcel parcel) {
        return new BottomSheetBehavior.SavedState(parcel, null);
    }
}
