/*
 * Passes a tap on a grid item's close control to the close listener held by the GridItemBinder,
 * along with the close view found in the item and the position captured when this listener was
 * created.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.R;

public class CloseClickListener5 implements View.OnClickListener{

    public final GridItemBinder holder;
    public final PageConfig item;
    public final int position;

    public CloseClickListener5(GridItemBinder holder, PageConfig item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GridItemBinder.getCloseListener(holder)
                .onClose(item.findView(R.id.ttdp_grid_item_close), position);
    }
}
