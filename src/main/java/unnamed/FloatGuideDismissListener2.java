/*
 * When the guide dialog is dismissed, finishes the hosting activity. It then tells the guide
 * helper that the guide ended, passing false and the source string given at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class FloatGuideDismissListener2 implements DialogInterface.OnDismissListener {
    public final NovelFloatGuideActivity activity;
    public final String source;

    public FloatGuideDismissListener2(NovelFloatGuideActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
        FloatGuideHelper.getInstance().onGuideFinished(false, source);
    }
}
