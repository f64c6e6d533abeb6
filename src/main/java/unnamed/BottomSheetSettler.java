/*
 * Runnable that, when run, passes the stored view and integer state to the behavior's a method;
 * all three values are fixed at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetSettler implements Runnable {
    public final BottomSheetBehavior behavior;
    public final int state;
    public final View view;

    public BottomSheetSettler(BottomSheetBehavior behavior, View view, int state) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
    }

    @Override
    public void run() {
        this.behavior.a(this.view, this.state);
    }
}
