/*
 * Same rows as SettingResultView, but show stops after three: five matches give three rows.
 */
package unnamed;

import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;

/** The settings section of the combined page: the first three matches. */
public abstract class SettingSectionView extends SettingResultView {

    public SettingSectionView(BaseNewCardBinding card) {
        super(card);
        limit = 3;
    }
}
