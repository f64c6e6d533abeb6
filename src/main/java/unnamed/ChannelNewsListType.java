package unnamed;

import com.android.droi.searchbox.response.AppDataBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson's type of the app's channel news tabs as stored.
 */
public class ChannelNewsListType extends TypeToken<List<AppDataBean.TabNewsBean>> {
}
