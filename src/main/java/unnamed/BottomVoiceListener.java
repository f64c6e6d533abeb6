/*
 * Connects touch-monitor start and stop callbacks to a BottomVoice. A start makes sure a
 * recognizer is in place and moves the layout one way. A stop halts and detaches any active
 * recognizer, clears the listening flag and moves the layout back. Both pass their int argument on
 * to the animator.
 */
package unnamed;

import com.android.droi.searchbox.view.BottomVoice;

public class BottomVoiceListener implements ParentTouchMonitor.TouchMonitorCallback {

    public final BottomVoice voice;

    @Override
    public void onVoiceStop(int i) {
        VoiceController recognizer = BottomVoice.getRecognizer(this.voice);
        if (recognizer != null) {
            recognizer.stopListening();
            BottomVoice.setRecognizer(this.voice, null);
            BottomVoice.setListening(this.voice, false);
        }
        BottomVoice bottomVoice = this.voice;
        BottomVoice.moveLayoutWithAnimator(bottomVoice, false, bottomVoice, i);
    }

    @Override
    public void onVoiceStart(int i) {
        BottomVoice.ensureRecognizer(this.voice);
        BottomVoice bottomVoice = this.voice;
        BottomVoice.moveLayoutWithAnimator(bottomVoice, true, bottomVoice, i);
    }

    public BottomVoiceListener(BottomVoice bottomVoice) {
        this.voice = bottomVoice;
    }
}
