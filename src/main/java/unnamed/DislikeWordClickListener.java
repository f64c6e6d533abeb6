/*
 * Toggles one dislike reason in a popup list. Each click flips the reason's selected flag and
 * restyles its text view to match. The popup's cancel button then shows the confirm text once any
 * reason is selected, and the cancel text again when none is.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.android.droi.searchbox.response.ToutiaoNewsResponse_V2;
import com.baidu.speech.utils.LogUtil;

import java.util.List;

public class DislikeWordClickListener implements View.OnClickListener {
    public final DislikePopup.ReasonAdapter holder;
    public final DislikePopup.ReasonViewHolder viewHolder;
    public final ToutiaoNewsResponse_V2.DataBean.FilterWordsBean filterWord;
    /**
     * The raw list is cast to FilterWordsBean elements when scanned, so it must hold only those.
     */
    public final List filterWords;

    public DislikeWordClickListener(DislikePopup.ReasonAdapter holder,
        DislikePopup.ReasonViewHolder viewHolder,
        ToutiaoNewsResponse_V2.DataBean.FilterWordsBean filterWord, List filterWords) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.filterWord = filterWord;
        this.filterWords = filterWords;
    }

    @Override
    public void onClick(View v) {
        Resources resources = viewHolder.reasonText.getResources();
        LogUtil.e("tn_dislike", "onBindViewHolder-onClick--" +
            filterWord.getName());
        // Deselect branch: the reason goes back to the plain background and CT10 text colour.
        if (filterWord.isIs_selected()) {
            filterWord.setIs_selected(false);
            viewHolder.reasonText
                .setBackground(viewHolder.reasonText.getResources().getDrawable(
                    R.drawable.tn_shape_dislike_reason_rect));
            viewHolder.reasonText.setTextColor(
                viewHolder.reasonText.getResources()
                    .getColor(R.color.CT10));
            // The button reverts to the cancel text only if a scan of the whole list finds no
            // reason still selected. For example, with two selected, deselecting one keeps the
            // confirm text.
            boolean canclebutton = true;
            for (ToutiaoNewsResponse_V2.DataBean.FilterWordsBean msgs : (List<ToutiaoNewsResponse_V2.DataBean.FilterWordsBean>) filterWords) {
                if (msgs.isIs_selected()) {
                    canclebutton = false;
                    break;
                }
            }
            if (canclebutton) {
                DislikePopup.getCancelButton(holder.popup).setText(resources.getString(R.string.tn_dislike_cancel));
            }
        } else {
            // Selecting any reason switches the button to the confirm text without scanning the
            // list.
            filterWord.setIs_selected(true);
            viewHolder.reasonText.setBackground(resources.getDrawable(
                R.drawable.tn_shape_dislike_reason_rect_selected));
            viewHolder.reasonText.setTextColor(resources.getColor(R.color.CN103));
            DislikePopup.getCancelButton(holder.popup).setText(resources.getString(R.string.tn_dislike_confirm));
        }
    }
}
