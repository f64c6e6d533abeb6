/*
 * Handles a reader page click that may open the danmu sending box. When the page's danmu state is
 * enabled, it reads the account's barrage config. If the si to ei range is non-empty and no box is
 * marked running, it builds a SearchBox with a DanmakuSender from the config and shows it on the
 * top activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.novel.fragment.app.FragmentActivity;

import app.common.lib.account.AccountManager;
import app.common.lib.ui.reader.page.menu.PageModel;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class BarrageClickListener implements View.OnClickListener {
    public final PageModel page;
    public BarrageClickListener(PageModel page) {
        this.page = page;
    }
    @Override
    public void onClick(View v) {
        PageModel.DanmuState danmuState = page.danmuState;
        // The cast assumes the state is a DanmuStateImpl. When the state is null or disabled,
        // nothing happens, not even the stat.
        if (danmuState != null && ((DanmuStateImpl)danmuState).isEnabled()) {
            JSONObject jo =
            AccountManager.getInstance(
                NovelAppHelper.getAppContext()).getBarrageConfig();
            if (jo != null) {
                // An si not below ei, e.g. 5 and 5, returns before the stat is sent. Missing keys
                // read as 0, so a config without both returns too.
                if (jo.optInt("si") >= jo.optInt("ei")) {
                    return;
                }
                // BarrageGuard.running is a static flag that blocks a second box while one is
                // marked running. It is set before the box is shown.
                if (!BarrageGuard.running) {
                    BarrageGuard.running = true;
                    String gid = jo.optString("gid");
                    String cid = jo.optString("cid");
                    int si = jo.optInt("si");
                    int ei = jo.optInt("ei");
                    SearchBox searchBox = new SearchBox();
                    searchBox.danmakuSender = new DanmakuSender(jo,
                        gid, cid, si, ei, searchBox);
                    try {
                        Activity topActivity = AppContext.getTopActivity();
                        // The box needs the support fragment manager, so it is shown only on a
                        // FragmentActivity that is not finishing.
                        if ((topActivity != null) && (topActivity instanceof FragmentActivity)
                            && !topActivity.isFinishing()) {
                            FragmentActivity activity = (FragmentActivity) topActivity;
                            searchBox
                                .show(activity.getSupportFragmentManager(), "");
                            WeakReference<SearchBox> weakContainer =
                                new WeakReference<>(searchBox);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The stat is sent whenever the state is enabled, including when the config is null or
            // a box is already running.
            NovelUtils.sendTimedStat("novel", "click", "readpage", "barrage", "fsbarrage");
        }
    }
}
