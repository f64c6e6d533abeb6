/*
 * Runnable that refreshes the lite reader's chapter title bar and extra info strip. It recolours
 * them from the active host, then fills in the title, a shortened extra title, a day or night
 * cover image and a click target from the chapter source. Two near-identical paths choose the
 * chapter: one uses the view's current chapter, and the other uses a chapter position that is
 * located on demand when missing. A non-negative chapterIndex overrides either choice. Any
 * Exception thrown inside run is caught and printed.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ChapterInfoUpdater implements Runnable {
    public final LiteReaderView readerView;
    /**
     * A value of zero or more names the chapter to show. A negative value keeps the chapter the
     * view chose.
     */
    public final int chapterIndex;

    public ChapterInfoUpdater(LiteReaderView owner, int chapterIndex) {
        this.readerView = owner;
        this.chapterIndex = chapterIndex;
    }

    @Override
    public void run() {
        try {
            ReaderHost host = (ReaderHost) ActiveReaderHolder.current;
            // Colours are applied only when a reader host is active. The text is still filled in
            // without a host.
            if (host != null) {
                readerView.chapterTitleView.setBackgroundColor(host.getBackgroundColor());
                readerView.extraTitleView.setBackgroundColor(host.getBackgroundColor());
                readerView.extraInfoLayout.setBackgroundColor(ReaderSettings.getInfoBackgroundColor(readerView.getContext()));
                // Night mode takes the host's text colour, and day mode uses a fixed translucent
                // black.
                if (ReaderSettings.isNightMode()) {
                    readerView.chapterTitleView.setTextColor(host.getTextColor());
                    readerView.extraTitleView.setTextColor(host.getTextColor());
                } else {
                    readerView.chapterTitleView.setTextColor(Color.parseColor("#8a000000"));
                    readerView.extraTitleView.setTextColor(Color.parseColor("#8a000000"));
                }
            }
            // The current-chapter path needs the current chapter, the title view and the chapter
            // position to be non-null, or it shows nothing.
            if (readerView.useChapterPosition) {
                if (readerView.currentChapter == null || readerView.chapterTitleView == null || readerView.chapterPosition == null) {
                    return;
                }
                // Without a loaded chapter source, no title or extra info is set.
                engine.book.data.common.source.ChapterSource cache = ChapterSourceHolder.getInstance().chapterSource;
                if (cache == null) {
                    return;
                }
                // A source of another type throws ClassCastException here, and the outer catch
                // absorbs it.
                ChapterSourceImpl chapterPageCache = (ChapterSourceImpl) cache;
                String currentTitle = chapterPageCache.getChapterTitle(readerView.currentChapter.chapterIndex);
                ChapterExtraInfo currentInfo = chapterPageCache.getExtraInfo(readerView.currentChapter.chapterIndex);
                // An explicit index replaces the title and info already looked up for the current
                // chapter.
                if (chapterIndex >= 0) {
                    currentTitle = chapterPageCache.getChapterTitle(chapterIndex);
                    currentInfo = chapterPageCache.getExtraInfo(chapterIndex);
                }
                readerView.chapterTitleView.setText(currentTitle);
                // The state view is set to 0 as soon as the title is shown, before the extra info
                // is checked.
                readerView.stateView.setState(0);
                // With no extra info title, the strip keeps its previous text, cover and click
                // listener.
                if (currentInfo == null || TextUtils.isEmpty(currentInfo.title)) {
                    return;
                }
                String clickTarget;
                String extraTitle = currentInfo.title;
                int len = extraTitle.length();
                // Titles longer than 8 characters keep their first 7 characters plus "...", so a
                // 10-character title shows 7 characters and an ellipsis. Exactly 8 characters are
                // shown unchanged.
                if (len > 8) {
                    extraTitle = currentInfo.title.substring(0, 7) + "...";
                }
                readerView.extraTitleView.setText(extraTitle);
                if (readerView.coverView != null) {
                    // The cover URL is chosen by night mode. It is applied only when the cover is
                    // a UrlImageView and that URL is non-empty.
                    if (ReaderSettings.isNightMode()) {
                        if ((readerView.coverView instanceof UrlImageView) && !TextUtils.isEmpty(currentInfo.nightCoverUrl)) {
                            ((UrlImageView) readerView.coverView).setImageURI(currentInfo.nightCoverUrl);
                        }
                    } else if ((readerView.coverView instanceof UrlImageView) && !TextUtils.isEmpty(currentInfo.coverUrl)) {
                        ((UrlImageView) readerView.coverView).setImageURI(currentInfo.coverUrl);
                    }
                }
                clickTarget = currentInfo.clickTarget;
                // This path installs a ChapterInfoClickListener, while the position path below
                // installs a PositionInfoClickListener.
                readerView.extraInfoLayout.setOnClickListener(new ChapterInfoClickListener(this, clickTarget));
                return;
            }
            // The position path locates the chapter position from the book info, but only when no
            // position is set yet and a locator exists.
            if ((readerView.chapterPosition == null) && readerView.chapterLocator != null) {
                readerView.chapterPosition = readerView.chapterLocator.locate(readerView.bookInfo);
            }
            // From here the steps mirror the current-chapter path, using the position's chapter
            // index instead.
            if ((readerView.chapterTitleView == null) || readerView.chapterPosition == null) {
                return;
            }
            engine.book.data.common.source.ChapterSource cache = ChapterSourceHolder.getInstance().chapterSource;
            if (cache == null) {
                return;
            }
            ChapterSourceImpl chapterPageCache = (ChapterSourceImpl) cache;
            String currentTitle = chapterPageCache.getChapterTitle(readerView.chapterPosition.chapterIndex);
            ChapterExtraInfo currentInfo = chapterPageCache.getExtraInfo(readerView.chapterPosition.chapterIndex);
            if (chapterIndex >= 0) {
                currentTitle = chapterPageCache.getChapterTitle(chapterIndex);
                currentInfo = chapterPageCache.getExtraInfo(chapterIndex);
            }
            readerView.chapterTitleView.setText(currentTitle);
            readerView.stateView.setState(0);
            if (currentInfo == null || TextUtils.isEmpty(currentInfo.title)) {
                return;
            }
            String clickTarget;
            String extraTitle = currentInfo.title;
            int len = extraTitle.length();
            if (len > 8) {
                extraTitle = currentInfo.title.substring(0, 7) + "...";
            }
            readerView.extraTitleView.setText(extraTitle);
            if (readerView.coverView != null) {
                if (ReaderSettings.isNightMode()) {
                    if (readerView.coverView instanceof UrlImageView && !TextUtils.isEmpty(currentInfo.nightCoverUrl)) {
                        ((UrlImageView) readerView.coverView).setImageURI(currentInfo.nightCoverUrl);
                    }
                } else if (readerView.coverView instanceof UrlImageView && !TextUtils.isEmpty(currentInfo.coverUrl)) {
                    ((UrlImageView) readerView.coverView).setImageURI(currentInfo.coverUrl);
                }
            }
            clickTarget = currentInfo.clickTarget;
            readerView.extraInfoLayout.setOnClickListener(new PositionInfoClickListener(this, clickTarget));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
