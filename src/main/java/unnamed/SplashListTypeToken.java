/*
 * ListCallbackBase specialised to a list of splash beans, holding a LoadCacheTask host.
 */
package unnamed;

import com.android.droi.searchbox.response.AppDataBean;

import java.util.List;

public class SplashListTypeToken extends ListCallbackBase<List<AppDataBean.SplashBean>> {

    public final LoadCacheTask host;

    public SplashListTypeToken(LoadCacheTask host) {
        this.host = host;
    }
}
