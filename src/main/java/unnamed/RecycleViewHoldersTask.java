/*
 * Animates one batch of view holders in list order, then empties the batch and removes it from
 * adapter.holderBatches so it is not run again.
 */
package unnamed;

import androidx.novel.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecycleViewHoldersTask implements Runnable {
    public final HolderAnimator adapter;
    public final ArrayList viewHolders;

    public RecycleViewHoldersTask(HolderAnimator adapter, ArrayList viewHolders) {
        this.adapter = adapter;
        this.viewHolders = viewHolders;
    }

    @Override
    public void run() {
        RecyclerView.a0 holder;
        // Each element is cast to RecyclerView.a0, so any other type throws ClassCastException.
        for (int i = 0; i < viewHolders.size(); i++) {
            holder = (RecyclerView.a0) viewHolders.get(i);
            adapter.animateHolder(holder);
        }
        viewHolders.clear();
        adapter.holderBatches.remove(viewHolders);
    }
}
