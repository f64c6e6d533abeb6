/*
 * Reacts to dragging the voice player page. While dragging, it changes the mask and status bar
 * colours and sets the player manager's isDragging flag; closing ends the activity and clears that
 * flag.
 */
package unnamed;

import com.baidu.searchbox.novel.reader.tts.view.DragViewLayout;
import com.baidu.searchbox.novel.view.activity.NovelVoicePlayerActivity;
import com.example.novelaarmerge.R$color;

import app.core.novel.reader.voice.player.PlayerManager;

public class VoicePlayerDragListener extends DragViewLayout.DragCallback {

    public final NovelVoicePlayerActivity activity;

    public VoicePlayerDragListener(NovelVoicePlayerActivity activity) {
        this.activity = activity;
    }

    public void onDragClosed(int duration, boolean flag) {
        // flag chooses an animated close lasting duration over an immediate close.
        if (flag) {
            activity.closeWithAnimation(duration);
        } else {
            activity.close();
        }

        PlayerManager.getInstance().isDragging = false;
    }

    public void onDragProgress(int percent) {
        // Positive progress clears the mask and colours the status bar. Zero restores the ffffff
        // mask and negative progress uses the GC11 mask; both of these reset the status bar and
        // clear isDragging.
        if (percent > 0) {
            activity.maskView.setBackgroundColor(
                    AudioStateChecker.getColor(R$color.novel_color_transparent));
            activity.updateStatusBarColor(AudioStateChecker.getColor(R$color.GC11));
            // 拖拽时不能刷新进度条
            PlayerManager.getInstance().isDragging = true;
        } else if (percent == 0) {
            activity.maskView.setBackgroundColor(
                    AudioStateChecker.getColor(R$color.ffffff));
            activity.resetStatusBarColor();
            PlayerManager.getInstance().isDragging = false;
        } else {
            activity.maskView.setBackgroundColor(
                    AudioStateChecker.getColor(R$color.GC11));
            activity.resetStatusBarColor();
            PlayerManager.getInstance().isDragging = false;
        }

    }

}
