/*
 * An abstract adapter over a mutable item list. Subclasses create card views and bind items to
 * them, and each removal or clear calls notifyChanged so the attached listener can react.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * The items an overview.views.OverviewStackView shows, and how each becomes a card. The stack
 * view is told of every removal.
 */
public abstract class TaskStack<VH extends TaskCard, T> {
    public final List<T> items;
    /**
     * This stays null until someone sets it; notifyChanged checks for null, so until then removals
     * only change the list.
     */
    public Runnable changeListener;

    public TaskStack(List<T> items) {
        this.items = items;
    }

    public abstract VH createCard(Context context, ViewGroup parent);

    public abstract void bindCard(VH card, T item);

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    public void removeItem(int position) {
        // position must lie in 0..size-1, otherwise remove throws and no notification fires.
        items.remove(position);
        notifyChanged();
    }

    public void removeAll() {
        items.clear();
        notifyChanged();
    }

    public final void notifyChanged() {
        if (changeListener != null) {
            changeListener.run();
        }
    }
}
