/*
 * Defers binding: when run, it passes the stored model and view to CardViewBinder.attach for its
 * owner.
 */
package unnamed;

import android.view.View;

public class ViewAttachRunnable implements Runnable {
    /**
     * All three values are fixed at construction, so the binding uses the state captured when the
     * task was created.
     */
    public final CardViewBinder owner;
    public final CardData model;
    public final View view;

    public ViewAttachRunnable(CardViewBinder owner, CardData model, View view) {
        this.owner = owner;
        this.model = model;
        this.view = view;
    }

    @Override
    public void run() {
        CardViewBinder.attach(this.owner, this.model, this.view);
    }
}
