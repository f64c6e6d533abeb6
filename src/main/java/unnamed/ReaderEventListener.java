/*
 * Six callbacks with no result; only onError carries data, a key string, and the implementing
 * class decides what each does.
 */
package unnamed;

/**
 * What the browser host (com.beldetor.viewdemo.BrowserActivity) does for its tabs, search page
 * and menu: open the search page, close it, scan, pick a city, search a word and voice search.
 */
public interface ReaderEventListener {
    void onSearchClick();

    void onFinish();

    void onRefresh();

    void onClose();

    void onError(String key);

    void onVoiceClick();
}
