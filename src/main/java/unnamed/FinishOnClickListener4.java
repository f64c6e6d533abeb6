/*
 * Click listener that finishes the given story activity, closing that screen whenever the clicked
 * view fires.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.story.PayDownloadCoreStoryActivity;

public class FinishOnClickListener4 implements View.OnClickListener {
    public final PayDownloadCoreStoryActivity activity;
    public FinishOnClickListener4(PayDownloadCoreStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
