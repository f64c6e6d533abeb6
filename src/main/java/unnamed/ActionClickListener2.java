/*
 * Forwards each click to the owning panel's listener, reading it at click time so a listener set
 * later still receives clicks; nothing happens while it is null.
 */
package unnamed;

import android.view.View;

import core.base.modules.feature.card.view.panel.ActionPanel;

public class ActionClickListener2 implements View.OnClickListener {

    public final ActionPanel owner;

    public ActionClickListener2(ActionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ActionPanel.Listener listener = owner.listener;
        if (listener != null) {
            listener.onAction();
        }
    }
}
