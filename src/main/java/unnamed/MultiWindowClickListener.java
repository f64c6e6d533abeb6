/*
 * A click listener that asks the multi-window activity to remove this task's card. It reads the
 * adapter's host and the card's id at click time.
 */
package unnamed;

import android.view.View;

import com.beldetor.viewdemo.MultiWindowActivity;

public class MultiWindowClickListener implements View.OnClickListener {
    public final RecentTaskAdapter adapter;
    public final TaskCard card;

    public MultiWindowClickListener(RecentTaskAdapter recentTaskAdapter, TaskCard taskCard) {
        this.adapter = recentTaskAdapter;
        this.card = taskCard;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MultiWindowActivity.removeCardFor(this.adapter.host, this.card.getId());
    }
}
