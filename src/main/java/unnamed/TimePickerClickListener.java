/*
 * On a dialog button press, turns the hour and minute from owner.preference.U.c into milliseconds
 * since midnight. The value is kept as a string, and d, a and D run only when b returns true for
 * it. The dialog is dismissed either way.
 */
package unnamed;

import android.content.DialogInterface;

public class TimePickerClickListener implements DialogInterface.OnClickListener {

    public final TimePickerDialogShower owner;

    public TimePickerClickListener(TimePickerDialogShower owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Example: 7:30 gives 7 × 3600000 + 30 × 60000 = 27000000.
        long time = owner.preference.U.c.getHour() * 3600000L + owner.preference.U.c
                .getMinute() * 60000L;
        String timeStr = String.valueOf(time);
        if (owner.preference.b((Object) timeStr)) {
            owner.preference.d(timeStr);
            owner.preference.a(owner.preference.s());
            owner.preference.D();
        }

        dialog.dismiss();
    }

}
