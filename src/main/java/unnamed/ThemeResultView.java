/*
 * Renders theme suggestions in a ResultCard and binds each row's title and two click targets. Both
 * targets first report their position code and the title to onItemClick, then start the theme's
 * intent, so a subclass sees the tap before the activity opens.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.android.droi.searchbox.R;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.ThemeItemViewBinding;

import java.util.List;

/** Themes the system suggests: the button (position 0) and the card (1) open the theme. */
public abstract class ThemeResultView extends ResultCard<TnSuggestionConfig> {

    public ThemeResultView(BaseNewCardBinding card) {
        super(card, R.string.local_theme, R.layout.theme_item_view);
    }

    public void setData(List<Object> items) {
        // setData always passes an empty keyword to show, and bindRow here does not use it.
        show(items, "");
    }

    public abstract void onItemClick(int position, String word);

    @Override
    protected void bindRow(ViewDataBinding row, final TnSuggestionConfig theme, String keyword) {
        ThemeItemViewBinding binding = (ThemeItemViewBinding) row;
        binding.name.setText(theme.getTitle());
        binding.actionLayout.setOnClickListener(v -> {
            onItemClick(0, theme.getTitle());
            start(theme.getIntent());
        });
        binding.cardView.setOnClickListener(v -> {
            onItemClick(1, theme.getTitle());
            start(theme.getIntent());
        });
    }
}
