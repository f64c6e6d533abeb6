/*
 * A TypeToken subclass that keeps List<TabVideoBean> available at runtime so Gson can parse the
 * browser's channel list. The stored fragment is not used by the token.
 */
package unnamed;

import com.beldetor.viewdemo.fragment.BrowserVideoFragment;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson's type of the video tab's saved channel list.
 */
public class VideoTabListToken extends TypeToken<List<BrowserAppDataBean.TabVideoBean>> {
    public final BrowserVideoFragment fragment;

    public VideoTabListToken(BrowserVideoFragment fragment) {
        this.fragment = fragment;
    }
}
