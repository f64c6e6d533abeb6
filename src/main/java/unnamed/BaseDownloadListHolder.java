/*
 * Base for the download list's view holders. It keeps the activity and adapter, inflates one item
 * layout per holder, and leaves binding a data item at a position to subclasses.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * 默认内容的 View Holder。
 * 提供基本属性和方法成员。
 */
public abstract class BaseDownloadListHolder {
    public NovelDownloadListActivity activity;
    public DownloadListAdapter presenter;
    public final ViewGroup itemView;

    public BaseDownloadListHolder(NovelDownloadListActivity activity,
                                  DownloadListAdapter presenter,
                                  ViewGroup parent,
                                  int id,
                                  LayoutInflater inflater) {
        this.activity = activity;
        this.presenter = presenter;

        // Passing false inflates with the parent's layout params but does not attach the view. The
        // list adds itemView itself later.
        itemView = (ViewGroup) inflater.inflate(id, parent, false);
    }

    /**
     * Called with a position and its item; each subclass fills itemView from the item.
     */
    public abstract void bindItem(int position, ListItem2 item);
}
