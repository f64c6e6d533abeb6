/*
 * Pull-to-refresh listener for the bookshelf tab; its a method does nothing and b handles the
 * refresh. With no network, b shows a network-error toast and calls the tab's d(false) and
 * a(false, null). Otherwise it sends a refresh stat tagged with the tab's y() value and calls the
 * tab's G().
 */
package unnamed;

import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;
import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;
import com.example.novelaarmerge.R$string;

import app.novel.sdk.common.ui.toast.TempFreeToast;

public class ShelfRefreshListener implements PullToRefreshBase.a<RecyclerView> {

    public final NovelBookShelfTab tab;

    public ShelfRefreshListener(NovelBookShelfTab novelBookShelfTab) {
        this.tab = novelBookShelfTab;
    }

    @Override
    public void a(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
    }

    @Override
    public void b(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        if (!LoginState.isNetworkAvailable()) {
            TempFreeToast.fromResource(this.tab.t, R$string.novel_common_net_error).show(false);
            this.tab.d(false);
            this.tab.a(false, null);
            return;
        }
        NovelUtils.sendComeFromStat(this.tab.y(), "show", "shelf", "shuaxin", null, null, null);
        this.tab.G();
    }
}
