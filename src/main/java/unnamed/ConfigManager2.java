/*
 * Caches the parsed config against the raw text it came from: getConfig reads the stored JSON on
 * each call and parses it again only when it differs, and getAppData and getActions both return
 * that same object.
 */
package unnamed;

import android.content.Context;

import com.android.droi.searchbox.response.AppDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The server config (AdPrefs.getServerConfigData: a JSON array whose first element is the config)
 * as an AppDataBean.ConfigBean, parsed again only when the stored text changes.
 */
public class ConfigManager2 {
    public static ConfigManager2 instance;
    public Context context;
    public final Gson gson = new Gson();
    public String parsedData;
    public AppDataBean.ConfigBean config;

    /** The one instance, reading through the application of the context given last. */
    public static synchronized ConfigManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager2();
        }
        // Rebound on every call, and always to the application context, so the singleton holds no
        // activity.
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Synchronized so config and parsedData always change together.
     */
    public synchronized AppDataBean.ConfigBean getConfig() {
        String data = AdPrefs.getServerConfigData(context);
        if (config == null || !data.equals(parsedData)) {
            List<AppDataBean.ConfigBean> list = gson.fromJson(data,
                    new TypeToken<List<AppDataBean.ConfigBean>>() { }.getType());
            // A JSON null or an empty array gives a fresh default ConfigBean instead of null.
            config = list == null || list.isEmpty() ? new AppDataBean.ConfigBean() : list.get(0);
            parsedData = data;
        }
        return config;
    }

    public AppDataBean.ConfigBean getAppData() {
        return getConfig();
    }

    public AppDataBean.ConfigBean getActions() {
        return getConfig();
    }
}
