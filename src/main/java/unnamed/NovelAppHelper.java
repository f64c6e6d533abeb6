/*
 * Static helpers for the app context, package name, web view bridge and external files path.
 * SdkConstants.TRACE_ENABLED decides whether AppContext or NovelRuntime is the source. The
 * external files path is cached in NovelRuntime after the first successful lookup.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.core.novel.runtime.RuntimeContext;

public abstract class NovelAppHelper implements BaseBridge {

  public static Context getAppContext() {
    if (SdkConstants.TRACE_ENABLED) {
      Context appContext = AppContext.get();
      return appContext;
    }

    Context context = NovelRuntime.getContext();
    return context;
  }

  public static String getPackageName2(boolean inSdk) {
    // Returns the real package name when inSdk is true or tracing is off; only the traced, non-SDK
    // case returns the fixed name.
    if (inSdk || !SdkConstants.TRACE_ENABLED) {
      return getAppContext().getPackageName();
    } else {
      return "com.baidu.searchbox.novel";
    }
  }

  public static NovelWebViewBridge createStorage() {
    WebViewHost host = NovelRuntime.host;
    return new NovelWebViewBridge(host);
  }

  public static String getExternalFilesPath() {
    // When the lookup throws, nothing is cached, so this call returns null and the next call tries
    // again.
    if (NovelRuntime.externalFilesPath == null) {
      try {
        String path = RuntimeContext.getApplication().getExternalFilesDir("com.baidu.searchbox.novel").getPath();
        NovelRuntime.externalFilesPath = path;
        return path;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return NovelRuntime.externalFilesPath;
  }

  public static void setDatabase(SQLiteDatabase database) {
    NovelRuntime.setDatabase(database);
  }

  /**
   * Copied once during class initialisation; later changes to NovelRuntime.debug are not reflected
   * here.
   */
  public static boolean isDebug = NovelRuntime.debug;
}
