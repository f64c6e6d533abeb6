/*
 * Menu click callback that ignores the index it receives and forwards the fixed code 2048 to the
 * menu view's listener, cast to ReaderMenuActionHandler.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.litemenu.NABaseMenuView;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;
import com.baidu.searchbox.reader.view.BMenuView;

public class MenuItemClickListener implements BMenuView.b_2 {
    public final NADefaultMenuView menuView;

    public MenuItemClickListener(NADefaultMenuView nADefaultMenuView) {
        this.menuView = nADefaultMenuView;
    }

    @Override
    public void a(int i) {
        // Nothing happens when the view has no listener set; a listener of another type makes the
        // cast throw.
        NABaseMenuView.c_2 listener = this.menuView.Sa;
        if (listener != null) {
            ((ReaderMenuActionHandler) listener).onMenuItemSelected(2048);
        }
    }
}
