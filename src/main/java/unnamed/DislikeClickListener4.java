/*
 * Toggles one dislike reason in a dislike popup when its tag is clicked. Selecting marks the
 * shared bean selected, gives the tag the selected background and text color, and sets the popup's
 * cancel button to one label. Deselecting restores the unselected look. It switches the button
 * back to the other label only when no bean in the full list is still selected.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.android.droi.searchbox.response.TN_UcNewsArticlesItemBean;
import com.baidu.speech.utils.LogUtil;

import java.util.List;

// Listener for dislike tag clicks
public class DislikeClickListener4 implements View.OnClickListener {
    public final DislikePopup.ReasonAdapter parentHolder;
    public final DislikePopup.ReasonViewHolder viewHolder;
    public final TN_UcNewsArticlesItemBean.DislikeInfosBean dislikeInfo;
    public final List<TN_UcNewsArticlesItemBean.DislikeInfosBean> allInfos;

    public DislikeClickListener4(DislikePopup.ReasonAdapter reasonAdapterOfExtends, final DislikePopup.ReasonViewHolder reasonViewHolder, final TN_UcNewsArticlesItemBean.DislikeInfosBean dislikeInfosBean, List<TN_UcNewsArticlesItemBean.DislikeInfosBean> dislikeInfos) {
        this.parentHolder = reasonAdapterOfExtends;
        this.viewHolder = reasonViewHolder;
        this.dislikeInfo = dislikeInfosBean;
        this.allInfos = dislikeInfos;
    }

    @Override
    public void onClick(View view) {
        Resources resources = viewHolder.reasonText.getResources();
        LogUtil.e("tn_dislike", new String[]{"onBindViewHolder-onClick--" + this.dislikeInfo.getMsg()});
        if (this.dislikeInfo.isSelected()) {
            this.dislikeInfo.setSelected(false);
            this.viewHolder.reasonText.setBackground(this.viewHolder.reasonText.getResources().getDrawable(2131232514));
            this.viewHolder.reasonText.setTextColor(this.viewHolder.reasonText.getResources().getColor(2131100628));
            // This starts true and turns false if any bean in allInfos is still selected, so an
            // empty list leaves it true.
            boolean tempIsAllDisLike = true;
            for (TN_UcNewsArticlesItemBean.DislikeInfosBean item : this.allInfos) {
                if (item.isSelected()) {
                    tempIsAllDisLike = false;
                }
            }
            // If other reasons stay selected, the button text is left as it was.
            if (tempIsAllDisLike) {
                DislikePopup.getCancelButton(this.parentHolder.popup).setText(resources.getString(2131821948));
                return;
            }
            return;
        }
        // Selecting always sets the button label, whatever state the other beans are in.
        this.dislikeInfo.setSelected(true);
        this.viewHolder.reasonText.setBackground(resources.getDrawable(2131232515));
        this.viewHolder.reasonText.setTextColor(resources.getColor(2131100627));
        DislikePopup.getCancelButton(this.parentHolder.popup).setText(resources.getString(2131820828));
    }
}
