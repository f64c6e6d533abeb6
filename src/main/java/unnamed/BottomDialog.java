/*
 * A title-less dialog whose window sits at the bottom, full width and as tall as its content. The
 * constructor checks which of three BottomView types the view is and hands it this dialog. The
 * first two also get onDismiss through a dismiss listener, but the third does not. close is a
 * plain dismiss, so dismiss listeners run either way.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog that shows a view at the bottom of the screen; the view learns its dialog so that it can
 * close it.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, View view) {
        // By default both the back key and outside taps cancel.
        this(context, view, true, true);
    }

    public BottomDialog(Context context, View view, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (view instanceof com.tallalix.commonxy.dialog.BottomView) {
            final com.tallalix.commonxy.dialog.BottomView bottomView = (com.tallalix.commonxy.dialog.BottomView) view;
            bottomView.setBottomDialog(this);
            // Dialog keeps only one dismiss listener, so a later setOnDismissListener from outside
            // replaces this one and the view is no longer told.
            setOnDismissListener(dialog -> bottomView.onDismiss());
        } else if (view instanceof com.android.droi.searchbox.kd.BottomView) {
            final com.android.droi.searchbox.kd.BottomView bottomView = (com.android.droi.searchbox.kd.BottomView) view;
            bottomView.setBottomDialog(this);
            setOnDismissListener(dialog -> bottomView.onDismiss());
        } else if (view instanceof com.beldetor.viewdemo.bottomDialog.BottomView) {
            ((com.beldetor.viewdemo.bottomDialog.BottomView) view).setBottomDialog(this);
        }
    }

    public void close() {
        dismiss();
    }
}
