/*
 * Runnable that animates each holder of a pending batch through the owning animator, then empties
 * the batch and removes it from the owner's pendingLists.
 */
package unnamed;

import java.util.ArrayList;

public class RemoveItemsTask implements Runnable {
    public final ArrayList items;
    public final PendingItemAnimator owner;

    public RemoveItemsTask(PendingItemAnimator animator, ArrayList list) {
        owner = animator;
        items = list;
    }

    public void run() {
        for (ItemHolder viewHolder : (ArrayList<ItemHolder>) items) {
            owner.animateItem(viewHolder);
        }
        items.clear();
        owner.pendingLists.remove(items);
    }
}
