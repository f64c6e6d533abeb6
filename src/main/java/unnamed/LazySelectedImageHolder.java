/*
 * Supplies the tab item's selected-state image. It inflates the image's ViewStub on the first
 * get() and reuses the same view afterwards. The new image starts fully transparent. It shows the
 * tab's custom day or night icon when custom icons are on, and otherwise a drawable looked up from
 * the tab's resource id.
 */
package unnamed;

import android.view.ViewStub;
import android.widget.ImageView;

import com.baidu.searchbox.discovery.novel.shelf.NovelShelfTabItemView;
import com.example.novelaarmerge.R$id;

public class LazySelectedImageHolder implements ValueSupplier<ImageView> {
    public ImageView imageView;
    public final NovelShelfTabItemView view;
    public final ShelfTabInfo tabInfo;

    @Override
    public ImageView get() {
        // ViewStub.inflate swaps the stub out of the layout, so a second findViewById would return
        // null. Caching the view makes inflation happen only once.
        if (this.imageView == null) {
            this.imageView = (ImageView) ((ViewStub) this.view.findViewById(R$id.home_tab_item_imageview_select)).inflate();
            // Starts invisible, so the caller must raise its alpha for it to show.
            this.imageView.setAlpha(0.0f);
            if (this.tabInfo.useCustomIcon) {
                // Night mode is read only at inflation time. A later mode switch does not change
                // this icon here.
                if (NightMode.isNightMode()) {
                    this.imageView.setImageDrawable(this.tabInfo.nightSelectedIcon);
                } else {
                    this.imageView.setImageDrawable(this.tabInfo.daySelectedIcon);
                }
            } else {
                this.imageView.setImageDrawable(AudioStateChecker.getDrawable(this.tabInfo.selectedIconRes));
            }
        }
        return this.imageView;
    }

    public LazySelectedImageHolder(NovelShelfTabItemView view, ShelfTabInfo tabInfo) {
        this.view = view;
        this.tabInfo = tabInfo;
    }
}
