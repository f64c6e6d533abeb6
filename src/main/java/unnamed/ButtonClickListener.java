/*
 * Forwards a view click to whatever callback is in the static CallbackRegistry.callback field, and
 * does nothing while that field is null.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {

    public ButtonClickListener(CallbackRegistry registry) {
    }

    @Override
    public void onClick(View v) {
        ClickCallback callback = CallbackRegistry.callback;
        if (callback != null) {
            callback.onButtonClick();
        }
    }
}
