/*
 * Dismiss listener that finishes the guide activity whenever its dialog is dismissed, whatever the
 * cause, so the activity closes together with the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class GuideDismissListener implements DialogInterface.OnDismissListener {

    public final NovelFloatGuideActivity activity;

    public GuideDismissListener(NovelFloatGuideActivity novelFloatGuideActivity) {
        this.activity = novelFloatGuideActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
