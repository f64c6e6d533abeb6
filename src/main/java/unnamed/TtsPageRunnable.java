/*
 * Runnable that tags the tracker's ext JSON with the page where text-to-speech plays, either back
 * reader or in reader. It does nothing when there is no ext JSON, when playback is not running or
 * when skip is set.
 */
package unnamed;

public class TtsPageRunnable implements Runnable {
    public final PlaySourceTracker owner;
    public final boolean skip;

    public TtsPageRunnable(PlaySourceTracker owner, boolean skip) {
        this.owner = owner;
        this.skip = skip;
    }

    @Override
    public void run() {
        if (owner.extJson == null) {
            return;
        }
        boolean playing = app.core.novel.feature.tts.player.PlayerManager.getInstance().isPlaying();
        if (!playing) {
            return;
        }
        if (skip) {
            return;
        }
        // Any exception from put is swallowed, and the previous page value is left in place.
        try {
            if (owner.inBackground) {
                owner.extJson.put("page", "tts_backreader");
            } else {
                owner.extJson.put("page", "tts_inreader");
                // Only the in-reader case marks the tracker as being in the reader.
                PlaySourceTracker.markInReader(owner, true);
            }
        } catch (Exception e) {
        }
    }
}
