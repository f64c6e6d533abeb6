/*
 * Click handler for a lite reader menu switch: it toggles a boolean setting on the activity and
 * shows the matching on or off icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

public class ReaderSwitchClickListener implements View.OnClickListener {
    public final NADefaultMenuView menuView;
    public final LiteReaderActivity activity;

    public ReaderSwitchClickListener(NADefaultMenuView nADefaultMenuView, LiteReaderActivity liteReaderActivity) {
        this.menuView = nADefaultMenuView;
        this.activity = liteReaderActivity;
    }

    @Override
    public void onClick(View view) {
        LiteReaderActivity barActivity = this.activity;
        // With no activity nothing changes, not even the icon.
        if (barActivity != null) {
            boolean orientation = barActivity.Da();
            this.activity.h(!orientation);
            // The icon follows the value passed to h: a false reading becomes true and shows the
            // turn-on drawable.
            Drawable drawable = !orientation ?
                    ReaderSettings.getDrawable("bdreader_switch_button_turn_on") :
                    ReaderSettings.getDrawable("bdreader_switch_button_turn_off");
            this.menuView.lb.setImageDrawable(drawable);
        }
    }
}
