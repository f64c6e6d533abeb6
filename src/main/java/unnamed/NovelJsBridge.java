/*
 * Methods a WebView page can call on the native side once this bridge is added as a JavaScript
 * interface; the @JavascriptInterface annotation on each method is what exposes it to script. Most
 * calls take a single String params, and results come back as boolean or String, so structured
 * data crosses the bridge as text. Calls with no params act on native state alone. WebView invokes
 * these methods on a background thread rather than the main thread, so implementations that touch
 * views must post to it.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/* 小说JS bridge接口。
*/
public interface NovelJsBridge extends BaseBridge {

    /* 弹toast，附带type信息。
    */
    @JavascriptInterface
    void toastWithTypes(String params);

    /**
     * 打开子页面
     */
    @JavascriptInterface
    boolean openSubPage(String params);

    /**
     * 跳转小说目录页
     */
    @JavascriptInterface
    boolean openCatalog(String params);

    /**
     * 跳转阅读器页
     */
    @JavascriptInterface
    boolean openReader(String params);

    /**
     * 查询最近访问记录
     */
    @JavascriptInterface
    String getRecentAccessRecords(String params);

    /**
     * 删除访问记录
     */
    @JavascriptInterface
    void deleteAccessRecord(String params);

    /**
     * 关注
     */
    @JavascriptInterface
    boolean follow(String params);

    /**
     * 批量查询关注状态
     */
    @JavascriptInterface
    String getFollowStatusList(String params);

    /**
     * 调起原生分享
     */
    @JavascriptInterface
    void callNativeShare(String params);

    /**
     * 书架是否包含该在线小说
     */
    @JavascriptInterface
    boolean shelfContainsOLNovel();

    /**
     * 判断当前是否为夜间模式
     */
    @JavascriptInterface
    boolean isNightMode();

    /**
     * Returns its result as a String, so the page receives text it has to parse itself.
     */
    @JavascriptInterface
    String readInfo(String params);

    /**
     * 查询购买状态
     */
    @JavascriptInterface
    String readPurchaseStatus(String params);

    /**
     * 购买图书
     */
    @JavascriptInterface
    void purchaseNovel(String params);

    /**
     * 更新购买状态
     */
    @JavascriptInterface
    boolean updatePurchaseStatus(String params);

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    void closeWindow();

    /**
     * 阅读已购买的书籍
     */
    @JavascriptInterface
    void readPurchasedNovel(String params);

    /**
     * 打开书券充值页
     */
    @JavascriptInterface
    void openBeanRechargePage(String params);

    /**
     * 关闭书券充值页
     */
    @JavascriptInterface
    void closeBeanRechargePage(String params);

    /**
     * 刷新底部按钮
     */
    @JavascriptInterface
    void refreshBottomButton(String params);

    /**
     * 底部按钮设置展示
     */
    @JavascriptInterface
    void showBottomButton(String params);

    /**
     * 关闭购买章节页
     */
    @JavascriptInterface
    void closeBuyChapterPage(String params);

    /**
     * pageVisibility, pullToRefresh and pullToRefreshFinished take a params string and return
     * nothing, so the page gets no direct result from them.
     */
    @JavascriptInterface
    void pageVisibility(String params);

    @JavascriptInterface
    void pullToRefresh(String params);

    @JavascriptInterface
    void pullToRefreshFinished(String params);

    /**
     * 展示新用户福利
     */
    @JavascriptInterface
    void showNewUserBonus(String params);

    /**
     * 更新进入详情页时间
     */
    @JavascriptInterface
    void updateEnterDetailPageTime(String params);

    /**
     * 小说页面加载完成
     */
    @JavascriptInterface
    void novelPageLoadComplete(String params);

    /**
     * 上报时长
     */
    @JavascriptInterface
    void ubcTimeReport(String params);

    /**
     * 用户领取新券
     */
    @JavascriptInterface
    void onUserReceiveNewCoupon(String params);

    /**
     * 设置native tab页是否可以滑动
     */
    @JavascriptInterface
    void setNativeTabSwipe(String params);

    /**
     * 关闭当前页面并执行传入的action
     */
    @JavascriptInterface
    void closeCurrentAndInvoke(String params);

    /**
     * 调起贴吧插件
     */
    @JavascriptInterface
    boolean invokeTiebaPlugin(String params);

    /**
     * 显示书架位置引导
     */
    @JavascriptInterface
    void showShelfPositionGuide();

    /**
     * 切换tab
     */
    @JavascriptInterface
    void onTabSwitch(String params);

    /**
     * 小说订阅内购
     */
    @JavascriptInterface
    void novelSubIAP(String params);

    /**
     * 查询最后一次阅读状态
     */
    @JavascriptInterface
    String getLastReadBookStatus(String params);
}
