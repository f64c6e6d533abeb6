/*
 * Forwards a click to the tab host's ClickCallback, which is looked up when the click happens. A
 * callback set later still receives it, and a null one makes the click do nothing.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.pager.NovelPagerTabBar;
import com.baidu.searchbox.discovery.novel.pager.NovelPagerTabHost;

public class TabHostClickListener implements View.OnClickListener {
  public final NovelPagerTabHost host;

  public TabHostClickListener(NovelPagerTabHost host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    NovelPagerTabBar.ClickCallback callback = this.host.clickCallback;
    if (callback != null) {
      callback.onClicked();
    }

  }
}
