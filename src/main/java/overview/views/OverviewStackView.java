/*
 * Shows a TaskStack as a vertical list of fixed-height OverviewCard rows inside a ScrollView. The
 * constructor builds the inner column, installs itself as the stack's change listener and binds
 * the cards once. Every later stack change rebuilds all rows through bindCards, and when the stack
 * has become empty it calls Callbacks.onStackChanged. A click is mapped back to an item index by
 * the card's position in the column.
 */
package overview.views;

import android.content.Context;
import android.graphics.Rect;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import overview.misc.OverviewConfiguration;

import unnamed.TaskCard;
import unnamed.TaskStack;

/**
 * The cards of a TaskStack, one under the other in a scrolling column inside the stack's inset.
 * It lays them out again whenever the stack changes and reports when the last card is gone.
 */
public class OverviewStackView extends ScrollView {
    public final TaskStack stack;
    public final OverviewConfiguration config;
    public final LinearLayout column;
    public Callbacks callbacks;

    public OverviewStackView(Context context, TaskStack stack, OverviewConfiguration config) {
        super(context);
        this.stack = stack;
        this.config = config;
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The stack holds a single listener, so this replaces any earlier one; it is installed
        // before the first bind.
        stack.changeListener = this::onStackItemsChanged;
        bindCards();
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setStackInsetRect(Rect rect) {
        // Right padding is measured from the view's right edge: a width of 1080 with rect.right
        // 1000 gives 80. Before layout the width is 0 and the right padding stays 0; bottom
        // padding is always 0.
        setPadding(rect.left, rect.top, getWidth() > 0 ? getWidth() - rect.right : 0, 0);
    }

    public final void bindCards() {
        // All rows are rebuilt from scratch on every call, so card.id always equals the item's
        // current position.
        column.removeAllViews();
        for (int i = 0; i < stack.getItemCount(); i++) {
            TaskCard card = stack.createCard(getContext(), column);
            card.id = i;
            stack.bindCard(card, stack.getItems().get(i));
            OverviewCard overviewCard = new OverviewCard(getContext());
            overviewCard.setConfig(config);
            overviewCard.setContent(card.view);
            overviewCard.setTouchEnabled(true);
            column.addView(overviewCard, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(com.tallalix.multiwindowlibrary.R.dimen.multi_window_height)));
        }
    }

    public final void onStackItemsChanged() {
        bindCards();
        if (stack.getItemCount() == 0 && callbacks != null) {
            callbacks.onStackChanged();
        }
    }

    public void onCardClicked(OverviewCard card) {
        if (callbacks != null) {
            // The column's child order matches the stack's item order, because bindCards adds one
            // row per item in sequence; a card that is no longer in the column gives -1.
            callbacks.onTaskSelected(column.indexOfChild(card));
        }
    }

    public interface Callbacks {
        void onTaskSelected(int index);

        void onStackChanged();
    }
}
