/*
 * Process-wide initializer for the SDK. It is reached through a lazily created singleton. initSdk
 * reads the host app info, stores the application in static holders, sets debug flags, builds the
 * SDK manager, installs a network delegate, and initializes the config. It then configures the
 * image loader and starts a sync. Every step after the host-info check runs at most once per
 * process.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import noveluniversalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用程序的全局的初始化器 <br>
 */
public class AppInitializer implements BaseBridge {

    public NovelSdkManager sdkManager;
    public boolean initialized;
    public static AppInitializer instance;

    public static AppInitializer getInstance() {
        // Double-checked creation: the check inside the lock stops two threads that both saw null
        // from each creating an instance.
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    public void initSdk() {
        // Repeat calls return at once. The flag is set only after host info is found, so a call
        // made before the host provides info can be retried later.
        if (initialized) {
            return;
        }

        HostAppInfo info = HostAppProvider.getHostAppInfo();

        if (info == null) {
            return;
        }

        initialized = true;

        Application application = info.getApplicationContext();
        String pkg = info.getHostPakageName();
        String name = info.getHostName();
        String version = info.getHostVersion();
        String unisdkVersion = info.getUnisdkVersion();
        String appsid = info.getAppsid();
        // The application is stored in the static holders before the manager, delegate and config
        // are created, so code they trigger can read it.
        AppContext.context = application;
        novel.base.AppHolder.application = application;

        // 初始化 sdk manager
        boolean isDebug = SdkConstants.DEBUG;
        SdkEnv.debugEnv = NovelSdkManager.debugEnv;
        SdkEnv.debugLog = isDebug;

        sdkManager = new NovelSdkManager(application);

        // The network delegate keeps a reference to this initializer. It is installed before the
        // config init and the first sync, which may make requests.
        NetworkConfig.instance.delegate = new AppNetworkDelegate(this);

        if (sdkManager != null) {
            sdkManager.setHostInfo(pkg, name, version, unisdkVersion, appsid);
        }

        // The config callback also receives this initializer, so config results can reach the SDK
        // state set up above.
        AppConfig2.getInstance().init(application, new AppConfigCallback(this));
        initImageLoader(application);

        //同步数据
        syncData();
    }

    /**
     * send Sync command
     */
    public final void syncData() {
        SyncManager.instance.sync(false, false);
    }

    // 初始化 Universal Image Loader
    public static void initImageLoader(Context context) {
        // The size literals work out to 64 * 1024 * 1024 = 67,108,864 bytes and 32 * 1024 * 1024 =
        // 33,554,432 bytes.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
                .a(new nZb()).a(new qZb(64 * 1024 * 1024)).b(64 * 1024 * 1024).a(32 * 1024 * 1024).c(3)
                .b().a(new nZb()).a(d.b.p.g.LIFO).c();
        wZb.b().a(config.a());
    }
}
