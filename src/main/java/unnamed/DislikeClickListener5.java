/*
 * Click handler that opens the dislike panel anchored at the clicked view, with a selection
 * listener that points back to this handler.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.proguard.aa.b_2;

public class DislikeClickListener5 implements View.OnClickListener {
    public final b_2 holder;

    public DislikeClickListener5(b_2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Nothing is shown unless the object from b_2.f(holder) and both its activity and its
        // dislike listener are non-null.
        if (b_2.f(holder) == null || b_2.f(holder).mActivity == null
                || b_2.f(holder).mDislikeListener == null) {
            return;
        }
        DislikeManager.getInstance().showDislike(b_2.f(holder).mActivity, v, new DislikeSelectListener(DislikeClickListener5.this));
    }
}
