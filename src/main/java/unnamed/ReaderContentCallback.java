/*
 * Wrapper around a reader content listener that forwards loaded content and load errors. In page
 * mode 0 it also schedules a content-shown runnable, sends a content-show statistic, and reports
 * chapter errors to the lite reader view. It sends the start-reading performance event only once
 * per process.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import java.util.List;

import org.geometerplus.fbreader.book.Book;

import app.novel.core.reader.stat.ReaderStatEvent;
import app.novel.core.reader.stat.ReaderStatManager;
import engine.reader.core.book.page.PageItem;

public class ReaderContentCallback implements ListSource.ListListener {
	public final int chapterIndex;
	public final int pageMode;
	public final LiteReaderView readerView;
	public final ListSource.ListListener delegate;

	@Override
	public void onContentLoaded(List<PageItem> contents) {
		// With no delegate, nothing runs at all, including the statistics and error handling
		// below.
		if (null == delegate) {
			return;
		}

		delegate.onContentLoaded(contents);
		if (pageMode == 0) {
			// The runnable gets this callback and runs 300 ms after the content arrives, on the UI
			// thread.
			ThreadUtils.postOnUiThreadDelayed(new ReaderContentShownRunnable(this), 300L);

			ReaderManager.getInstance().init();
			// The cid stays empty when ReaderSettings has no chapter at chapterIndex, and the
			// statistic is still sent.
			String cid = "";
			ChapterList.Chapter chapter = ReaderSettings.getChapter(chapterIndex);
			if (chapter != null) {
				cid = chapter.cid;
			}
			ReaderUbcStat.onEvent("1024", "show", "reader_content", "operating", "", cid, "textlink");
		}

		// 首次拿到章节内容时上报开始阅读的性能事件
		if (ReaderSettings.getReaderSetting() != null) {
			ReaderManager readerManager = ReaderManager.getInstance();
			Book book = readerManager.currentBook;
			if (book != null) {
				StatisticAgent statisticAgent = ReaderStatManager.sInstance.statisticAgent;
				// The static startReaderReported flag is set right after the event is sent, so
				// later chapter loads skip it. If the settings, current book or agent is null, the
				// flag stays false and the next load tries again.
				if (statisticAgent != null && !ReaderPerformance.startReaderReported) {
					statisticAgent.onEvent(ReaderStatEvent.EVENT_READER_PERFORMANCE_START_READER, System.currentTimeMillis() + "", book.getId() + "", book.getChapterId(), "listview", "ready");
					ReaderPerformance.startReaderReported = true;
				}
			}
		}


	}

	@Override
	public void onContentError(String msg) {
		if (null == delegate) {
			return;
		}
		delegate.onContentError(msg);

		// Only page mode 0 tells the lite reader view which chapter failed; other modes just
		// forward the message.
		if (pageMode == 0) {
			readerView.onChapterLoadError(chapterIndex);
		}

	}

	public ReaderContentCallback(final LiteReaderView readerView, final ListSource.ListListener delegate, final int pageMode, final int chapterIndex) {
		this.readerView = readerView;
		this.delegate = delegate;
		this.pageMode = pageMode;
		this.chapterIndex = chapterIndex;
	}
}
