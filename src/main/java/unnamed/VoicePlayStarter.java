/*
 * Runnable that calls ua() on the reader, then passes a() a new VoicePlaySpeechEngine built from
 * this starter, together with 500L.
 */
package unnamed;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public class VoicePlayStarter implements Runnable {
    public final VoicePlayManager voicePlayManager;
    public final FBReader reader;

    public VoicePlayStarter(VoicePlayManager voicePlayManager, FBReader fBReader) {
        this.voicePlayManager = voicePlayManager;
        this.reader = fBReader;
    }

    @Override
    public void run() {
        this.reader.ua();
        this.reader.a(new VoicePlaySpeechEngine(this), 500L);
    }
}
