/*
 * Forwards clicks to the voice float view's c listener. It passes the float view itself as the
 * source rather than the clicked child.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.VoiceMenuFloatView;

public class VoiceMenuClickForwarder implements View.OnClickListener {
    public final VoiceMenuFloatView voiceFloatMenuView;

    @Override
    public void onClick(View view) {
        // Read at click time, so a null listener turns the click into a no-op.
        View.OnClickListener listener = this.voiceFloatMenuView.c;
        if (listener != null) {
            listener.onClick(this.voiceFloatMenuView);
        }
    }

    public VoiceMenuClickForwarder(VoiceMenuFloatView voiceMenuFloatView) {
        this.voiceFloatMenuView = voiceMenuFloatView;
    }
}
