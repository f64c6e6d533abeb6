/*
 * Captures the generic type List<ExtraBean> through Gson's TypeToken, so the element type survives
 * erasure for deserialization. It also keeps a fragment reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.beldetor.viewdemo.fragment.BrowserFragment;
import com.beldetor.viewdemo.reponse.ExtraBean;

import java.util.List;

public class ExtraListCallback extends TypeToken<List<ExtraBean>> {
    public final BrowserFragment fragment;

    public ExtraListCallback(BrowserFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
