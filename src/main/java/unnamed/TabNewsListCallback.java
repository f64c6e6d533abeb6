package unnamed;

import com.beldetor.viewdemo.reponse.BrowserAppDataBean;

import java.util.List;

/**
 * Binds ListCallbackBase to a list of tab news beans and adds no behaviour.
 */
public final class TabNewsListCallback extends
    ListCallbackBase<List<BrowserAppDataBean.TabNewsBean>> {

}
