/*
 * Builds the XyMainView and binds the config to it before making it the content view. It also
 * blocks dismissal by a touch outside the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.tallalix.commonxy.view.XyMainView;

/** Full-screen consent dialog: an XyMainView bound to its config; back does not close it. */
public class LoadingDialog extends Dialog {

    public final XyMainView mainView;

    public LoadingDialog(Context context, XyMainConfig config) {
        super(context);
        mainView = new XyMainView(context);
        mainView.bind(config);
        setContentView(mainView);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
