package unnamed;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

import java.util.List;

/** The messages section of the combined page: the first three matches. */
public abstract class SmsSectionView extends SmsResultView {

    public SmsSectionView(BaseNewCardBinding card) {
        super(card, 3);
    }

    public void update(List<Object> items, String keyword) {
        setData(items, keyword);
    }
}
