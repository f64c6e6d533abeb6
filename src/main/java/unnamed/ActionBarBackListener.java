/*
 * Implements the BdActionBar.b_2 callback, whose single method a receives a View; the constructor
 * takes a NovelActionBar but does not store it.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;
import com.baidu.searchbox.ui.BdActionBar;

public class ActionBarBackListener implements BdActionBar.b_2 {

    public ActionBarBackListener(NovelActionBar bar) {
    }

    @Override // com.baidu.searchbox.ui.BdActionBar.b_2
    public void a(View view) {
        throw null;
    }
}
