/*
 * Click handler for the count_down_time15 timer option of the speech menu; it does nothing while
 * the menu's fa flag is true.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.reader.view.SpeechControlMenuView;
import com.example.novelaarmerge.R;

public class TimerOption15ClickListener implements View.OnClickListener {
    public final SpeechControlMenuView menuView;

    public TimerOption15ClickListener(SpeechControlMenuView menuView2) {
        menuView = menuView2;
    }

    @Override
    public void onClick(View view) {
        if (!menuView.fa) {
            String string = menuView.getResources().getString(R.string.bdreader_count_down_time15);
            menuView.a(c.c.j.l0.w.a.EVENT_TTS_TIMER_OPTION, new String[]{string});
            TtsTimerState.timerType = 1;
            menuView.P();
            // 倒计时文本为"分钟:00"，时长换算为毫秒
            menuView.a(Strings.concat(string, ":00"), Integer.parseInt(string) * 60 * 1000, true);
            SpeechControlMenuView.a(menuView, true);
            menuView.I();
            menuView.L();
            menuView.a("timing15_tts");
        }
    }
}
