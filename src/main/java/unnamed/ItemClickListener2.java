/*
 * Click listener tied to one position and City item of a HotAdapter; a click passes both to the
 * adapter's result listener and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

public class ItemClickListener2 implements View.OnClickListener {

    public final HotAdapter dispatcher;

    public final int position;

    public final City item;

    @Override
    public void onClick(View v) {
        if (HotAdapter.getListener(dispatcher) != null) {
            HotAdapter.getListener(dispatcher).onResult(position, item);
        }
    }

    public ItemClickListener2(HotAdapter adapter, int position, City item) {
        this.dispatcher = adapter;
        this.position = position;
        this.item = item;
    }

}
