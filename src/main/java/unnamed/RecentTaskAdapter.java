/*
 * Binds each TabData to a card inflated from multi_window_card. The title falls back to the url, a
 * tap asks the host to navigate to the card, and the close button goes through
 * MultiWindowClickListener with this adapter and the card.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetor.viewdemo.MultiWindowActivity;
import com.beldetor.viewdemo.R;

import java.util.List;

/**
 * The windows of MultiWindowActivity as cards: title and thumbnail; a tap opens the window, the
 * close button removes it. Clearing the stack dismisses every window.
 */
public class RecentTaskAdapter extends TaskStack<TaskCard<View, TabData>, TabData> {
    public final MultiWindowActivity host;

    public RecentTaskAdapter(MultiWindowActivity host, List<TabData> items) {
        super(items);
        this.host = host;
    }

    @Override
    public TaskCard<View, TabData> createCard(Context context, ViewGroup parent) {
        // Inflated without attaching; the parent only supplies layout parameters.
        return new TaskCard<>(LayoutInflater.from(context).inflate(R.layout.multi_window_card, parent, false));
    }

    @Override
    public void bindCard(TaskCard<View, TabData> card, TabData item) {
        card.model = item;
        TextView title = card.view.findViewById(R.id.tab_item_title);
        title.setText(TextUtils.isEmpty(item.getTitle()) ? item.getUrl() : item.getTitle());
        ImageView thumbnail = card.view.findViewById(R.id.tab_item_thumbnail);
        thumbnail.setImageBitmap(item.getThumbnail());
        // card.getId() is read when tapped, not when bound, so it follows the card's id at that
        // time.
        card.view.setOnClickListener(v -> MultiWindowActivity.navigateCardFor(host, card.getId()));
        card.view.findViewById(R.id.tab_item_close).setOnClickListener(new MultiWindowClickListener(this, card));
    }

    @Override
    public void removeAll() {
        // Every window is dismissed from the last index down before the stack empties itself, e.g.
        // three items give calls for 2, 1 and 0.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            MultiWindowActivity.onCardDismissedFor(host, i);
        }
        super.removeAll();
    }
}
