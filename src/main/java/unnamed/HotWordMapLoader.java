/*
 * Gson TypeToken subclass that captures the generic type Map<String, HotWordInfoBean> so it can be
 * read at runtime; the owner task is only stored.
 */
package unnamed;

import com.android.droi.searchbox.data.HotWordInfoBean;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class HotWordMapLoader extends TypeToken<Map<String, HotWordInfoBean>> {

    public final HotWordLoadTask owner;

    public HotWordMapLoader(HotWordLoadTask hotWordLoadTask) {
        owner = hotWordLoadTask;
    }
}
