/*
 * Toggles the reader's danmu on a click, but only once the page's danmu state is ready. It flips
 * KEY_DANMU_IS_USER_OPEN in the NOVEL_SP_HUDONG preferences and shows a toast. When turning off,
 * it stops the controller. When turning on, it syncs the account and starts the controller from
 * the danmu config, provided KEY_DANMU_ONLINE is set. Either way it then refreshes the page and
 * sends a click stat.
 */
package unnamed;

import android.view.View;

import core.common.lib.account.AccountManager;
import core.common.lib.novel.reader.barrage.control.DanmuController;
import core.common.lib.novel.reader.barrage.menu.PageModel;

import org.json.JSONObject;

// Listener for danmu toggle click
public class DanmuToggleClickListener implements View.OnClickListener {
    public final PageModel page;

    public DanmuToggleClickListener(PageModel pageModel) {
        this.page = pageModel;
    }

    @Override
    public void onClick(View view) {
        PageModel.DanmuState danmuState = this.page.danmuState;
        if (danmuState != null && ((DanmuMenuState) danmuState).isReady()) {
            // The flag defaults to true, so with no stored value the first click turns danmu off.
            if (ConfigManager.get("NOVEL_SP_HUDONG").prefs.getBoolean("KEY_DANMU_IS_USER_OPEN", true)) {
                ConfigManager.get("NOVEL_SP_HUDONG").prefs.edit().putBoolean("KEY_DANMU_IS_USER_OPEN", false).apply();
                AdPlayerUtil.showToast("弹幕已关闭");
                DanmuController.getInstance(NovelAppHelper.getAppContext()).stop();
            } else {
                ConfigManager.get("NOVEL_SP_HUDONG").prefs.edit().putBoolean("KEY_DANMU_IS_USER_OPEN", true).apply();
                AdPlayerUtil.showToast("弹幕已开启");
                // apply updates the in-memory preferences at once, so the user flag reads true
                // here and only KEY_DANMU_ONLINE, which defaults to false, decides.
                if (ConfigManager.get("NOVEL_SP_HUDONG").prefs.getBoolean("KEY_DANMU_ONLINE", false) && ConfigManager.get("NOVEL_SP_HUDONG").prefs.getBoolean("KEY_DANMU_IS_USER_OPEN", true)) {
                    AccountManager.getInstance(NovelAppHelper.getAppContext()).sync();
                    JSONObject config = AccountManager.getInstance(NovelAppHelper.getAppContext()).getDanmuConfig();
                    if (config != null) {
                        // The opt getters give false, an empty string or 0 for keys missing from
                        // the config.
                        DanmuController.getInstance(NovelAppHelper.getAppContext()).start(config.optBoolean("clearDanmu"), config.optString("cid"), config.optInt("si"), config.optInt("ei"));
                    }
                }
            }
            if (this.page != null) {
                this.page.refresh();
            }
            NovelUtils.sendTimedStat("novel", "click", "readpage", "barrage", "fsbarrage");
        }
    }
}
