/*
 * Subclassing TypeToken keeps the generic List of SkinBean type at run time, so Gson can read a
 * JSON array into that list type.
 */
package unnamed;

import com.android.droi.searchbox.SkinCenterActivity;
import com.android.droi.searchbox.response.AppDataBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The skin list's type for Gson, as the skin center reads the server skins. */
public final class SkinListTypeToken extends TypeToken<List<AppDataBean.SkinBean>> {
    public final SkinCenterActivity activity;

    public SkinListTypeToken(SkinCenterActivity activity) {
        this.activity = activity;
    }
}
