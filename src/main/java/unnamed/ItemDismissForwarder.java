/*
 * Dismiss listener that forwards a dismissed position to the b_2 it was built with.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.proguard.aa.b_2;

public class ItemDismissForwarder implements SwipeDismissHelper.OnDismissListener {
    public final b_2 ownerAdapter;

    public ItemDismissForwarder(b_2 widgetHolder) {
        ownerAdapter = widgetHolder;
    }

    @Override
    public void onItemDismiss(View view, int position) {

        // Only a null view triggers work; a dismiss that passes a view is ignored.
        if (view == null) {
            // Only emptiness is checked, so position must already be a valid index for the result
            // of b_2.a; b runs before the removal.
            if (b_2.d(ownerAdapter) != null && b_2.a(ownerAdapter) != null && !b_2.a(ownerAdapter).isEmpty()) {
                b_2.d(ownerAdapter).b(position);
                b_2.a(ownerAdapter).remove(position);
            }
        }
    }
}
