/*
 * This is the same theme card with ResultCard's limit set to 3 after the parent constructor runs.
 * update only forwards to setData.
 */
package unnamed;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

import java.util.List;

/** The themes section of the combined page: the first three. */
public abstract class ThemeSectionView extends ThemeResultView {

    public ThemeSectionView(BaseNewCardBinding card) {
        super(card);
        limit = 3;
    }

    public void update(List<Object> items) {
        setData(items);
    }
}
