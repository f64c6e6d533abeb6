/*
 * Click listener that reports a tap on a novel guide to the shared NovelGuideManager. It passes
 * along its activity, guide data and delete flag, with false as the second argument.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import app.core.novel.guide.NovelGuideData;

public class FloatGuideClickListener implements View.OnClickListener {
    public final boolean isDelete;
    public final NovelFloatGuideActivity activity;
    public final NovelGuideData value;

    public FloatGuideClickListener(NovelFloatGuideActivity activity, NovelGuideData value, boolean isDelete) {
        this.activity = activity;
        this.value = value;
        this.isDelete = isDelete;
    }

    @Override
    public void onClick(View view) {
        NovelGuideManager.getInstance().onGuideClick(this.activity, false, this.value, this.isDelete);
    }
}
