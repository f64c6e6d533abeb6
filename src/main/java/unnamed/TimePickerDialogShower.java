/*
 * On showDialog, the boolean is ignored. It dismisses the preference's dialog U if that is
 * showing, then builds a new TimePickerDialog from the preference's a and H(), with negative and
 * positive button texts. The positive button is wired to a TimePickerClickListener on this shower,
 * and the new dialog is stored back in U.
 */
package unnamed;

import android.app.Dialog;

import com.baidu.searchbox.novel.common.widget.bdbase.TimePickerPreference;
import com.baidu.searchbox.story.widget.setting.TimePickerDialog;
import com.example.novelaarmerge.R$string;

public class TimePickerDialogShower implements OnToggleListener{
    public final TimePickerPreference preference;

    public TimePickerDialogShower(final TimePickerPreference preference) {
        this.preference = preference;
    }

    @Override
    public void showDialog(boolean z) {
        Dialog dialog = this.preference.U;
        if (dialog != null && dialog.isShowing()) {
            this.preference.U.dismiss();
        }
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(preference.a);
        preference.U = (TimePickerDialog) builder.a(this.preference.H()).a(R$string.dialog_nagtive_button_text, null).b(R$string.dialog_positive_button_text, new TimePickerClickListener(this)).a();
    }
}
