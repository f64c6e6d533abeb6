/*
 * Adapts a View.OnClickListener to BdDialog.ViewClickListener, so each dialog view click is
 * forwarded to it; a null listener makes clicks do nothing.
 */
package unnamed;

import android.view.View;

import com.baidu.android.ext.widget.dialog.BdDialog;

/**
 * 对话框监听器适配器
 */
public final class DialogClickAdapter3 implements BdDialog.ViewClickListener {
    public final View.OnClickListener listener;

    public DialogClickAdapter3(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }

    }
}
