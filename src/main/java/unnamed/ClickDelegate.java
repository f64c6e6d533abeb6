/*
 * Forwards every click on the view it is attached to into AdEndFrameView.clickDownload for the
 * frame given at construction.
 */
package unnamed;

import android.view.View;

/**
 * 点击  下载
 */
public class ClickDelegate implements View.OnClickListener {
    public final AdEndFrameView frameView;

    public ClickDelegate(AdEndFrameView frameView) {
        this.frameView = frameView;
    }

    @Override
    public void onClick(View view) {
        AdEndFrameView.clickDownload(this.frameView);
    }
}
