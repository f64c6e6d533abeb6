/*
 * Touch listener for links in a dialog's message text that switches the link color: a fixed
 * pressed color while the finger goes down, and the selector color state list for every other
 * action.
 */
package unnamed;

import android.view.MotionEvent;
import android.widget.TextView;

import com.baidu.android.ext.widget.dialog.BdDialog;
import com.example.novelaarmerge.R;

public final class DialogLinkTouchListener implements LinkTouchListener {

	public final BdDialog dialog;

	public DialogLinkTouchListener(BdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onLinkTouchStart(TextView widget, MotionEvent event) {
		NullChecks.checkParameterNotNull(widget, "widget");
		NullChecks.checkParameterNotNull(event, "event");
	}

	@Override
	public void onLinkTouchEvent(TextView widget, MotionEvent event) {
		NullChecks.checkParameterNotNull(widget, "widget");
		NullChecks.checkParameterNotNull(event, "event");
		// Action 0 is MotionEvent.ACTION_DOWN, and any other action, move included, restores the
		// selector. The dialog's message view may be null, so each branch checks it.
		if (event.getAction() == 0) {
			TextView messageView = this.dialog.d;
			if ((messageView != null)) {
				messageView.setLinkTextColor(this.dialog.getResources().getColor(R.color.BC59));
			}
		} else {
			TextView messageView = this.dialog.d;
			if ((messageView != null)) {
				messageView.setLinkTextColor(this.dialog.getResources().getColorStateList(R.color.link_text_bg_selector));
			}
		}

	}
}
