/*
 * Forwards a click to the tab bar's ClickCallback, which is read at click time. The clicked view
 * isn't passed on, and a null callback ignores the click.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabBar;

public class TabBarClickListener implements View.OnClickListener {
  public final ReaderPagerTabBar bar;

  public TabBarClickListener(ReaderPagerTabBar bar) {
    this.bar = bar;
  }

  @Override
  public void onClick(View v) {
    ReaderPagerTabBar.ClickCallback callback = this.bar.clickCallback;
    if (callback != null) {
      callback.onClicked();
    }
  }
}
