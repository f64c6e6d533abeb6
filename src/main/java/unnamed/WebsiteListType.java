package unnamed;

import com.beldetor.viewdemo.reponse.BrowserAppDataBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson's type of the browser's website shortcuts as stored.
 */
public class WebsiteListType extends TypeToken<List<BrowserAppDataBean.WebsiteBean>> {
}
