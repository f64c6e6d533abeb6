/*
 * A TypeToken subclass keeps List<TabVideoBean> available at runtime so Gson can build a typed
 * list. The fragment field is only stored.
 */
package unnamed;

import com.android.droi.searchbox.response.AppDataBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson's type of the video tab's channel list.
 */
public class TabVideoListType extends TypeToken<List<AppDataBean.TabVideoBean>> {
    public final VideoTabFragment fragment;

    public TabVideoListType(VideoTabFragment fragment) {
        this.fragment = fragment;
    }
}
