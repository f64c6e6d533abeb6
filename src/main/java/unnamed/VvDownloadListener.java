/*
 * Implements NovelAdVvBottomDownloadBtnView.a with no members of its own; the constructor ignores
 * its VvAdHost argument.
 */
package unnamed;

import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;

public class VvDownloadListener implements NovelAdVvBottomDownloadBtnView.a {
    public VvDownloadListener(VvAdHost vv) {
    }
}
