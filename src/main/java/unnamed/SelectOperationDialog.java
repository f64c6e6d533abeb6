/*
 * Shows a confirm/cancel dialog over an owner activity and reports the choice to a callback when
 * it closes. The constructor builds the views at once; the two button listeners reach confirm or
 * cancelOperation through the static helpers, and both end in dismiss. dismiss also finishes the
 * owner activity if it is not already finishing, then calls onConfirm if confirm set the flag and
 * onCancel otherwise. The nested builder collects the same arguments and passes its title as the
 * dialog's message.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.adhost.R;

public class SelectOperationDialog extends Dialog {
    public Activity ownerActivity;
    public String confirmText;
    public String cancelText;
    public String message;
    public SelectOperationCallback callback;
    public boolean confirmed;
    public TextView messageView;
    public TextView confirmView;
    public TextView cancelView;


    public SelectOperationDialog(@NonNull Activity ownerActivity, String message, String confirmText, String cancelText, boolean canceledOnTouchOutside, @NonNull SelectOperationCallback callback) {
        super(ownerActivity, R.style.ttdownloader_translucent_dialog);
        this.ownerActivity = ownerActivity;
        this.callback = callback;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;

        // Dialog's outside-touch cancel goes through dismiss, so with this enabled a touch outside
        // finishes the owner activity and reports onCancel.
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        // Views are built in the constructor, so the text fields must already be set, which is why
        // they are assigned above.
        initViews();
    }

    public final void initViews() {
        // The layout and button ids come from overridable methods, so a subclass can swap the
        // layout as long as it still has a message_tv view.
        setContentView(
                LayoutInflater.from(ownerActivity.getApplicationContext()).inflate(layoutId(), null));
        confirmView = findViewById(confirmId());
        cancelView = findViewById(cancelId());
        messageView = findViewById(R.id.message_tv);

        // A null or empty text keeps whatever the layout itself shows.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        confirmView.setOnClickListener(new ConfirmClickListener(this));
        cancelView.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Static entry points for the button listeners, leading into confirm and cancelOperation.
     */
    public static void confirmAndDismiss(SelectOperationDialog dialog) {
        dialog.confirm();
    }

    public static void cancelAndDismiss(SelectOperationDialog dialog) {
        dialog.cancelOperation();
    }

    /**
     * The flag is set before dismiss because dismiss reads it to choose which callback to call.
     */
    public final void confirm() {
        confirmed = true;
        dismiss();

    }

    public final void cancelOperation() {
        dismiss();
    }

    public int layoutId() {
        return R.layout.ttdownloader_dialog_select_operation;
    }

    public int confirmId() {
        return R.id.confirm_tv;
    }

    public int cancelId() {
        return R.id.cancel_tv;
    }

    @Override
    public void dismiss() {
        // Order: the dialog closes, the owner activity is finished if still running, and only then
        // is the callback told the outcome.
        super.dismiss();

        if (!ownerActivity.isFinishing()) {
            ownerActivity.finish();
        }
        if (confirmed) {
            callback.onConfirm();
        } else {
            callback.onCancel();
        }
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // Back key events are consumed, so Back never reaches the dialog's default handling and
        // cannot close it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Unset builder fields stay null or false; dismiss calls the callback without a null check, so
     * callbackSetter is expected before build.
     */
    public static class SelectOperationDialogBuilder {
        public String titleText;
        public String confirmText;
        public String cancelText;
        public boolean canceledOnTouchOutside;
        public SelectOperationCallback callback;
        public Activity activity;

        public SelectOperationDialogBuilder(Activity activity) {

            this.activity = activity;
        }

        /**
         * The title given here becomes the dialog's message text.
         */
        public SelectOperationDialogBuilder title(String titleText){
            this.titleText = titleText;
            return this;
        }

        public SelectOperationDialogBuilder confirm(String confirmText){
            this.confirmText = confirmText;
            return this;
        }

        public SelectOperationDialogBuilder cancel(String cancelText){
            this.cancelText = cancelText;
            return this;
        }

        public SelectOperationDialogBuilder canceledOnTouch(boolean canceledOnTouchOutside){
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public SelectOperationDialogBuilder callbackSetter(SelectOperationCallback callback){
            this.callback = callback;

            return this;
        }

        /**
         * Each call creates a new dialog with its views already inflated.
         */
        public SelectOperationDialog build(){
            return new SelectOperationDialog(activity, titleText, confirmText, cancelText, canceledOnTouchOutside, callback);
        }
    }
}
