package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.android.droi.searchbox.response.BaiduMobBean;
import com.baidu.speech.utils.LogUtil;

import java.util.List;

/**
 * Toggles one dislike reason and keeps the popup's cancel button text in step with whether any
 * reason is selected.
 */
public class DislikeClickListener2 implements View.OnClickListener {

    public final DislikePopup.ReasonViewHolder viewHolder;

    public final DislikePopup.ReasonAdapter holder;
    public final List  reasons;

    public final BaiduMobBean.DislikeReasonsBean reason;

    public DislikeClickListener2(DislikePopup.ReasonAdapter holder, DislikePopup.ReasonViewHolder viewHolder,
                          BaiduMobBean.DislikeReasonsBean reason, List reasons) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.reason = reason;
        this.reasons = reasons;
    }

    @Override
    public void onClick(View v) {
        Resources resources = viewHolder.reasonText.getResources();
        LogUtil.e("tn_dislike", new String[]{"onBindViewHolder-onClick--" + reason.getReason()});
        if (reason.isSelected()) {
            //恢复原样
            reason.setSelected(false);
            viewHolder.reasonText.setBackground(viewHolder.reasonText.getResources().getDrawable(R.drawable.news_dislike_reason_normal));
            viewHolder.reasonText.setTextColor(viewHolder.reasonText.getResources().getColor(R.color.news_dislike_reason_text_normal));

            // The clicked reason is already deselected here, so it is not counted. Every element
            // of reasons must be a DislikeReasonsBean, or the cast fails.
            boolean all = true;
            for (BaiduMobBean.DislikeReasonsBean it : (List<BaiduMobBean.DislikeReasonsBean>) reasons) {
                if (it.isSelected()) {
                    all = false;
                    break;
                }
            }
            // The button returns to the dismiss label only when no reason remains selected.
            if (all) {
                DislikePopup.getCancelButton(holder.popup).setText(resources.getString(R.string.news_dislike_dismissdialog));
            }
            return;
        }
        reason.setSelected(true);
        viewHolder.reasonText.setBackground(resources.getDrawable(R.drawable.news_dislike_reason_selected));
        viewHolder.reasonText.setTextColor(resources.getColor(R.color.news_dislike_reason_text_selected));

        // Selecting any reason always switches the button to the done label.
        DislikePopup.getCancelButton(holder.popup).setText(resources.getString(R.string.news_dislike_done));
    }
}
