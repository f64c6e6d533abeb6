/*
 * Shows or hides a BottomVoice around an animation. With showOnStart true, the view becomes
 * visible as the animation starts, so the whole animation is seen. With it false, the view becomes
 * GONE at the end, but only when BottomVoice.getOffset reports 0 for it; otherwise its visibility
 * is left as it is.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.android.droi.searchbox.view.BottomVoice;

public class VoiceVisibilityListener extends AnimatorListenerAdapter {
    public final BottomVoice voice;
    public final boolean showOnStart;

    public VoiceVisibilityListener(BottomVoice voice, boolean showOnStart) {
        this.voice = voice;
        this.showOnStart = showOnStart;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator anim) {
        if (!this.showOnStart && BottomVoice.getOffset(this.voice) == 0) {
            this.voice.setVisibility(View.GONE);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator anim) {
        if (this.showOnStart) {
            this.voice.setVisibility(View.VISIBLE);
        }
    }
}
