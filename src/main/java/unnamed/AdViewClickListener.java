/*
 * Forwards clicks on the voice player ad view to its callback field g, cast to
 * NovelPlayerAdController, calling onAdClicked; a null callback ignores the click.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.VoicePlayerAdView;

public class AdViewClickListener implements View.OnClickListener {
    public final VoicePlayerAdView adView;

    public AdViewClickListener(VoicePlayerAdView voicePlayerAdView) {
        this.adView = voicePlayerAdView;
    }

    @Override
    public void onClick(View view) {
        VoicePlayerAdView.b_2 callback = this.adView.g;
        if (callback != null) {
            ((NovelPlayerAdController) callback).onAdClicked();
        }
    }
}
