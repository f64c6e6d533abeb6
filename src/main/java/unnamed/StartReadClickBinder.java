/*
 * Runnable that attaches the start-reading click listener to the large start-read view when it
 * runs; the listener receives this binder.
 */
package unnamed;

import com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailStartReadViewLarge;

public class StartReadClickBinder implements Runnable {
	public final NovelBookDetailStartReadViewLarge startReadView;
	public final BookDetailInfo listener;

	public StartReadClickBinder(NovelBookDetailStartReadViewLarge startReadView, BookDetailInfo listener) {
		this.startReadView = startReadView;
		this.listener = listener;
	}

	@Override
	public void run() {
		startReadView.setOnClickListener(new StartReadClickListener(this));
	}
}
