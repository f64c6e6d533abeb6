/*
 * Callback that ignores its result and its presenter and starts voice playback on the shared
 * ReaderVoiceController.
 */
package unnamed;

/**
 * 收到结果后开始语音播放
 */
public class ShelfRefreshCallback extends TtsTaskHelper.Callback<Object> {
    public ShelfRefreshCallback(TtsReaderPresenter presenter) {
    }

    @Override
    public void onResult(Object item) {
        ReaderVoiceController.getInstance().startVoice();
    }

}
