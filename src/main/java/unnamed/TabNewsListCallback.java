package unnamed;

import com.beldetor.viewdemo.reponse.BrowserAppDataBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Binds Gson's TypeToken to a list of tab news beans and adds no behaviour.
 */
public final class TabNewsListCallback extends
    TypeToken<List<BrowserAppDataBean.TabNewsBean>> {

}
