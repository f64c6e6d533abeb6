/*
 * Gson type token for List<AppDataBean.SkinBean>, letting JSON be parsed into that generic list
 * type.
 */
package unnamed;

import com.android.droi.searchbox.response.AppDataBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SkinDataRequest extends TypeToken<List<AppDataBean.SkinBean>> {
    public final NewsHomeFragment source;


    public SkinDataRequest(NewsHomeFragment fragment) {
        this.source = fragment;
    }
}
