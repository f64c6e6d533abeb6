/*
 * A click handler that copies the text of the dialog's model to the clipboard and then shows a
 * success toast. If the text is empty or null, only the base click handling runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.dp.R;

public class CopyClickListener extends BaseClickListener {
    public final AdDialog presenter;

    public CopyClickListener(AdDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick() {
        super.onClick();
        String message = AdDialog.getModel(presenter).getText();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ClipboardUtils.copy(AdManager.getContext(), message);
        Context context = AdManager.getContext();
        ToastUtils2.show(context, context.getResources().getString(R.string.ttdp_str_copy_success));
    }
}
