package unnamed;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

import java.util.List;

/** The files section of the combined page: the first three matches. */
public abstract class FileSectionView extends FileResultView {

    public FileSectionView(BaseNewCardBinding card) {
        super(card, 3);
    }

    public void update(List<Object> items, String keyword) {
        setData(items, keyword);
    }
}
