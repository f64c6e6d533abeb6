/*
 * Applies the position picked in a single-choice dialog to its preference. The index is always
 * updated; the stored value changes only when the preference's change listener accepts it.
 */
package unnamed;

import com.baidu.searchbox.novel.common.widget.NovelSingleChoicePreference;

public class SingleChoiceListener implements SingleChoiceCallback {
	public final NovelSingleChoicePreference preference;

	@Override
	public void onCancel() {

	}

	@Override
	public void onItemSelected(int position) {
		// The index is set before any checks, so a negative position still updates it, but no
		// value is then written.
		preference.setSelectedIndex(position);

		if (position >= 0 && preference.entryValues != null) {
			// Position 2, for example, takes entryValues[2] as a string.
			String value = preference.entryValues[position].toString();
			// If the change listener rejects the value, setValue is skipped, so the selected index
			// and the stored value can differ.
			if (preference.callChangeListener(value)) {
				preference.setValue(value);
			}
		}
	}

	public SingleChoiceListener(NovelSingleChoicePreference preference) {
		this.preference = preference;
	}
}
