/*
 * Reacts to a book-action result by building a shelf item from the start-read parameters and
 * starting text-to-speech playback of its chapter. The parameters and source string are fixed at
 * construction. onResult turns the doc id into a book id and asks the TTS repository for chapter
 * info. It then loads that info, hands it to the player, records the play source and refreshes the
 * comment cache.
 */
package unnamed;

import app.core.novel.reader.NovelChapterInfo;
import app.core.novel.tts.player.control.PlayerManager;

public final class AddBookCallback extends BookActionHelper.Callback {
    public final BookDetailStartReadParams params;
    public final String source;

    public AddBookCallback(BookDetailStartReadParams bookDetailStartReadParams, String str) {
        this.params = bookDetailStartReadParams;
        this.source = str;
    }

    @Override
    public void onResult(Object obj) {
        Boolean added = (Boolean) obj;
        String docId = this.params.getDocId();
        String extraInfo = this.params.getExtraInfo();
        String bookName = this.params.getBookName();
        String author = this.params.getAuthor();
        String coverUrl = this.params.getCoverUrl();
        String chapterId = this.params.getChapterId();
        String bookId = CommentCache.toBookId(docId);
        BookShelfItem bookShelfItem = new BookShelfItem();
        bookShelfItem.sourceFlag = "0";
        // Both string ids go through parseLongSafe, because the shelf item stores them as longs.
        bookShelfItem.gid = NovelUtility.parseLongSafe(bookId);
        bookShelfItem.bookName = bookName;
        bookShelfItem.coverUrl = coverUrl;
        bookShelfItem.author = author;
        bookShelfItem.chapterId = NovelUtility.parseLongSafe(chapterId);
        NovelChapterInfo chapterInfo = TtsBookRepository.getInstance().createChapterInfo(bookShelfItem);
        // If no chapter info can be created, nothing is played and no source is recorded.
        if (chapterInfo != null) {
            // A negative chapter index is clamped to 0 before loading, so -1 becomes 0.
            if (chapterInfo.chapterIndex < 0) {
                chapterInfo.chapterIndex = 0;
            }
            NovelChapterInfo loadedInfo = TtsBookRepository.getInstance().loadChapterInfo(chapterInfo);
            PlayerManager.getInstance().play(loadedInfo);
            // The source is stored on the tracker only after play has been requested for this
            // chapter.
            PlaySourceTracker.getInstance().source = this.source;
            CommentCache.refresh();
        }
    }
}
