/*
 * Parcelable creator for BdAbsSpinner.SavedState: createFromParcel reads a state from the parcel,
 * passing null as the second argument, and newArray returns an array of the given size with null
 * slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.searchbox.story.widget.setting.BdAbsSpinner;

public final class SavedStateCreator2 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new BdAbsSpinner.SavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int i) {
        return new BdAbsSpinner.SavedState[i];
    }
}
