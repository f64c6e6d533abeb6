/*
 * Lazily created singleton that answers string message keys with values read from reader-wide
 * state. ReaderStateHolder supplies the current chapter, catalog and page checks, VoiceReaderState
 * supplies read-aloud info, and ChapterTimeTracker, ToneTextProvider and ErrorStrings each answer
 * one key. release clears the shared instance, so the next getInstance builds a new dispatcher.
 */
package unnamed;

public class ReaderMsgDispatcher {

    public static ReaderMsgDispatcher instance;

    /**
     * Checks instance before and again inside the class lock, so only a thread that still sees
     * null inside the lock creates one.
     */
    public static ReaderMsgDispatcher getInstance() {
        if (instance == null) {
            synchronized (ReaderMsgDispatcher.class) {
                if (instance == null) {
                    instance = new ReaderMsgDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 获取消息数据
     * @param msgType 消息类型
     * @param param 参数
     * @return 数据
     */
    public Object getMsgData(String msgType, String param) {
        // msgType must not be null, since switching on a null String throws NullPointerException;
        // an unknown key returns null.
        switch (msgType) {
            case "READER_GET_MSG_CURRENT_CHAPTER_NAME":
                return ReaderStateHolder.get().getChapterName();
                
            case "READER_GET_MSG_CURRENT_CHAPTER_TOTAL_TIME":
                return ChapterTimeTracker.getInstance().getTotalTime();
                
            // Returns null when no catalog is loaded, the same value as an unknown key, so callers
            // cannot tell the two apart.
            case "READER_GET_MSG_CURRENT_CHAPTER_CATALOGS": {
                ChapterCatalog catalog = ReaderStateHolder.get().catalog;
                if (catalog != null) {
                    return catalog.getBookList();
                }
                return null;
            }
                
            case "READER_GET_MSG_CURRENT_CHAPTER_INDEX":
                return ReaderStateHolder.get().chapterIndex;
                
            case "READER_GET_MSG_CURRENT_SIZE_OF_TEXT_BEFORE":
                return ReaderStateHolder.get().getSizeOfTextBefore();
                
            case "READER_GET_MSG_PAY_PREVIEW_CHAPTER": {
                ReaderStateHolder state = ReaderStateHolder.get();
                ChapterCatalog catalog = state.catalog;
                if (catalog != null) {
                    // Looks up the bookmark for the state's current chapterIndex in the catalog.
                    return catalog.getBookmark(state.chapterIndex);
                }
                return null;
            }
                
            case "READER_GET_MSG_TONE_TEXT":
                return ToneTextProvider.getInstance().getText();
                
            case "READER_GET_MSG_CURRENT_CHAPTER_CID":
                return ReaderStateHolder.get().getChapterCid();
                
            case "READER_GET_MSG_IS_SAME_BOOK":
                return ErrorStrings.isSameBook();
                
            case "READER_GET_MSG_IS_WORD_IN_PAGE":
                return ReaderStateHolder.get().isWordInPage();
                
            case "READER_GET_MSG_IS_WORD_IN_PAGE_FOR_JUMP":
                return ReaderStateHolder.get().isWordInPageForJump();
                
            case "READER_GET_MSG_READ_BOOK_INFO":
                return VoiceReaderState.get().getReadBookInfo();
                
            case "READER_GET_IS_VOICE_DATA":
                // param is used only by this key, READER_GET_LETTER_PROGRESS_INFO and
                // READER_GET_HAS_NEXT_DATA; every other key ignores it.
                return VoiceReaderState.get().isVoiceData(param);
                
            case "READER_GET_LETTER_PROGRESS_INFO":
                return VoiceReaderState.get().getLetterProgressInfo(param);
                
            case "READER_GET_TONE_SELECTED_INFO":
                return VoiceReaderState.get().getToneSelectedInfo();
                
            case "READER_GET_SPEED_SELECTED_INFO":
                return VoiceReaderState.get().getSpeedSelectedInfo();
                
            case "READER_GET_HAS_NEXT_DATA":
                return ReaderStateHolder.get().hasNextData(param);
                
            default:
                return null;
        }
    }

    public void release() {
        // Only clears the static reference; a caller still holding the old dispatcher can keep
        // using it.
        instance = null;
    }
}
