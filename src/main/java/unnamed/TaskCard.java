/*
 * Pairs one card view with the item bound to it and an id. The view is final, while model and id
 * stay mutable so the card can take another item.
 */
package unnamed;

import android.view.View;

/**
 * One card of a TaskStack: its view, its item and its position in the stack.
 */
public class TaskCard<V extends View, T> {
    public final V view;
    public T model;
    public int id;

    public TaskCard(V view) {
        this.view = view;
    }

    public int getId() {
        return id;
    }
}
