/*
 * Ends the guide activity when its dialog is dismissed, so closing the dialog by any means also
 * closes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class FloatGuideDismissListener implements DialogInterface.OnDismissListener {
    public final NovelFloatGuideActivity activity;

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface di) {
        this.activity.finish();
    }

    public FloatGuideDismissListener(NovelFloatGuideActivity activity) {
        this.activity = activity;
    }
}
