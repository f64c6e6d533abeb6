/*
 * Parcelable creator that rebuilds TextInputLayout.SavedState from a parcel, with or without a
 * class loader, and creates typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.textfield.TextInputLayout;

public final class SavedStateCreator5
    implements Parcelable.ClassLoaderCreator<TextInputLayout.SavedState>
{

    public SavedStateCreator5()
    {
    }

    @Override
    public TextInputLayout.SavedState[] newArray(int i)
    {
        return new TextInputLayout.SavedState[i];
    }

    @Override
    public TextInputLayout.SavedState createFromParcel(Parcel parcel, ClassLoader classloader)
    {
        return new TextInputLayout.SavedState(parcel, classloader);
    }

    @Override
    public TextInputLayout.SavedState createFromParcel(Parcel parcel)
    {
        // The overload without a class loader passes null to SavedState's constructor.
        return new TextInputLayout.SavedState(parcel, null);
    }
}
