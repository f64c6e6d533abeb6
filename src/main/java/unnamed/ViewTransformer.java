/*
 * Overrides the progress callback with an empty body, ignoring progress.
 */
package unnamed;

import android.view.View;

public class ViewTransformer extends ViewTransformer2 {
    @Override
    public void onViewProgress(View view, float progress) {
    }
}
