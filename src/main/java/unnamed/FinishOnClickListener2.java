/*
 * Click handler that calls finish on the novel floating guide activity it was built with, on every
 * click.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class FinishOnClickListener2 implements View.OnClickListener {
    public final NovelFloatGuideActivity activity;

    public FinishOnClickListener2(NovelFloatGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
