/*
 * Bottom-sheet callback that cancels its dialog when the sheet moves to the hidden state, so
 * dragging the sheet away also dismisses the dialog; slide offsets are ignored.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetDialog dialog;

    public DialogSheetCallback(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onStateChanged(@NonNull View view, int newState) {
        // 5: the sheet has been hidden
        if (newState == 5) {
            // Unlike dismiss, cancel also runs the dialog's cancel listener.
            dialog.cancel();
        }
    }

    @Override
    public void onSlide(@NonNull View view, float f) {
    }
}
