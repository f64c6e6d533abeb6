/*
 * Prepares one chapter for voice playback once its source is ready and reports back through the
 * ChapterCallback. onReady reads the chapter text and name, picks a sentence splitter and splits
 * the chapter. It packs the result into a ChapterPlayData, which goes both to the controller and
 * to VoicePlayManager's dataCache under a timestamp request id. onProgress only forwards progress
 * tagged with the chapter index.
 */
package unnamed;

import java.util.Map;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.tts.controller.impl.VoiceBookControllerImpl;

import reader.engine.core.tts.source.ChapterSource;

public class VoiceChapterTask implements ChapterTaskListener {

    public final String key;

    public final ChapterCallback callback;

    public final VoiceBookControllerImpl controller;

    public final int chapterIndex;

    public VoiceChapterTask(VoiceBookControllerImpl voiceBookController, int index, String key, ChapterCallback cb) {
        controller = voiceBookController;
        this.chapterIndex = index;
        this.key = key;
        callback = cb;
    }

    @Override
    public void onReady() {
        ChapterSource source = controller.c_4;
        // Without a source, onReady returns early and the callback is never told that the chapter
        // is ready.
        if (source == null) {
            return ;
        }

        int chapterIndex = this.chapterIndex;
        String content = ((ChapterSourceImpl) source).getChapterText(chapterIndex);
        String chapterName = controller.c(this.chapterIndex);
        boolean adapt = ErrorStrings.needsAdaptation(chapterName);

        int type = VoiceSettings.getType();
        // Adaptation is also forced when type is 2 and VoiceSettings is not ready.
        if (!VoiceSettings.isReady() && type == 2) {
            adapt = true;
        }

        if (adapt) {
            // The chosen splitter is stored on the controller, so it replaces whatever an earlier
            // chapter set there.
            controller.f_3 = new AdaptedSentenceSplitter();
        } else {
            controller.f_3 = new DefaultSentenceSplitter();
        }

        // The cursor is built from position (0, 0, 0), which matches the offset of 0 set below.
        String position = ChapterSourceImpl.buildPosition(0, 0, 0);
        ChapterSource currentSource = controller.c_4;
        ChapterCursor chapterCursor = currentSource != null
                ? ((ChapterSourceImpl) currentSource).getChapterCursor(this.chapterIndex, position)
                : null;

        Map<Integer, Sentence> sentenceCursor = controller.f_3.split(chapterCursor);
        ChapterPlayData chapterContent = new ChapterPlayData();
        chapterContent.sentences = sentenceCursor;
        chapterContent.offset = 0;
        chapterContent.chapterIndex = this.chapterIndex;
        String requestId = chapterContent.requestId = String.valueOf(System.currentTimeMillis());
        chapterContent.content = content;
        chapterContent.adapted = adapt;
        chapterContent.chapterName = chapterName;
        Book book = controller.b;
        if (book != null) {
            chapterContent.novelId = book.getNovelId();
        }
        controller.a(this.chapterIndex, this.key, chapterContent);
        Map<String, ChapterPlayData> writer = VoicePlayManager.getInstance().dataCache;
        if (writer != null) {
            writer.put(requestId, chapterContent);
        }

        callback.onChapterReady(chapterIndex);
    }

    @Override
    public void onProgress(int progress) {
        callback.onProgress(progress, chapterIndex);
    }
}
