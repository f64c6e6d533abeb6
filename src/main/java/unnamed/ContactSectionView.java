package unnamed;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

import java.util.List;

/** The contacts section of the combined page: the first three matches. */
public abstract class ContactSectionView extends ContactResultView {

    public ContactSectionView(BaseNewCardBinding card) {
        super(card, 3);
    }

    public void update(List<Object> items, String keyword) {
        setData(items, keyword);
    }
}
