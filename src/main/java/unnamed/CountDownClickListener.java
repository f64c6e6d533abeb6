/*
 * Click handler for a speech control menu. When the view's fa flag is false, it reports a TTS
 * timer-option event carrying the chapter-finish count-down label, sets TtsTimerState.mode to 5
 * and then calls a fixed sequence of the view's methods. When the flag is true, the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import app.novel.core.reader.tts.TtsEvent;

import com.baidu.searchbox.reader.view.SpeechControlMenuView;
import com.example.novelaarmerge.R$string;

public class CountDownClickListener implements View.OnClickListener{
    public final SpeechControlMenuView view;

    @Override
    public void onClick(View view) {
        if (!this.view.fa) {
            // The same localized label is passed both to the timer event and to the view's a call
            // below.
            String string = this.view.getResources().getString(R$string.bdreader_count_down_chapter_finish);
            this.view.a(TtsEvent.EVENT_TTS_TIMER_OPTION, new String[]{string});
            TtsTimerState.mode = 5;
            this.view.P();
            this.view.a(string, 0L, false);
            SpeechControlMenuView.a(this.view, true);
            this.view.I();
            this.view.L();
            this.view.a("timingchapter_tts");
        }
    }

    public CountDownClickListener(SpeechControlMenuView SCMV) {
        view=SCMV;
    }
}
