/*
 * A runnable that looks up the reader host and calls g() on its voice play manager, doing nothing
 * when either is absent.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public class VoicePlayStopTask implements Runnable {
    /**
     * The reader view argument is not kept; the manager is found through ReaderSettings at run
     * time.
     */
    public VoicePlayStopTask(LiteReaderView liteReaderView) {
    }

    @Override // java.lang.Runnable
    public void run() {
        ReaderHost host = ReaderSettings.getReaderHost();
        if (host != null) {
            VoicePlayManager voicePlayManager = host.voicePlayManager;
            if (voicePlayManager != null) {
                voicePlayManager.g();
            }
        }
    }
}
