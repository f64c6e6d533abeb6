package unnamed;

import com.android.droi.searchbox.response.AppDataBean;

import java.util.List;

public class SkinDataRequest extends ListCallbackBase<List<AppDataBean.SkinBean>> {
    public final NewsHomeFragment source;


    public SkinDataRequest(NewsHomeFragment fragment) {
        this.source = fragment;
    }
}
