/*
 * Routes the two callbacks of an inner ad download button view to the holder's download state
 * controller, tagging each with a different AdButtonPart.
 */
package unnamed;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;
import app.core.novel.feature.ad.download.holder.AdDownloadHolder;
import app.core.novel.feature.stat.type.AdButtonPart;

public class NovelAdDownloadBtnListener implements NovelAdInnerDownloadBtnView.b_2 {

    public final AdDownloadHolder host;

    @Override
    public void a() {
        // The controller is read from the holder on every call and may be null, in which case the
        // event is dropped.
        DownloadStateController controller = host.stateController;
        if (controller != null) {
            controller.handleClick(AdButtonPart.BUTTON, false);
        }
    }

    @Override
    public void b() {
        DownloadStateController controller = host.stateController;
        if (controller != null) {
            controller.handleDefaultClick(AdButtonPart.SUB_TITLE);
        }
    }

    public NovelAdDownloadBtnListener(AdDownloadHolder host) {
        this.host = host;
    }
}
