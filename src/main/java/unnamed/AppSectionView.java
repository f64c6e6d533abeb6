/*
 * The same app card, with limit set to 3 after the base constructor has run, capping the rows
 * shown.
 */
package unnamed;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

/** The apps section of the combined page: the first three matches. */
public abstract class AppSectionView extends AppResultView {

    public AppSectionView(BaseNewCardBinding card) {
        super(card);
        limit = 3;
    }
}
