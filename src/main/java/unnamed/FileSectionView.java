/*
 * The constructor sets the inherited limit to 3 after the base setup, so the section shows at most
 * three files.
 */
package unnamed;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

/** The files section of the combined page: the first three matches. */
public abstract class FileSectionView extends FileResultView {

    public FileSectionView(BaseNewCardBinding card) {
        super(card);
        limit = 3;
    }
}
