/*
 * Exposes novel-page calls to page JavaScript and forwards each one to a lazily loaded
 * NovelJsBridge plugin. It adds no behaviour of its own beyond fallbacks. All bridged methods
 * except pullToRefresh ask getPlugin for the plugin. While it is missing, that call starts a load
 * and the method returns a fixed default instead: false for booleans, "" for
 * getLastReadBookStatus, null for the other strings, and nothing for void methods. A caller cannot
 * tell a real false or null from an unloaded plugin.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.baidu.browser.sailor.BdSailorWebView;

/**
 * 小说JS桥代理类，只做插件方法的调用，其余所有实现都在Plugin里面
 */
public class JsBridgeProxy extends BaseJsBridge implements NovelJsBridge {

    /**
     * Stays null until something outside this class assigns it; getPlugin only requests a load and
     * never sets the field itself.
     */
    public NovelJsBridge plugin;

    /**
     * Returns the plugin if present. Otherwise it asks Constants.NULL_INSTANCE to load it, passing
     * a PluginLoadCallback bound to this proxy, and returns null. Nothing records that a load is
     * already in flight, so every call made while the plugin is null starts another loadPlugin
     * request. The log line always prints true.
     */
    public final NovelJsBridge getPlugin() {
        if (this.plugin != null) {
            return plugin;
        } else {
            if (this.plugin == null) {
                // 插件未加载时触发加载
                Log.i("dbg--","插件是否加载" + true);
                Constants.NULL_INSTANCE.loadPlugin(new PluginLoadCallback(this));
            }

            return null;
        }
    }

    /**
     * Passes the context and web view straight to BaseJsBridge; no plugin load is attempted until
     * the first bridged call.
     */
    public JsBridgeProxy(Context mContext, BdSailorWebView mWebView) {
        super(mContext, mWebView);
    }

    @JavascriptInterface
    @Override
    public boolean shelfContainsOLNovel() {
        if (getPlugin() != null) {
            return getPlugin().shelfContainsOLNovel();
        }

        return false;
    }

    /**
     * Falls back to an empty string, not null, unlike the other String-returning methods here.
     */
    @JavascriptInterface
    @Override
    public String getLastReadBookStatus(String paramString) {
        if (getPlugin() != null) {
            return getPlugin().getLastReadBookStatus(paramString);
        }

        return "";
    }

    /**
     * When the plugin is absent the argument is dropped; nothing stores it to be replayed once
     * loading finishes.
     */
    @JavascriptInterface
    @Override
    public void showBottomButton(String paramString) {
        if (getPlugin() != null) {
            getPlugin().showBottomButton(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void refreshBottomButton(String paramString) {
        if (getPlugin() != null) {
            getPlugin().refreshBottomButton(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public boolean isNightMode() {
        if (getPlugin() != null) {
            return getPlugin().isNightMode();
        }

        return false;
    }

    /**
     * Returns false both when the plugin declines and when it is not loaded yet; the second case
     * also starts a load.
     */
    @JavascriptInterface
    @Override
    public boolean openReader(String paramString) {
        if (getPlugin() != null) {
            return getPlugin().openReader(paramString);
        }

        return false;
    }

    @JavascriptInterface
    @Override
    public boolean openCatalog(String paramString) {
        if (getPlugin() != null) {
            return getPlugin().openCatalog(paramString);
        }

        return false;
    }

    @JavascriptInterface
    @Override
    public boolean openSubPage(String paramString) {
        if (getPlugin() != null) {
            return getPlugin().openSubPage(paramString);
        }

        return false;
    }

    @JavascriptInterface
    @Override
    public void setNativeTabSwipe(String paramString) {
        if (getPlugin() != null) {
            getPlugin().setNativeTabSwipe(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public boolean follow(String paramString) {
        if (getPlugin() != null) {
            return getPlugin().follow(paramString);
        }

        return false;
    }

    /**
     * Yields null while no plugin is loaded, so the page gets null rather than an empty string.
     */
    @JavascriptInterface
    @Override
    public String getFollowStatusList(String paramString) {
        if (getPlugin() != null) {
            return getPlugin().getFollowStatusList(paramString);
        }

        return null;
    }

    @JavascriptInterface
    @Override
    public void readPurchasedNovel(String paramString) {
        if (getPlugin() != null) {
            getPlugin().readPurchasedNovel(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void novelSubIAP(String paramString) {
        if (getPlugin() != null) {
            getPlugin().novelSubIAP(paramString);
        }
    }

    /**
     * Like getFollowStatusList, getRecentAccessRecords and readPurchaseStatus, this yields null
     * when no plugin is loaded.
     */
    @JavascriptInterface
    @Override
    public String readInfo(String paramString) {
        if (getPlugin() != null) {
            return getPlugin().readInfo(paramString);
        }

        return null;
    }

    @JavascriptInterface
    @Override
    public void toastWithTypes(String paramString) {
        if (getPlugin() != null) {
            getPlugin().toastWithTypes(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void showNewUserBonus(String paramString) {
        if (getPlugin() != null) {
            getPlugin().showNewUserBonus(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void onUserReceiveNewCoupon(String paramString) {
        if (getPlugin() != null) {
            getPlugin().onUserReceiveNewCoupon(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void callNativeShare(String paramString) {
        if (getPlugin() != null) {
            getPlugin().callNativeShare(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void ubcTimeReport(String paramString) {
        if (getPlugin() != null) {
            getPlugin().ubcTimeReport(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void pageVisibility(String paramString) {
        if (getPlugin() != null) {
            getPlugin().pageVisibility(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void novelPageLoadComplete(String paramString) {
        if (getPlugin() != null) {
            getPlugin().novelPageLoadComplete(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void updateEnterDetailPageTime(String paramString) {
        if (getPlugin() != null) {
            getPlugin().updateEnterDetailPageTime(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void onTabSwitch(String paramString) {
        if (getPlugin() != null) {
            getPlugin().onTabSwitch(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void pullToRefreshFinished(String paramString) {
        if (getPlugin() != null) {
            getPlugin().pullToRefreshFinished(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void deleteAccessRecord(String paramString) {
        if (getPlugin() != null) {
            getPlugin().deleteAccessRecord(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public String getRecentAccessRecords(String paramString) {
        if (getPlugin() != null) {
            return getPlugin().getRecentAccessRecords(paramString);
        }

        return null;
    }

    @JavascriptInterface
    @Override
    public boolean invokeTiebaPlugin(String paramString) {
        if (getPlugin() != null) {
            return getPlugin().invokeTiebaPlugin(paramString);
        }

        return false;
    }

    /**
     * Takes no argument; forwarded unchanged when the plugin exists.
     */
    @JavascriptInterface
    @Override
    public void showShelfPositionGuide() {
        if (getPlugin() != null) {
            getPlugin().showShelfPositionGuide();
        }
    }

    @JavascriptInterface
    @Override
    public void closeWindow() {
        if (getPlugin() != null) {
            getPlugin().closeWindow();
        }
    }

    @JavascriptInterface
    @Override
    public void closeBuyChapterPage(String paramString) {
        if (getPlugin() != null) {
            getPlugin().closeBuyChapterPage(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void purchaseNovel(String paramString) {
        if (getPlugin() != null) {
            getPlugin().purchaseNovel(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void openBeanRechargePage(String paramString) {
        if (getPlugin() != null) {
            getPlugin().openBeanRechargePage(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void closeBeanRechargePage(String paramString) {
        if (getPlugin() != null) {
            getPlugin().closeBeanRechargePage(paramString);
        }
    }

    @JavascriptInterface
    @Override
    public void closeCurrentAndInvoke(String paramString) {
        if (getPlugin() != null) {
            getPlugin().closeCurrentAndInvoke(paramString);
        }
    }

    /**
     * Unlike the other methods, this reads the plugin field directly instead of calling getPlugin.
     * A call made while the plugin is null is dropped without starting a load.
     */
    @JavascriptInterface
    @Override
    public void pullToRefresh(String paramString) {
        if (this.plugin != null) {
            this.plugin.pullToRefresh(paramString);
        }
    }

    /**
     * Returns false when the plugin is absent, so to the page a missing plugin looks the same as a
     * failed update.
     */
    @JavascriptInterface
    @Override
    public boolean updatePurchaseStatus(String paramString) {
        if (getPlugin() != null) {
            return getPlugin().updatePurchaseStatus(paramString);
        }

        return false;
    }

    @JavascriptInterface
    @Override
    public String readPurchaseStatus(String paramString) {
        if (getPlugin() != null) {
            return getPlugin().readPurchaseStatus(paramString);
        }

        return null;
    }
}
