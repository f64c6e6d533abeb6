/*
 * Captures the generic type List of TabNewsBean so Gson can read lists of it.
 */
package unnamed;

import com.android.droi.searchbox.response.AppDataBean;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class TabNewsListType extends TypeToken<List<AppDataBean.TabNewsBean>> {
}
