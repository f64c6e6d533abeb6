/*
 * Routes a tap to the end frame view's download action; the tapped view itself is not used.
 */
package unnamed;

import android.view.View;

public class OuterClickListener implements View.OnClickListener {

    public final AdEndFrameView frameView;

    public OuterClickListener(AdEndFrameView adEndFrameView) {
        this.frameView = adEndFrameView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AdEndFrameView.clickDownload(this.frameView);
    }
}
