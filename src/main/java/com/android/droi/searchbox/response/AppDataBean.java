/*
 * Holds one parsed server response for the app: a numeric code, a status and message string, plus
 * lists of module versions, configuration records, skins, splash screens, and news and video tab
 * definitions. Each list element is one of the nested static classes, so when Gson reads a JSON
 * document into this class the whole tree is filled in one pass, with JSON keys matched to the
 * snake_case field names as written. Every field is public and also has a plain getter and setter
 * that neither copy nor check values. As a result, callers share the very list objects the bean
 * holds. No method depends on another, so there is no call order to keep.
 */
package com.android.droi.searchbox.response;


import java.util.List;

import com.google.gson.annotations.Expose;

public class AppDataBean {

    /**
     * One entry per module, giving its id and integer version. The field has no initializer, so it
     * is null, not empty, when the response omits the key.
     */
    public List<AllVersionBean> all_version;
    /**
     * Primitive, so it reads 0 both when the response sends 0 and when it leaves the key out; the
     * two cases cannot be told apart here.
     */
    public int code;
    /**
     * Each element carries its own copy of the ConfigBean defaults. An empty or missing list means
     * no ConfigBean exists, so those defaults are then not available from this response at all.
     */
    public List<ConfigBean> config;
    /**
     * Free text next to code and status. Nothing here checks that message, code and status agree
     * with each other.
     */
    public String message;
    /**
     * Skin entries. Each SkinBean has its own isUsed flag, so setting one skin used does not clear
     * the flag on any other skin in the list.
     */
    public List<SkinBean> skin;
    /**
     * Splash entries. Each one falls back to a display time of 4 when the response leaves
     * splash_time out.
     */
    public List<SplashBean> splash;
    public String status;
    /**
     * News tab definitions, kept in the order the response lists them. tab_sort is only a field on
     * each element; nothing here sorts by it.
     */
    public List<TabNewsBean> tab_news;
    /**
     * Video tabs have the same field names as news tabs but use a separate class, so neither list
     * can be assigned to the other without converting each element.
     */
    public List<TabVideoBean> tab_video;

    /**
     * The getters return the stored reference itself. Adding to or removing from a returned list
     * changes the bean and anything else holding that list.
     */
    public List<AllVersionBean> getAll_version() {
        return all_version;
    }

    public int getCode() {
        return code;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    public String getMessage() {
        return message;
    }

    public List<SkinBean> getSkin() {
        return skin;
    }

    public List<SplashBean> getSplash() {
        return splash;
    }

    public String getStatus() {
        return status;
    }

    public List<TabNewsBean> getTab_news() {
        return tab_news;
    }

    public List<TabVideoBean> getTab_video() {
        return tab_video;
    }

    /**
     * The setters store the argument with no null check and no copy. Passing null clears the
     * field, and later changes to the passed list are seen through the bean.
     */
    public void setAll_version(List<AllVersionBean> all_version) {
        this.all_version = all_version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSkin(List<SkinBean> skin) {
        this.skin = skin;
    }

    public void setSplash(List<SplashBean> splash) {
        this.splash = splash;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTab_news(List<TabNewsBean> tab_news) {
        this.tab_news = tab_news;
    }

    public void setTab_video(List<TabVideoBean> tab_video) {
        this.tab_video = tab_video;
    }

    /**
     * Pairs a module name with an integer version and a record id. Nothing here compares versions,
     * so finding the newest entry or looking one up by module is left to the caller.
     */
    public static class AllVersionBean {

        public int id;
        public String module;
        public int version;

        public int getId() {
            return id;
        }

        public String getModule() {
            return module;
        }

        public int getVersion() {
            return version;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    /**
     * The field initializers act as fallbacks. The class has only the implicit no-argument
     * constructor, so Gson runs these initializers before filling fields, and any key missing from
     * the JSON keeps the value set here. Fields without an initializer stay null or 0 instead.
     */
    public static class ConfigBean {

        public String ad_show_text;
        /**
         * Stays 2 when the key is absent. No range is enforced, so a response value of 0 or below
         * is stored as sent.
         */
        public int ads_count = 2;
        public String allow_scheme;
        /**
         * Both id strings start with fixed fallback text. That text stays in place whenever the
         * response lacks the key, and the getters return it unchanged.
         */
        public String baidu_appid = "YOUR_BAIDU_APPID";
        public String baidu_sdk_appid = "YOUR_BAIDU_SDK_APPID";
        public String block_js;
        public String browser_ad_icon2;
        public String browser_ad_url;
        public String create_time;
        public String div_remove_class;

        /**
         * Stays 12 when the key is absent. Like every count here, it is not bounded.
         */
        public int news_count = 12;
        /**
         * Defaults to 1, SdkCallBackFactory.BaiduNewSourceSDK (the Baidu news source).
         */
        public int push_provider_v2_value = 1;
        /**
         * The channel values are Strings rather than ints, so codes with leading zeros or
         * non-digits are kept exactly as sent. The v2 channel and the older channel both start at
         * "1001".
         */
        public String push_channel_v2_value = "1001";
        /**
         * Nothing here checks that push_start_time is below push_end_time, or that either value
         * lies in any range. With the defaults, the pair is 7 and 23.
         */
        public int push_end_time = 23;
        public String push_channel_value = "1001";
        /**
         * Stays 2 when the key is absent. It is the same as ads_count but is a separate field.
         */
        public int push_max_count = 2;

        public int push_start_time = 7;
        /**
         * The only negative default in this class. Code reading it must therefore handle a value
         * below zero even when the response never sets it.
         */
        public int push_interval_time = -1;
        public String search_url;
        public int splash_on_off_2 = 0; // 开屏开关视频2
        public int splash_on_off_3 = 0; // 开屏开关视频3

        /**
         * Stays 7 when the key is absent.
         */
        public int tab_show_clomn = 7;
        /**
         * No initializer, so it is 0 when the key is absent.
         */
        public int weather_click;
        /**
         * Record id. It is 0 when absent, which looks the same as an id of 0 sent by the server.
         */
        public int _id;

        /**
         * The accessors below only read or write their matching field and do no validation. For
         * example, setAds_count(-1) stores -1, and getAds_count() then returns -1.
         */
        public String getAd_show_text() {
            return ad_show_text;
        }

        public int getAds_count() {
            return ads_count;
        }

        public String getAllow_scheme() {
            return allow_scheme;
        }

        public String getBaidu_appid() {
            return baidu_appid;
        }

        public String getBaidu_sdk_appid() {
            return baidu_sdk_appid;
        }

        public String getBlock_js() {
            return block_js;
        }

        public String getBrowser_ad_icon2() {
            return browser_ad_icon2;
        }

        public String getBrowser_ad_url() {
            return browser_ad_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDiv_remove_class() {
            return div_remove_class;
        }


        public int getNews_count() {
            return news_count;
        }

        public int getPush_provider_v2_value() {
            return push_provider_v2_value;
        }

        public String getPush_channel_v2_value() {
            return push_channel_v2_value;
        }

        public int getPush_end_time() {
            return push_end_time;
        }

        public String getPush_channel_value() {
            return push_channel_value;
        }

        public int getPush_max_count() {
            return push_max_count;
        }

        public int getPush_start_time() {
            return push_start_time;
        }

        public int getPush_interval_time() {
            return push_interval_time;
        }

        public String getSearch_url() {
            return search_url;
        }

        public int getSplash_on_off_2() {
            return splash_on_off_2;
        }

        public int getSplash_on_off_3() {
            return splash_on_off_3;
        }

        public int getTab_show_clomn() {
            return tab_show_clomn;
        }

        public int getWeather_click() {
            return weather_click;
        }

        public int get_id() {
            return _id;
        }

        public void setAd_show_text(String ad_show_text) {
            this.ad_show_text = ad_show_text;
        }

        public void setAds_count(int ads_count) {
            this.ads_count = ads_count;
        }

        public void setAllow_scheme(String allow_scheme) {
            this.allow_scheme = allow_scheme;
        }

        public void setBaidu_appid(String baidu_appid) {
            this.baidu_appid = baidu_appid;
        }

        public void setBaidu_sdk_appid(String baidu_sdk_appid) {
            this.baidu_sdk_appid = baidu_sdk_appid;
        }

        public void setBlock_js(String block_js) {
            this.block_js = block_js;
        }

        public void setBrowser_ad_icon2(String browser_ad_icon2) {
            this.browser_ad_icon2 = browser_ad_icon2;
        }

        public void setBrowser_ad_url(String browser_ad_url) {
            this.browser_ad_url = browser_ad_url;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDiv_remove_class(String div_remove_class) {
            this.div_remove_class = div_remove_class;
        }

        public void setNews_count(int news_count) {
            this.news_count = news_count;
        }

        public void setPush_provider_v2_value(int push_provider_v2_value) {
            this.push_provider_v2_value = push_provider_v2_value;
        }

        public void setPush_channel_v2_value(String push_channel_v2_value) {
            this.push_channel_v2_value = push_channel_v2_value;
        }

        public void setPush_max_count(int push_max_count) {
            this.push_max_count = push_max_count;
        }

        public void setPush_end_time(int push_end_time) {
            this.push_end_time = push_end_time;
        }

        public void setPush_start_time(int push_start_time) {
            this.push_start_time = push_start_time;
        }

        public void setPush_channel_value(String push_channel_value) {
            this.push_channel_value = push_channel_value;
        }

        public void setPush_interval_time(int push_interval_time) {
            this.push_interval_time = push_interval_time;
        }

        public void setSearch_url(String search_url) {
            this.search_url = search_url;
        }

        public void setSplash_on_off(int splash_on_off_3) {
            this.splash_on_off_3 = splash_on_off_3;
        }

        public void setSplash_on_off_2(int splash_on_off_2) {
            this.splash_on_off_2 = splash_on_off_2;
        }

        public void setSplash_on_off_3(int splash_on_off_3) {
            this.splash_on_off_3 = splash_on_off_3;
        }

        public void setTab_show_clomn(int tab_show_clomn) {
            this.tab_show_clomn = tab_show_clomn;
        }

        public void setWeather_click(int weather_click) {
            this.weather_click = weather_click;
        }

        public void set_id(int _id) {
            this._id = _id;
        }
    }

    /**
     * One skin entry with text fields for its colour, background and thumbnail. isUsed sits beside
     * the fields Gson fills from the response.
     */
    public static class SkinBean {
        public String abc;
        public String bg;
        public String layer_color;
        public String thumbnail;
        public int _id;

        /**
         * isUsed starts false. Gson fills it only from a JSON key spelled exactly isUsed, so
         * without such a key it stays false until setUsed or a direct field write changes it.
         */
        public boolean isUsed() {
            return isUsed;
        }

        public void setUsed(boolean used) {
            isUsed = used;
        }

        public boolean isUsed;

        public String getAbc() {
            return abc;
        }

        public String getBg() {
            return bg;
        }

        public String getLayer_color() {
            return layer_color;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int get_id() {
            return _id;
        }

        public void setAbc(String abc) {
            this.abc = abc;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public void setLayer_color(String layer_color) {
            this.layer_color = layer_color;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void set_id(int _id) {
            this._id = _id;
        }
    }

    /**
     * One splash screen entry with its background image URL and its click and report URLs.
     */
    public static class SplashBean {

        public String splash_ad_click_url;
        public String splash_ad_report_url;
        public String splash_bg_url;
        public String splash_create_time;
        public String splash_name;
        /**
         * Stays 4 when the response leaves it out. _id has no initializer and stays 0 instead.
         */
        public int splash_time = 4;
        public int _id;

        public String getSplash_ad_click_url() {
            return splash_ad_click_url;
        }

        public String getSplash_ad_report_url() {
            return splash_ad_report_url;
        }

        public String getSplash_bg_url() {
            return splash_bg_url;
        }

        public String getSplash_create_time() {
            return splash_create_time;
        }

        public String getSplash_name() {
            return splash_name;
        }

        public int getSplash_time() {
            return splash_time;
        }

        public int get_id() {
            return _id;
        }

        public void setSplash_ad_click_url(String splash_ad_click_url) {
            this.splash_ad_click_url = splash_ad_click_url;
        }

        public void setSplash_ad_report_url(String splash_ad_report_url) {
            this.splash_ad_report_url = splash_ad_report_url;
        }

        public void setSplash_bg_url(String splash_bg_url) {
            this.splash_bg_url = splash_bg_url;
        }

        public void setSplash_create_time(String splash_create_time) {
            this.splash_create_time = splash_create_time;
        }

        public void setSplash_name(String splash_name) {
            this.splash_name = splash_name;
        }

        public void setSplash_time(int splash_time) {
            this.splash_time = splash_time;
        }

        public void set_id(int _id) {
            this._id = _id;
        }
    }

    public static class TabNewsBean {

        @Expose
        public String tab_create_time;
        @Expose
        public int tab_fixed;
        @Expose
        public String tab_name;
        @Expose
        public int tab_provider_value;
        @Expose
        public int tab_sort;
        @Expose
        public int tab_type;
        @Expose
        public String tab_value_value;
        @Expose
        public int _id;

        public String getTab_create_time() {
            return tab_create_time;
        }

        public int getTab_fixed() {
            return tab_fixed;
        }

        public String getTab_name() {
            return tab_name;
        }

        public int getTab_provider_value() {
            return tab_provider_value;
        }

        public int getTab_sort() {
            return tab_sort;
        }

        public int getTab_type() {
            return tab_type;
        }

        public String getTab_value_value() {
            return tab_value_value;
        }

        public int get_id() {
            return _id;
        }

        public void setTab_create_time(String tab_create_time) {
            this.tab_create_time = tab_create_time;
        }

        public void setTab_fixed(int tab_fixed) {
            this.tab_fixed = tab_fixed;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }

        public void setTab_provider_value(int tab_provider_value) {
            this.tab_provider_value = tab_provider_value;
        }

        public void setTab_sort(int tab_sort) {
            this.tab_sort = tab_sort;
        }

        public void setTab_type(int tab_type) {
            this.tab_type = tab_type;
        }

        public void setTab_value_value(String tab_value_value) {
            this.tab_value_value = tab_value_value;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        /**
         * Prints every field of the tab for logging. String fields are wrapped in single quotes,
         * so a null tab_name prints as 'null' and can be told apart from an empty name, which
         * prints as ''.
         */
        @Override
        public String toString() {
            return "TabNewsBean{" +
                    "_id=" + _id +
                    ", tab_name='" + tab_name + '\'' +
                    ", tab_value_value='" + tab_value_value + '\'' +
                    ", tab_sort=" + tab_sort +
                    ", tab_provider_value=" + tab_provider_value +
                    ", tab_type=" + tab_type +
                    ", tab_fixed=" + tab_fixed +
                    ", tab_create_time='" + tab_create_time + '\'' +
                    '}';
        }
    }

    public static class TabVideoBean {

        public String tab_create_time;
        public int tab_fixed;
        public String tab_name;
        public int tab_provider_value;
        public int tab_sort;
        public int tab_type;
        public String tab_value_value;
        public int _id;

        public String getTab_create_time() {
            return tab_create_time;
        }

        public int getTab_fixed() {
            return tab_fixed;
        }

        public String getTab_name() {
            return tab_name;
        }

        public int getTab_provider_value() {
            return tab_provider_value;
        }

        public int getTab_sort() {
            return tab_sort;
        }

        public int getTab_type() {
            return tab_type;
        }

        public String getTab_value_value() {
            return tab_value_value;
        }

        public int get_id() {
            return _id;
        }

        public void setTab_create_time(String tab_create_time) {
            this.tab_create_time = tab_create_time;
        }

        public void setTab_fixed(int tab_fixed) {
            this.tab_fixed = tab_fixed;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }

        public void setTab_provider_value(int tab_provider_value) {
            this.tab_provider_value = tab_provider_value;
        }

        public void setTab_sort(int tab_sort) {
            this.tab_sort = tab_sort;
        }

        public void setTab_type(int tab_type) {
            this.tab_type = tab_type;
        }

        public void setTab_value_value(String tab_value_value) {
            this.tab_value_value = tab_value_value;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        @Override
        public String toString() {
            return "TabVideoBean{" +
                    "_id=" + _id +
                    ", tab_name='" + tab_name + '\'' +
                    ", tab_sort=" + tab_sort +
                    ", tab_provider_value=" + tab_provider_value +
                    ", tab_type=" + tab_type +
                    ", tab_fixed=" + tab_fixed +
                    ", tab_create_time='" + tab_create_time + '\'' +
                    ", tab_provider_value=" + tab_provider_value +
                    '}';
        }
    }
}
