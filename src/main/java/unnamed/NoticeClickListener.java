/*
 * Forwards a click on the reader's top notice view to that view's noticeListener. The listener is
 * read at click time, so one set after construction is still used; with no listener the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.reader.widget.NovelReaderTopNoticeBaseView;

public class NoticeClickListener implements View.OnClickListener {
    public final NovelReaderTopNoticeBaseView view;

    public NoticeClickListener(NovelReaderTopNoticeBaseView nova) {
        this.view = nova;
    }

    @Override
    public void onClick(View view) {
        NovelReaderTopNoticeBaseView.NoticeListener l = this.view.noticeListener;
        if (l != null) {
            l.onNoticeClick();
        }
    }
}
