/*
 * Menu callback that passes the chosen items to the activity's static a, then reports them to menu
 * statistics unless the activity's t.s flag is set.
 */
package unnamed;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

import java.util.List;

public class LiteReaderMenuCallback implements NADefaultMenuView.a {
    public final LiteReaderActivity activity;

    @Override
    public void a(List<String> items) {
        LiteReaderActivity.a(activity, items);
        if (!activity.t.s) {
            MenuStatisticsHelper.report(items);
        }
    }

    public LiteReaderMenuCallback(LiteReaderActivity activity) {
        this.activity = activity;
    }
}
