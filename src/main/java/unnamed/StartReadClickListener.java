/*
 * On click, takes the value held by the binder's start-read view. When that value is not null, it
 * calls onReadClick on it with the binder's book detail info.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailStartReadViewLarge;

public class StartReadClickListener implements View.OnClickListener {
    public final StartReadClickBinder holder;

    public StartReadClickListener(StartReadClickBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        BookDetailInfo bookDetailInfo;
        StartReadClickBinder sc = holder;
        NovelBookDetailStartReadViewLarge.a clickListener = sc.startReadView.d;
        // A null value makes the click do nothing; otherwise the value must be a
        // BookDetailReadClickListener2 for the cast to succeed.
        if (clickListener != null) {
            bookDetailInfo = sc.listener;
            ((BookDetailReadClickListener2)clickListener).onReadClick(bookDetailInfo);
        }
    }
}
