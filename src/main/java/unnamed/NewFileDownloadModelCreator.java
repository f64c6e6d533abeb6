/*
 * Rebuilds a NewFileDownloadModel from a Parcel through the model's Parcel constructor, which must
 * read the fields in the order they were written; newArray returns an array of nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.droi.searchbox.download.NewFileDownloadModel;

public final class NewFileDownloadModelCreator implements Parcelable.Creator<NewFileDownloadModel> {
    @Override
    public NewFileDownloadModel createFromParcel(Parcel source) {
        return new NewFileDownloadModel(source);
    }

    @Override
    public NewFileDownloadModel[] newArray(int size) {
        return new NewFileDownloadModel[size];
    }
}
