/*
 * Persists splash, config, skin, consent, notification, device and SDK-init values through
 * SearchBoxPrefs. Each save method writes one fixed key, and its matching getter reads that same
 * key with a default. Times default to -1, plain strings to an empty string, flags to false and
 * the version-control value to 0. The three server-data getters instead fall back to built-in JSON
 * arrays. No call order is needed: a getter used before any save simply returns its default.
 */
package unnamed;

import android.content.Context;

/**
 * 
 * ad相关缓存类
 *
 */
public class AdPrefs {

    /**
     * Process-wide in-memory slots that start at -1, the same value getSplashTime and
     * getSearchSplashTime return when nothing has been saved.
     */
    public static long splashCache = -1;
    public static long searchSplashCache = -1;

    private static final String SERVER_SPLASH_DATA = "Server_splash_data";
    private static final String SERVER_CONFIG_DATA = "Server_config_data";

    private static final String SERVER_SKIN_DATA = "Server_skin_data";
    private static final String FIRST_PROTOCOL_OK = "FIRST_PROTOCOL_OK";
    private static final String SP_MY_SAVE_NOTIFICATION_IDS = "my_save_notification_ids";
    /**
     * Only a prefix: saveVersionControl and getVersionControl append the version code to it, so
     * each version code gets its own stored entry.
     */
    private static final String SP_MY_VERSION_CONTROL_UPDATE = "key_version_control";

    private static final String DPSDK_INIT_COMPLETE = "key_dpsdk_init_complete";


    private static final String LOCAL_IMEI = "local_imei";
    private static final String REMEMBER_SPLASH_TIME = "remember_splash_time";
    private static final String REMEMBER_SEARCH_SPLASH_TIME = "remember_search_splash_time";
    /**
     * Public so code outside this class can use the same entry directly. The key text really
     * contains a plus sign, and it must stay exactly the same for values saved earlier to be
     * found.
     */
    public static final String REMEMBER_PRE_SKIN_CENTER_BG = "pre_skin+center_bg";

    public static void saveSplashTime(Context context, long time) {
        SearchBoxPrefs.putLong(context, REMEMBER_SPLASH_TIME, time);
    }

    public static void saveSearchSplashTime(Context context, long time) {
        SearchBoxPrefs.putLong(context, REMEMBER_SEARCH_SPLASH_TIME, time);
    }

    public static long getSplashTime(Context context) {
        // Returns -1 when no splash time has been saved yet; getSearchSplashTime below uses the
        // same convention.
        return SearchBoxPrefs.getLong(context, REMEMBER_SPLASH_TIME, -1);
    }

    public static long getSearchSplashTime(Context context) {
        return SearchBoxPrefs.getLong(context, REMEMBER_SEARCH_SPLASH_TIME, -1);
    }


    public static void saveServerSplashData(Context context, String saveStr) {
        SearchBoxPrefs.putString(context,SERVER_SPLASH_DATA,saveStr);
    }

    public static String getServerSplashData(Context context) {
        // Until server data is saved, the default is a JSON array with one splash entry holding
        // click, report and background-image URLs, a name and a splash_time field. A caller that
        // parses the result therefore gets a one-element array rather than an empty value.
        String saveStr = SearchBoxPrefs.getString(context, SERVER_SPLASH_DATA, "[{\"_id\":22,\"splash_ad_click_url\":\"https"
                + "://www.baidu.com/\",\"splash_ad_report_url\":\"https://www.baidu.com/\",\"splash_bg_url\":\"http://"
                + "assets.example:8899/upload/cIM1bUie9GgLuM4pO-81ByiU.png\",\"splash_create_time\":\"2019-05-"
                + "22T06:11:49.000Z\",\"splash_name\":\"京东\",\"splash_time\":4}]");
        return saveStr;
    }

    public static void saveServerConfigData(Context context, String saveStr) {
        SearchBoxPrefs.putString(context,SERVER_CONFIG_DATA,saveStr);
    }

    public static String getServerConfigData(Context context) {
        // The default is a one-element JSON array. Its allow_scheme value is itself a JSON array
        // encoded as a string, so it has to be parsed a second time. div_remove_class is a
        // comma-separated list, and search_url carries a PARTNER_FROM_ID placeholder with escaped
        // query characters.
        String saveStr = SearchBoxPrefs.getString(context, SERVER_CONFIG_DATA, "[{\"_id\":32,\"allow_scheme\":\"[\\\"tel\\\",\\\"tbopen"
                + "\\\",\\\"openapp.jdmobile\\\",\\\"iqiyi\\\",\\\"tenvideo2\\\",\\\"imeituan\\\",\\\"weixin\\\",\\\"sinaweibo\\\","
                + "\\\"tmall\\\"]\",\"block_js\":\"adroi.bj.bcebos.com\",\"create_time\":\"2019-05-"
                + "22T07:24:05.000Z\",\"div_remove_class\":\"se-head-logo,searchboxtop,se-page-ft,searchboxtop\",\"search_url\":"
                + "\"http://m.baidu.com/s?from\\u003dPARTNER_FROM_ID\\u0026word\\u003d\",\"splash_on_off\":0,\"tab_show_clomn\":7}]");
        return saveStr;
    }

    public static void saveServerSkinData(Context context, String saveStr) {
        SearchBoxPrefs.putString(context,SERVER_SKIN_DATA,saveStr);
    }

    public static String getServerSkinData(Context context) {
        // The default is a JSON array of seven skin entries. Each entry has bg and thumbnail image
        // URLs, isUsed set to false and the same layer_color.
        String saveStr = SearchBoxPrefs.getString(context, SERVER_SKIN_DATA, "[{\"_id\":29,\"abc\":\"江疏影\",\"bg\":\"http://assets.example:8899/upload/JNDgod_ZCsuq7S9y-8fC6sF_.jpg\",\"isUsed\":false,\"layer_color\":\"#47292b\",\"thumbnail\":\"http://assets.example:8899/upload/o3IZ4wwfyruM059dOsj3hj8G.jpg\"},{\"_id\":30,\"abc\":\"陈乔恩\",\"bg\":\"http://assets.example:8899/upload/5X23LBWvE9yKeQKz0STBA7zE.jpg\",\"isUsed\":false,\"layer_color\":\"#47292b\",\"thumbnail\":\"http://assets.example:8899/upload/8bTPoDfK9Vf3fGmTThktaYul.jpg\"},{\"_id\":31,\"abc\":\"李冰冰\",\"bg\":\"http://assets.example:8899/upload/1G0Efwm-9O9z9kIqEQZQUM-T.jpg\",\"isUsed\":false,\"layer_color\":\"#47292b\",\"thumbnail\":\"http://assets.example:8899/upload/NLZo9mJ8TmHLHx6NEHX8o-3W.jpg\"},{\"_id\":32,\"abc\":\"唐嫣\",\"bg\":\"http://assets.example:8899/upload/ysU4-uQpLY5vU8mYjteWldVE.jpg\",\"isUsed\":false,\"layer_color\":\"#47292b\",\"thumbnail\":\"http://assets.example:8899/upload/VaJFOnJCpvkJMGWIE_aVdZG6.jpg\"},{\"_id\":36,\"abc\":\"张杰\",\"bg\":\"http://assets.example:8899/upload/afIwFTBSZoniHHESoEJ3Bq78.jpg\",\"isUsed\":false,\"layer_color\":\"#47292b\",\"thumbnail\":\"http://assets.example:8899/upload/tvCDZqmRo65fvJQhgW0HGwv7.jpg\"},{\"_id\":37,\"abc\":\"吴奇隆\",\"bg\":\"http://assets.example:8899/upload/M_8We-rpH56pqu4XmD0rmhi3.jpg\",\"isUsed\":false,\"layer_color\":\"#47292b\",\"thumbnail\":\"http://assets.example:8899/upload/UC2_sRbw14XdZGVOML-EgWAo.jpg\"},{\"_id\":38,\"abc\":\"黄子韬\",\"bg\":\"http://assets.example:8899/upload/YO6tG8_U9V-IZdnP3LlhANu7.jpg\",\"isUsed\":false,\"layer_color\":\"#47292b\",\"thumbnail\":\"http://assets.example:8899/upload/UwS4KvISNNW0TfMw4fvHTWpp.jpg\"}]");
        return saveStr;
    }

    public static void saveFirstProtocolOk(Context context, boolean isOk) {
        SearchBoxPrefs.putBoolean(context, FIRST_PROTOCOL_OK,isOk);
    }

    public static boolean isFirstProtocolOk(Context context) {
        // Stays false until saveFirstProtocolOk(context, true) has been called.
        return SearchBoxPrefs.getBoolean(context,FIRST_PROTOCOL_OK,false);
    }

    public static void saveNotificationIds(Context context, String ids) {
        SearchBoxPrefs.putString(context,SP_MY_SAVE_NOTIFICATION_IDS,ids);
    }

    public static String getNotificationIds(Context context) {
        // Returns an empty string when nothing has been saved; the format of the ids text is
        // whatever the caller stored.
        return SearchBoxPrefs.getString(context,SP_MY_SAVE_NOTIFICATION_IDS,"");
    }

    public static void saveLocalImei(Context context, String imei) {
        SearchBoxPrefs.putString(context,LOCAL_IMEI,imei);
    }

    public static String getLocalImei(Context context) {
        return SearchBoxPrefs.getString(context,LOCAL_IMEI,"");
    }

    public static void savePreSkinCenterBg(Context context, String name) {
        SearchBoxPrefs.putString(context,REMEMBER_PRE_SKIN_CENTER_BG,name);
    }

    public static String getPreSkinCenterBg(Context context) {
        return SearchBoxPrefs.getString(context,REMEMBER_PRE_SKIN_CENTER_BG,"");
    }

    public static void saveVersionControl(Context context, int newVersionCode, int versionControl) {
        // For example, newVersionCode 120 writes under the key "key_version_control120", so values
        // for different versions never overwrite each other.
        SearchBoxPrefs.putInt(context,SP_MY_VERSION_CONTROL_UPDATE + newVersionCode, versionControl);
    }

    public static int getVersionControl(Context context, int newVersionCode) {
        // A version code that was never saved reads back as 0.
        return SearchBoxPrefs.getInt(context,SP_MY_VERSION_CONTROL_UPDATE + newVersionCode, 0);
    }

    public static void saveDpsdkInitComplete(Context context, boolean complete) {
        SearchBoxPrefs.putBoolean(context,DPSDK_INIT_COMPLETE,complete);
    }

    public static boolean isDpsdkInitComplete(Context context) {
        return SearchBoxPrefs.getBoolean(context,DPSDK_INIT_COMPLETE,false);
    }
}
