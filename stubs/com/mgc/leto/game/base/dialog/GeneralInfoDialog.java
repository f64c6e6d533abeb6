// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Title, message and two buttons. */
public class GeneralInfoDialog extends Dialog {
    private final TextView titleView, messageView;
    private final Button okButton, negativeButton;

    public GeneralInfoDialog(Context context, String title, String message, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        okButton = new Button(context);
        negativeButton = new Button(context);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(okButton);
        root.addView(negativeButton);
        setContentView(root);
        titleView.setText(title);
        messageView.setText(message);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOkButtonText(String text) {
        okButton.setText(text);
    }

    public void setNegativeText(String text) {
        negativeButton.setText(text);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }
}
