/*
 * Reader menu style provider that returns style 0 for every call; the activity given to the
 * constructor is not stored.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

/**
 * 提供阅读器菜单的默认样式
 */
public class MenuDefaultStyleProvider implements NADefaultMenuView.StyleProvider {

    public MenuDefaultStyleProvider(LiteReaderActivity fragment) {
    }

    @Override
    public int getMenuStyle() {
        return 0;
    }
}
