/*
 * Static entry points through which a host app reaches the novel SDK. Each other public method
 * calls ensureInit first, which calls NovelSdk's init, so callers need no separate setup step;
 * openUrl does so only when the SDK is enabled. createHomeView builds and registers the union home
 * tab. setIntSetting and setIntOption write the value both to HostSettings.instance and to the
 * reader side, while setLongSetting writes only to ReaderConfig.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.novel.core.host.config.HostSettings;

import com.baidu.searchbox.discovery.novel.tab.NovelUnionHomeTab;
import com.baidu.searchbox.discovery.novel.tab.NovelWebTab;

public class NovelHostHelper {
    static {
        // Reading the field forces NovelRuntime to be initialized first
        Object runtime = NovelRuntime.instance;
    }

    public static Context getContext() {
        ensureInit();
        return AppContext.getContext();
    }

    public static boolean isAvailable() {
        ensureInit();
        // Returns NightMode.isEnabled() once init has run.
        return NightMode.isEnabled();
    }

    public static View createHomeView(Context context, ViewGroup viewGroup) {
        ensureInit();
        // A null context returns null after init has already run, and no tab is created.
        if (context == null) {
            return null;
        }
        // HostInitTask is handed to runOnMainThread before the tab is built.
        NovelUtils.runOnMainThread(new HostInitTask());
        NovelWebTab novelUnionHomeTab = new NovelUnionHomeTab(context);
        View view = novelUnionHomeTab.a(LayoutInflater.from(context), viewGroup, null);
        // The tab is registered with TabManager only after its view has been created.
        TabManager.getInstance().registerTab(novelUnionHomeTab);
        return view;
    }

    public static void ensureInit() {
        NovelSdk.getInstance().init();
    }

    public static void setIntSetting(int i) {
        ensureInit();
        HostSettings.instance.intSetting = i;
        // Both stores receive the same value, so the host and reader settings stay in step.
        ReaderSettings.getInstance().setIntSetting(i);
    }

    public static void setLongSetting(long j) {
        ensureInit();
        ReaderConfig.getInstance().setLongSetting(j);
    }

    public static void openUrl(Context context, String str) {
        // When the SDK is disabled, the call does nothing at all, including the init step.
        if (NovelSdk.getInstance().isEnabled()) {
            ensureInit();
            NovelUtils.runOnMainThread(new HostInitTask());
            AppContext.open(context, str);
        }
    }

    public static void setIntOption(int i) {
        ensureInit();
        HostSettings.instance.intOption = i;
        ReaderConfig.getInstance().setIntOption(i);
    }
}
