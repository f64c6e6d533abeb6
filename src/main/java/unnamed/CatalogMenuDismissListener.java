/*
 * Records a catalog-close click with ReaderTtsStats whenever the catalog popup is dismissed. The
 * popup passed to the constructor is not kept.
 */
package unnamed;

import com.baidu.searchbox.novel.common.ui.bdview.bases.PopupWindow;
import com.baidu.searchbox.novel.reader.tts.widget.catalog.CatalogMenuView;

public class CatalogMenuDismissListener implements PopupWindow.OnDismissListener {
    public CatalogMenuDismissListener(CatalogMenuView.CatalogPopup param) {
    }

    @Override
    public void onDismiss() {
        ReaderTtsStats.getInstance().clickCatalogClose();
    }
}
