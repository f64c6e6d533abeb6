/*
 * Dialog button handler that reports a cancel click, dismisses the dialog and finishes the owning
 * guide activity, in that order.
 */
package unnamed;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final NovelFloatGuideActivity activity;

    public CancelClickListener(NovelFloatGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GuideStat.report("click", "cancel_button");
        dialog.dismiss();
        activity.finish();
    }
}
