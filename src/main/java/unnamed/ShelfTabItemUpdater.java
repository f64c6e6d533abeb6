/*
 * Toggle listener that redraws a shelf tab item's images when its selected state changes. It first
 * runs the pending task if that task's state is 0, then clears the three icon targets. It then
 * applies the tab data and sets images either from custom drawables for the selected or normal
 * state or from resource ids.
 */
package unnamed;

import com.baidu.searchbox.discovery.novel.shelf.NovelShelfTabItemView;
import com.example.novelaarmerge.R$drawable;

/**
 * tab选中状态变化时，更新NovelShelfTabItemView上的图标
 */
public class ShelfTabItemUpdater implements OnToggleListener {

    public final NovelShelfTabItemView view;

    public ShelfTabItemUpdater(NovelShelfTabItemView view) {
        this.view = view;
    }

    @Override
    public void onToggle(boolean toggle) {
        if (view.pendingTask != null && view.pendingTask.state == 0) {
            view.pendingTask.execute();
        }

        // The three icon targets are cleared before any new image is applied, even when there is
        // no tab data.
        view.normalIconTarget = null;
        view.selectedIconTarget = null;
        view.loadingIconTarget = null;

        if (view.tabData != null) {
            view.applyTabData(view.tabData, toggle);

            // Custom icons pick the selected or normal drawables by the toggle value; resource
            // icons use the same ids in both states.
            if (view.tabData.useCustomIcon) {
                if (toggle) {
                    if (view.backgroundView != null) {
                        view.backgroundView.get().setImageDrawable(view.tabData.selectedBackground);
                    }
                    if (view.iconView == null) {
                        // A missing icon view ends the method here, after the background has been
                        // set.
                        return;
                    }
                    view.iconView.get().setImageDrawable(view.tabData.selectedIcon);
                } else {
                    if (view.backgroundView != null) {
                        view.backgroundView.get().setImageDrawable(view.tabData.normalBackground);
                    }
                    if (view.iconView == null) {
                        return;
                    }
                    view.iconView.get().setImageDrawable(view.tabData.normalIcon);
                }
            } else {
                if (view.backgroundView != null) {
                    view.backgroundView.get().setImageDrawable(AdPlayerUtil.getDrawable(view.tabData.backgroundResId));
                }
                if (view.iconView != null) {
                    view.iconView.get().setImageDrawable(AdPlayerUtil.getDrawable(view.tabData.iconResId));
                }
                // The loading image is set only in the resource-id branch, not for custom icons.
                if (view.loadingView != null) {
                    view.loadingView.get().setImageDrawable(view.context.getResources().getDrawable(
                            R$drawable.novel_home_tab_loading));
                }
            }
        }
    }
}
