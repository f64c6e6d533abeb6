/*
 * Download list row holder whose bindItem does nothing, so its rows show only what the inflated
 * layout and the base holder provide.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * 不绑定任何数据的下载列表项
 */
public class DownloadListAdapter extends BaseDownloadListHolder {

    @Override
    public void bindItem(int index, ListItem2 item) {
    }

    public DownloadListAdapter(NovelDownloadListActivity activity, DownloadListManager manager, ViewGroup viewGroup, LayoutInflater inflater, int resId) {
        // The base constructor takes resId before inflater, the reverse of this constructor's
        // order.
        super(activity, manager, viewGroup, resId, inflater);
    }

}
