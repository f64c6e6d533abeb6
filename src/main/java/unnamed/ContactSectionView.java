/*
 * Same rows and taps as ContactResultView; setting the inherited limit after super() narrows the
 * card to three.
 */
package unnamed;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

/** The contacts section of the combined page: the first three matches. */
public abstract class ContactSectionView extends ContactResultView {

    public ContactSectionView(BaseNewCardBinding card) {
        super(card);
        limit = 3;
    }
}
