/*
 * Runnable that copies the selected tone info from the reader TTS stats into the tracker's extras
 * under the key "source". It does nothing when extras is null or the tone info is null or empty.
 */
package unnamed;

import android.text.TextUtils;

public class SourceInjectTask implements Runnable {

    public final PlaySourceTracker tracker;

    public SourceInjectTask(PlaySourceTracker playSourceTracker) {
        this.tracker = playSourceTracker;
    }

    @Override // java.lang.Runnable
    public void run() {
        String str;
        if (this.tracker.extras != null && (str = ReaderTtsStats.getInstance().getSelectedToneInfo()) != null && !TextUtils.isEmpty(str)) {
            try {
                // Any exception from put is swallowed, so a failed write leaves extras unchanged.
                this.tracker.extras.put("source", str);
            } catch (Exception unused) {
            }
        }
    }
}
