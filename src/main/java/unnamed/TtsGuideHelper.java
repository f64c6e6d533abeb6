/*
 * Decides whether TTS playback continues after a guide id is shown. The six listed ids set the
 * player to PAUSE_PLAYING and return false. Every other id, including null, returns true.
 */
package unnamed;

import com.novel.core.sdk.tts.player.PlayerManager;

public abstract class TtsGuideHelper {
    public static int guideCount = 0;

    public static boolean shouldContinueTts(String str) {
        if ("guide_tts_id_pay".equals(str) || "guide_tts_id_multi_end".equals(str) || "guide_tts_id_off_shelf".equals(str) || "guide_tts_id_jili_video".equals(str) || "guide_tts_id_mobile_network".equals(str) || "guide_tts_id_network_disconnect".equals(str)) {
            PlayerManager.getInstance().playState = PlayerManager.PlayState.PAUSE_PLAYING;
            return false;
        }
        return true;
    }
}
