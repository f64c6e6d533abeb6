/*
 * Parcelable creator for LottieAnimationView.SavedState. It rebuilds a state from a Parcel through
 * the state's two-argument constructor, passing null as the second argument, and allocates arrays
 * of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.searchbox.novel.lottie.LottieAnimationView;

public final class SavedStateCreator implements Parcelable.Creator<LottieAnimationView.SavedState> {
        public SavedStateCreator() {
        }

        @Override // android.os.Parcelable.Creator
        public LottieAnimationView.SavedState createFromParcel(Parcel parcel) {
            return new LottieAnimationView.SavedState(parcel, null);
        }

        @Override // android.os.Parcelable.Creator
        public LottieAnimationView.SavedState[] newArray(int size) {
            return new LottieAnimationView.SavedState[size];
        }
    }
