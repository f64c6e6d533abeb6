/*
 * Builds and shows a toast around a prepared LinearLayout, placed by ToastLocation and given a
 * custom window animation. The new Toast is stored in the static ClickableToast.sToast, replacing
 * whatever toast that field held before.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.novelaarmerge.R$dimen;
import com.example.novelaarmerge.R$style;

import novel.core.base.ui.widget.toast.ToastLocation;

public final class ClickableToastRunnable implements Runnable {
    public final LinearLayout mLayout;
    public final Context mContext;
    public final ToastLocation mPosition;
    public final Resources mResources;

    public ClickableToastRunnable(ToastLocation toastLocation, Resources resources, Context context, LinearLayout linearLayout) {
        this.mPosition = toastLocation;
        this.mResources = resources;
        this.mContext = context;
        this.mLayout = linearLayout;
    }

    @Override
    public void run() {
        // 17 is Gravity.CENTER. BOTTOM switches to 81, which is Gravity.BOTTOM |
        // CENTER_HORIZONTAL, raised by the clickable_toast_view_margin_bottom dimension; any other
        // location stays centred with no offset.
        int gravity = 17;
        int yOffset = 0;
        if (ToastLocation.BOTTOM == this.mPosition) {
            gravity = 81;
            yOffset = (int) this.mResources.getDimension(R$dimen.clickable_toast_view_margin_bottom);
        }
        ClickableToast.sToast = new Toast(this.mContext);
        ClickableToast.sToast.setView(this.mLayout);
        ClickableToast.sToast.setGravity(gravity, 0, yOffset);
        Toast toast = ClickableToast.sToast;
        int animationStyle = R$style.highlight_toast_animation;
        // Set the window animation through the toast's hidden TN layout params
        try {
            Object tn = ReflectionUtils.getFieldValue(toast, "mTN");
            if (tn != null) {
                Object params = ReflectionUtils.getFieldValue(tn, "mParams");
                if (params != null && params instanceof WindowManager.LayoutParams) {
                    ((WindowManager.LayoutParams) params).windowAnimations = animationStyle;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ClickableToast.sToast.show();
    }
}
