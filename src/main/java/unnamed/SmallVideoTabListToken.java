/*
 * Subclassing TypeToken keeps the List of TabVideoBean type at run time, so Gson can read a saved
 * JSON array back into that list type.
 */
package unnamed;

import com.beldetor.viewdemo.fragment.BrowserSmallVideoFragment;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson's type of the small-video tab's saved channel list.
 */
public class SmallVideoTabListToken extends TypeToken<List<BrowserAppDataBean.TabVideoBean>> {
    public final BrowserSmallVideoFragment fragment;

    public SmallVideoTabListToken(BrowserSmallVideoFragment fragment) {
        this.fragment = fragment;
    }
}
