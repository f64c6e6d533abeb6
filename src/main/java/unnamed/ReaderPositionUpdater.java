/*
 * Runnable that compares the reader view's current chapter with its last chapter and notifies the
 * view when the position moved. It compares both the indexer position and the chapter index: a
 * change in either calls onChapterSwitched, and a chapter index change also calls
 * onChapterIndexChanged. In voice mode, a chapter change first calls the current host's voice play
 * manager, when one exists.
 */
package unnamed;

import unnamed.PageIndexer;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public class ReaderPositionUpdater implements Runnable {
    public final LiteReaderView readerView;

    public ReaderPositionUpdater(LiteReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public void run() {
        LiteReaderView view = readerView;
        if (view.contentView != null) {
            PageIndexer indexer = view.pageIndexer;
            if (indexer != null && view.currentChapter != null) {
                int currentIndex = indexer.indexOf(view.currentChapter);
                int current = view.currentChapter.chapterIndex;
                // -1 stands for no last chapter, so with a null lastChapter any current chapter
                // index other than -1 counts as changed.
                int lastChapterIndex = -1;
                int lastIndex;
                if (view.lastChapter != null) {
                    lastChapterIndex = view.lastChapter.chapterIndex;
                    lastIndex = view.pageIndexer.indexOf(view.lastChapter);
                } else {
                    lastIndex = -1;
                }
                boolean chapterChanged = lastChapterIndex != current;

                // Example: chapter index 3 both times but indexer positions 4 and 5 calls only
                // onChapterSwitched; chapter 3 to 4 calls both callbacks.
                if (lastIndex != currentIndex || chapterChanged) {
                    if (view.voiceMode) { // 是听书模式

                        if (chapterChanged) { // 章节发生变化
                            ReaderHost vm = (ReaderHost) AndroidVMUtils.current;
                            if (vm != null) {
                                VoicePlayManager tts;
                                tts = vm.voicePlayManager;
                                if (tts != null) {
                                    tts.o();
                                }
                            }

                        }
                    }

                    view.onChapterSwitched(view.lastChapter, view.currentChapter, chapterChanged, current);
                }
                if (chapterChanged) {
                    // The indexer position is passed here, not the chapter index.
                    view.onChapterIndexChanged(currentIndex);
                }
            }
        }
    }
}
