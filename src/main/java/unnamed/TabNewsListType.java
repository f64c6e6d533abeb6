package unnamed;

import com.android.droi.searchbox.response.AppDataBean;

import java.util.List;

public final class TabNewsListType extends ListCallbackBase<List<AppDataBean.TabNewsBean>> {
}
