/*
 * Plain data holders for a response that carries a status, a numeric code, a message and five
 * lists: version entries, three kinds of tab entries and website entries. Every field is public
 * and also has a getter and setter that read or write it directly, with no checks or copies. No
 * field has a default beyond Java's own, so ints start at 0 and strings and lists at null until
 * something assigns them. Callers reach nested data by taking a list from the outer object and
 * reading the fields of each element.
 */
package com.beldetor.viewdemo.reponse;

import java.util.List;

public class BrowserAppDataBean {


    /**
     * Stays null until set, so a caller comparing it should test for null first.
     */
    public String status;
    /**
     * Primitive, so an unset code reads as 0, which cannot be told apart from a real code of 0.
     */
    public int code;
    public String message;
    /**
     * Each list may be null rather than empty when never set, so code that loops over one must
     * check for null first.
     */
    public List<AllVersionBean> all_version;
    public List<TabNewsBean> tab_news;
    public List<TabSmallVideoBean> tab_small_video;
    public List<TabVideoBean> tab_video;
    public List<WebsiteBean> website;

    /**
     * The no-argument constructor leaves every field at its default; whatever fills the object
     * does so afterwards, through the fields or the setters.
     */
    public BrowserAppDataBean() {
    }


    /**
     * Returns the stored list itself, not a copy, so adding to it or removing from it changes this
     * object too; the other list getters work the same way.
     */
    public List<AllVersionBean> getAll_version() {
        return all_version;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public List<TabNewsBean> getTab_news() {
        return tab_news;
    }

    public List<TabSmallVideoBean> getTab_small_video() {
        return tab_small_video;
    }

    public List<TabVideoBean> getTab_video() {
        return tab_video;
    }

    public List<WebsiteBean> getWebsite() {
        return website;
    }

    /**
     * Stores the given reference as it is, so later changes to the caller's list show through
     * here, and passing null clears the field; the other list setters work the same way.
     */
    public void setAll_version(List<AllVersionBean> all_version) {
        this.all_version = all_version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTab_news(List<TabNewsBean> tab_news) {
        this.tab_news = tab_news;
    }

    public void setTab_small_video(List<TabSmallVideoBean> tab_small_video) {
        this.tab_small_video = tab_small_video;
    }

    public void setTab_video(List<TabVideoBean> tab_video) {
        this.tab_video = tab_video;
    }

    public void setWebsite(List<WebsiteBean> website) {
        this.website = website;
    }

    /**
     * One website entry; the meaning of most of its int and string fields is not fixed by any code
     * here, so they are only carried through unchanged.
     */
    public static class WebsiteBean {

        public int _id;
        public int type;
        public String name;
        public String url;

        public int position;
        public int fixed;
        public int dmin;
        public int dask;
        public int dinstall;
        public String dparam;
        public String dstart;
        public String durl;
        public String dpkg;
        public String icon;
        public String iconUrl;
        public String time;
        /**
         * A plain int; nothing in this class orders entries by it, so any sorting is left to the
         * code that reads a list of these.
         */
        public int tab_sort;
        /**
         * Starts false, the same as Java's default for a boolean; because the name already begins
         * with "is", the getter is isMoreFlag and the setter is setMoreFlag, which drops the "is".
         */
        public boolean isMoreFlag = false;

        public int getDask() {
            return dask;
        }

        public int getDinstall() {
            return dinstall;
        }

        public int getDmin() {
            return dmin;
        }

        public String getDparam() {
            return dparam;
        }

        public String getDpkg() {
            return dpkg;
        }

        public String getDstart() {
            return dstart;
        }

        public String getDurl() {
            return durl;
        }

        public int getFixed() {
            return fixed;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public int getPosition() {
            return position;
        }

        public int getTab_sort() {
            return tab_sort;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * get_id and set_id keep the underscore of _id, so they do not follow the getX pattern of
         * the other accessors.
         */
        public int get_id() {
            return _id;
        }

        public boolean isMoreFlag() {
            return isMoreFlag;
        }

        public void setDask(int dask) {
            this.dask = dask;
        }

        public void setDinstall(int dinstall) {
            this.dinstall = dinstall;
        }

        public void setDmin(int dmin) {
            this.dmin = dmin;
        }

        public void setDparam(String dparam) {
            this.dparam = dparam;
        }

        public void setDpkg(String dpkg) {
            this.dpkg = dpkg;
        }

        public void setDstart(String dstart) {
            this.dstart = dstart;
        }

        public void setDurl(String durl) {
            this.durl = durl;
        }

        public void setFixed(int fixed) {
            this.fixed = fixed;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * The parameter is named moreFlag rather than isMoreFlag, so the assignment needs no this
         * qualifier.
         */
        public void setMoreFlag(boolean moreFlag) {
            isMoreFlag = moreFlag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTab_sort(int tab_sort) {
            this.tab_sort = tab_sort;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void set_id(int _id) {
            this._id = _id;
        }
    }

    /**
     * One video tab entry; TabSmallVideoBean and TabNewsBean declare the same twelve fields but
     * are distinct types, so a list of one kind cannot be assigned to a field of another without
     * copying each value.
     */
    public static class TabVideoBean {
        public int _id;
        public String tab_name;
        public int tab_type;
        public int tab_fixed;
        public int tab_provider;
        /**
         * tab_provider and tab_provider_value are two separate ints, and tab_provider_name is a
         * string; nothing here checks any of them against the others.
         */
        public int tab_provider_value;
        public int tab_sort;
        public String tab_value;
        /**
         * tab_value and tab_value_value are separate strings; neither is derived from the other in
         * this class.
         */
        public String tab_value_value;
        public String test_tab_value;
        public String tab_provider_name;
        /**
         * Kept as a string, so no date parsing or validation happens here.
         */
        public String tab_create_time;

        public String getTab_create_time() {
            return tab_create_time;
        }

        public int getTab_fixed() {
            return tab_fixed;
        }

        public String getTab_name() {
            return tab_name;
        }

        public int getTab_provider() {
            return tab_provider;
        }

        public String getTab_provider_name() {
            return tab_provider_name;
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

        public String getTab_value() {
            return tab_value;
        }

        public String getTab_value_value() {
            return tab_value_value;
        }

        public String getTest_tab_value() {
            return test_tab_value;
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

        public void setTab_provider(int tab_provider) {
            this.tab_provider = tab_provider;
        }

        public void setTab_provider_name(String tab_provider_name) {
            this.tab_provider_name = tab_provider_name;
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

        public void setTab_value(String tab_value) {
            this.tab_value = tab_value;
        }

        public void setTab_value_value(String tab_value_value) {
            this.tab_value_value = tab_value_value;
        }

        public void setTest_tab_value(String test_tab_value) {
            this.test_tab_value = test_tab_value;
        }

        public void set_id(int _id) {
            this._id = _id;
        }
    }

    /**
     * Same shape as TabVideoBean; the tab_small_video list holds these.
     */
    public static class TabSmallVideoBean {
        public int _id;
        public String tab_name;
        public int tab_type;
        public int tab_fixed;
        public int tab_provider;
        public int tab_provider_value;
        public int tab_sort;
        public String tab_value;
        public String tab_value_value;
        public String test_tab_value;
        public String tab_provider_name;
        public String tab_create_time;

        public String getTab_create_time() {
            return tab_create_time;
        }

        public int getTab_fixed() {
            return tab_fixed;
        }

        public String getTab_name() {
            return tab_name;
        }

        public int getTab_provider() {
            return tab_provider;
        }

        public String getTab_provider_name() {
            return tab_provider_name;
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

        public String getTab_value() {
            return tab_value;
        }

        public String getTab_value_value() {
            return tab_value_value;
        }

        public String getTest_tab_value() {
            return test_tab_value;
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

        public void setTab_provider(int tab_provider) {
            this.tab_provider = tab_provider;
        }

        public void setTab_provider_name(String tab_provider_name) {
            this.tab_provider_name = tab_provider_name;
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

        public void setTab_value(String tab_value) {
            this.tab_value = tab_value;
        }

        public void setTab_value_value(String tab_value_value) {
            this.tab_value_value = tab_value_value;
        }

        public void setTest_tab_value(String test_tab_value) {
            this.test_tab_value = test_tab_value;
        }

        public void set_id(int _id) {
            this._id = _id;
        }
    }

    /**
     * Same shape again, held in the tab_news list; adding a field to one of the three tab types
     * does not add it to the other two.
     */
    public static class TabNewsBean {
        public int _id;
        public String tab_name;
        public int tab_type;
        public int tab_fixed;
        public int tab_provider;
        public int tab_provider_value;
        public int tab_sort;
        public String tab_value;
        public String tab_value_value;
        public String test_tab_value;
        public String tab_provider_name;
        public String tab_create_time;

        public String getTab_create_time() {
            return tab_create_time;
        }

        public int getTab_fixed() {
            return tab_fixed;
        }

        public String getTab_name() {
            return tab_name;
        }

        public int getTab_provider() {
            return tab_provider;
        }

        public String getTab_provider_name() {
            return tab_provider_name;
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

        public String getTab_value() {
            return tab_value;
        }

        public String getTab_value_value() {
            return tab_value_value;
        }

        public String getTest_tab_value() {
            return test_tab_value;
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

        public void setTab_provider(int tab_provider) {
            this.tab_provider = tab_provider;
        }

        public void setTab_provider_name(String tab_provider_name) {
            this.tab_provider_name = tab_provider_name;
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

        public void setTab_value(String tab_value) {
            this.tab_value = tab_value;
        }

        public void setTab_value_value(String tab_value_value) {
            this.tab_value_value = tab_value_value;
        }

        public void setTest_tab_value(String test_tab_value) {
            this.test_tab_value = test_tab_value;
        }

        public void set_id(int _id) {
            this._id = _id;
        }
    }

    /**
     * Pairs a module string with an int version; the all_version list holds these, and nothing
     * here prevents two entries with the same module.
     */
    public static class AllVersionBean {
        public String module;
        /**
         * Primitive int, so a missing version reads as 0.
         */
        public int version;

        public String getModule() {
            return module;
        }

        public int getVersion() {
            return version;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
