/*
 * Lets the framework rebuild TwoStatePreference.SavedState from a Parcel. Because it implements
 * the raw Parcelable.Creator, both methods return Object and callers cast.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.searchbox.story.widget.setting.TwoStatePreference;

/**
 * Parcelable creator for TwoStatePreference.SavedState. newArray returns a typed array so the
 * framework's cast succeeds.
 */
public final class TwoStateSavedStateCreator implements Parcelable.Creator {
    /**
     * 从Parcel中创建SavedState实例
     * @param parcel 包含序列化saved state数据的Parcel对象
     * @return SavedState 恢复后的saved state实例
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // The SavedState constructor must read values in the order they were written to the
        // parcel.
        return new TwoStatePreference.SavedState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new TwoStatePreference.SavedState[size];
    }
}
