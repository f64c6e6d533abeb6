/*
 * Parcelable creator that rebuilds PreferenceScreen.SavedState from a parcel and allocates arrays
 * of it, as Android needs when restoring saved view state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.searchbox.story.widget.setting.PreferenceScreen;

public final class SavedStateCreator4 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PreferenceScreen.SavedState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // The array is created with the SavedState element type, not Object, so a cast to that
        // array type succeeds.
        return new PreferenceScreen.SavedState[size];
    }
}
