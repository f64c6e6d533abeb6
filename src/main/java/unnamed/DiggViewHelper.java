/*
 * Adds a full-size MultiDiggView to a RelativeLayout or FrameLayout and returns it. The target is
 * either a given group or an activity's content frame. Returns null when b_2.a().b() is false or
 * the target cannot take the view.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.view.digg.MultiDiggView;

public class DiggViewHelper {

    @Nullable
    public static MultiDiggView attachToActivity(Activity activity) {
        if (!com.bytedance.sdk.dp.core.view.digg.b_2.a().b()) {
            return null;
        }
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        ViewGroup contentFrame = (ViewGroup) activity.findViewById(android.R.id.content);
        return attachToGroup(contentFrame);
    }

    public static boolean isSupportedLayout(ViewGroup viewGroup) {
        return viewGroup instanceof RelativeLayout || viewGroup instanceof FrameLayout;
    }

    @Nullable
    public static MultiDiggView attachToGroup(ViewGroup contentFrame) {
        if (!com.bytedance.sdk.dp.core.view.digg.b_2.a().b()) {
            return null;
        }
        // instanceof is false for null, so a null group also returns null here without reaching
        // addView.
        if (!isSupportedLayout(contentFrame)) {
            return null;
        }

        MultiDiggView diggView = new MultiDiggView(contentFrame.getContext());
        // Added last with MATCH_PARENT params, so it covers the group and is drawn above the
        // existing children.
        contentFrame.addView(diggView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return diggView;
    }

}
