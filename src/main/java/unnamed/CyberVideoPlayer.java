/*
 * Builds a NovelBaseVideoPlayer that registers four helper plugins during b(ctx) and keeps
 * references to them so the title setters can reach them later. Each plugin is wrapped in a
 * PlayerPluginWrapper and passed to a(...), in a fixed order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

public class CyberVideoPlayer extends NovelBaseVideoPlayer {

    public VideoControlPanel controlPanel;
    public PlaybackStatsHelper statsHelper;
    public ProgressPluginHelper coverHelper;
    public EndFrameAd tipView;

    public CyberVideoPlayer(Activity act) {
        super(act, new NovelVideoPlayerWrapper("CyberVideoKernel"), null);
    }

    @Override
    public void R() {
        super.R();
    }

    @Override
    public void b(Context ctx) {
        super.b(ctx);
        // The context is cast to Activity here and again for the end-frame view, so b must receive
        // an Activity or it throws ClassCastException.
        controlPanel = new VideoControlPanel((Activity) ctx);
        a(new PlayerPluginWrapper(controlPanel));
        statsHelper = new PlaybackStatsHelper();
        a(new PlayerPluginWrapper(statsHelper));
        coverHelper = new ProgressPluginHelper();
        a(new PlayerPluginWrapper(coverHelper));
        tipView = new EndFrameAd((Activity) ctx);
        a(new PlayerPluginWrapper(tipView));
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored. Before b has run, tipView is still null, so the call
        // does nothing.
        if (!TextUtils.isEmpty(title) && tipView != null) {
            tipView.setPageTag(title);
        }
    }

    public void setTitleAndInfo(String title) {
        // One non-empty title goes to both the end-frame view and the control panel. Each target
        // is skipped separately while it is still null.
        if (!TextUtils.isEmpty(title)) {
            if (tipView != null) {
                tipView.setAdTag(title);
            }
            if (controlPanel != null) {
                controlPanel.setTitle(title);
            }
        }
    }

    @Override
    public int na() {
        return 3;
    }

}
