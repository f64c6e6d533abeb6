/*
 * Reuses SmsResultView's rows and taps, capping the list by setting the inherited limit field
 * after the parent constructor.
 */
package unnamed;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

/** The messages section of the combined page: the first three matches. */
public abstract class SmsSectionView extends SmsResultView {

    public SmsSectionView(BaseNewCardBinding card) {
        super(card);
        limit = 3;
    }
}
