package unnamed;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

import java.util.List;

/** The apps section of the combined page: the first three matches. */
public abstract class AppSectionView extends AppResultView {

    public AppSectionView(BaseNewCardBinding card) {
        super(card, 3);
    }

    public void update(List<Object> items, String keyword) {
        setData(items, keyword);
    }
}
