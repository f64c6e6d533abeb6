/*
 * Click listener for a top view that calls b with a fixed key on the object that q0.b returns for
 * the view's context, then sends a timed click statistic for the reader-setting banner.
 */
package unnamed;

import android.view.View;

import c.c.j.r.a.q0;

import com.baidu.searchbox.novel.reader.widget.NovelReaderMultyRoleTtsTopView;

public class VipBannerClickListener implements View.OnClickListener {
    public final NovelReaderMultyRoleTtsTopView topView;

    public VipBannerClickListener(NovelReaderMultyRoleTtsTopView topView) {
        this.topView = topView;

    }

    @Override
    public void onClick(View v) {
        q0.b(topView.getContext()).b("memberReaderTTS");
        NovelUtils.sendTimedStat("novel", "click", "reader_setting", "AIrole_vipbanner", null);

    }
}
