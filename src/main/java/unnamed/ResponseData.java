package unnamed;

import org.json.JSONObject;

/**
 * Plain mutable holder. Nothing is validated, extra may be null, and enabled defaults to false.
 */
public class ResponseData {

    /**
     * The url field is written only through setUrl.
     */
    public String url;
    public String title;
    public JSONObject extra;
    public boolean enabled;

    /**
     * 得到标题字符串
     *
     * @return 返回字符串
     */
    public String getTitle() {
        return title;
    }

    /**
     * 返回额外的JSON对象
     *
     * @return 返回额外对象
     */
    public JSONObject getExtra() {
        return extra;
    }

    /**
     * 返回目前的状态是否已经启动
     *
     * @return 返回boolean值
     */
    public boolean isEnabled() {
        return enabled;
    }


    /**
     * 设置对应的字符串
     *
     * @param title 字符串
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 通过这个方法设置对应的url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 通过这个方法设置额外的JSON对象
     *
     * @param extra JSON对象
     */
    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    /**
     * 通过这个方法设置当前状态是否已经启用
     *
     * @param enabled boolean参数
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
