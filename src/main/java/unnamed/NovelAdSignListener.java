/*
 * Links the sign view's two callbacks to the host's download state controller: a pauses it and b
 * resumes it.
 */
package unnamed;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerSignView;

import novel.sdk.core.ad.inner.widget.sub.NovelAdHost;

public class NovelAdSignListener implements NovelAdInnerSignView.a {

    public final NovelAdHost host;

    public NovelAdSignListener(NovelAdHost host) {
        this.host = host;
    }

    @Override
    public void a() {
        // The controller is read from the host on each call, so while it is null the callback does
        // nothing.
        DownloadStateController controller = this.host.downloadState;
        if (controller != null) {
            controller.pause();
        }

    }

    @Override
    public void b() {
        DownloadStateController controller = this.host.downloadState;
        if (controller != null) {
            controller.resume();
        }

    }
}
