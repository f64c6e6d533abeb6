/*
 * Click handler that finishes the holder's host activity, or does nothing when the holder has no
 * activity.
 */
package unnamed;

import android.view.View;

public class FinishOnClickListener3 implements View.OnClickListener {
    public final NewsLikeHolder host;

    public FinishOnClickListener3(NewsLikeHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.getHostActivity() != null) {
            host.getHostActivity().finish();
        }
    }
}
