/*
 * An abstract list item holder that adds empty show, hide, recycle and bind hooks for subclasses
 * to override.
 */
package unnamed;

import com.bytedance.sdk.dp.core.view.list.BaseItemHolder;

public abstract class BaseListViewHolder<DT> extends BaseItemHolder<DT> {

    public void onShow() {
    }

    public void onHide() {
    }

    public void onRecycle() {
    }

    public void onBind() {
    }
}
