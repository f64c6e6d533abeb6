/*
 * Forwards clicks to the PayMultiView's clickListener, which is read at click time. A listener set
 * later still gets the click, and a null one makes the click do nothing.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

public class PayMultiViewClickListener implements View.OnClickListener {
  public final PayMultiView payView;

  public PayMultiViewClickListener(PayMultiView payMultiView) {
    this.payView = payMultiView;
  }

  @Override
  public void onClick(View v) {
    View.OnClickListener listener = this.payView.clickListener;
    if (listener != null) {
      listener.onClick(v);
    }
  }
}
