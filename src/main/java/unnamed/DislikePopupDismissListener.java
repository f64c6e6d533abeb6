/*
 * When the dislike popup is dismissed, removes the overlay view from the popup's container, but
 * only while the popup's mask is enabled; the overlay's child index is logged first.
 */
package unnamed;

import android.widget.PopupWindow;

import com.baidu.speech.utils.LogUtil;

public class DislikePopupDismissListener implements PopupWindow.OnDismissListener {
    public final DislikePopup owner;

    public DislikePopupDismissListener(DislikePopup tn_DislikePopWindow) {
        this.owner = tn_DislikePopWindow;
    }

    @Override
    public void onDismiss() {
        if (DislikePopup.isMaskEnabled(owner)) {
            int index = DislikePopup.getContainer(owner).indexOfChild(DislikePopup.getOverlayView(owner));
            LogUtil.d("tn_dislike", new String[]{"TN_DislikePopWindow onDismiss indexOfChild=" + index});
            // indexOfChild returns -1 when the overlay is not in the container, for example if it
            // was already removed, and then removal is skipped.
            if (index != -1) {
                DislikePopup.getContainer(owner).removeView(DislikePopup.getOverlayView(owner));
            }
        }

    }
}
