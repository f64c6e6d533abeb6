/*
 * Action bar listener that adds no methods or state of its own.
 */
package unnamed;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;

public class NovelActionBarListener implements ActionBarCallbacks.Listener {
    public NovelActionBarListener(NovelActionBar novelActionBar) {
    }

}
