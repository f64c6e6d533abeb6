package unnamed;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

import java.util.List;

/** The settings section of the combined page: the first three matches. */
public abstract class SettingSectionView extends SettingResultView {

    public SettingSectionView(BaseNewCardBinding card) {
        super(card, 3);
    }

    public void update(List<Object> items, String keyword) {
        setData(items, keyword);
    }
}
