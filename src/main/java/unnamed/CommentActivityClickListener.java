/*
 * On a click, posts a CommentClickRunnable on the clicked view after the activity's clickDelay,
 * then hides the soft keyboard from that view's window.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelWebCommentActivity;

public class CommentActivityClickListener implements View.OnClickListener {
  public final DiscoveryNovelWebCommentActivity activity;

  public CommentActivityClickListener(DiscoveryNovelWebCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    v.postDelayed(new CommentClickRunnable(this), this.activity.clickDelay);
    InputMethodManager imm = (InputMethodManager) this.activity.getSystemService("input_method");
    // getSystemService can return null, so the keyboard is hidden only when an input method
    // manager exists.
    if (imm != null) {
      imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
  }
}
