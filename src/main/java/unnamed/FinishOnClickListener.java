/*
 * Click listener that closes the EcWebActivity it was built with by calling finish() on every
 * click.
 */
package unnamed;

import android.view.View;

import com.fenvezo.sdk.ecommerce.EcWebActivity;

public class FinishOnClickListener implements View.OnClickListener {

    public final EcWebActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    public FinishOnClickListener(final EcWebActivity activity) {
        this.activity = activity;
    }

}
