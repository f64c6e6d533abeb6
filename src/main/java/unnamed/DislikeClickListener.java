/*
 * Handles clicks on one dislike-reason row in a popup list. Each click flips the reason's selected
 * flag and restyles the row's text to match. It also updates the popup's cancel button label.
 * Selecting a reason always sets the selected label. Deselecting sets the other label back only
 * when no reason in the list is still selected.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.android.droi.searchbox.data.TN_BaiduBaseItem;
import com.baidu.speech.utils.LogUtil;

import java.util.List;

public class DislikeClickListener implements View.OnClickListener {
    public final DislikePopup.ReasonAdapter holder;
    public final DislikePopup.ReasonViewHolder viewHolder;
    public final TN_BaiduBaseItem.DislikeReasonsBean reason;
    public final List opts;

    public DislikeClickListener(DislikePopup.ReasonAdapter reasonAdapter, DislikePopup.ReasonViewHolder reasonViewHolder, TN_BaiduBaseItem.DislikeReasonsBean dislikeReasonsBean, List list) {
        this.holder = reasonAdapter;
        this.viewHolder = reasonViewHolder;
        this.reason = dislikeReasonsBean;
        this.opts = list;
    }

    @Override
    public void onClick(View view) {
        // These resources come from the row's text view and supply the drawables, colours and
        // strings that are looked up by resource id below.
        Resources resources = this.viewHolder.reasonText.getResources();
        LogUtil.e("tn_dislike", new String[]{"onBindViewHolder-onClick--" + this.reason.getReason()});
        if (this.reason.isSelected()) {
            this.reason.setSelected(false);
            this.viewHolder.reasonText.setBackground(this.viewHolder.reasonText.getResources().getDrawable(2131232514));
            this.viewHolder.reasonText.setTextColor(this.viewHolder.reasonText.getResources().getColor(2131100628));
            boolean noneSelected = true;
            // The current reason was deselected just above, so this scan only finds other reasons
            // that are still selected.
            for (TN_BaiduBaseItem.DislikeReasonsBean dislikeReasonsBean : (List<TN_BaiduBaseItem.DislikeReasonsBean>) this.opts) {
                if (dislikeReasonsBean.isSelected()) {
                    noneSelected = false;
                    break;
                }
            }
            if (noneSelected) {
                // The label changes back only once the last selection has been cleared.
                DislikePopup.getCancelButton(this.holder.popup).setText(resources.getString(2131821948));
            }
        } else {
            // No scan is needed when selecting, because at least one reason is now selected.
            this.reason.setSelected(true);
            this.viewHolder.reasonText.setBackground(resources.getDrawable(2131232515));
            this.viewHolder.reasonText.setTextColor(resources.getColor(2131100627));
            DislikePopup.getCancelButton(this.holder.popup).setText(resources.getString(2131820828));
        }
    }
}
