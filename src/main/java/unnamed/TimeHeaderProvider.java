/*
 * Groups history items by formatted date for a section header decoration. A position starts a
 * group when its date text differs from the previous item's, and the group name is that date text.
 */
package unnamed;

import android.text.TextUtils;

import com.android.droi.searchbox.provider.DataBean;

import java.util.ArrayList;

public class TimeHeaderProvider implements SectionHeaderDecoration2.SectionCallback {

    public final ArrayList items;
    public final ListLoadTask2 owner;

    public TimeHeaderProvider(ListLoadTask2 owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public boolean isGroupHeader(int position) {
        // Position 0 always starts a group; positions past the end of the list are never headers
        // and get an empty name.
        if(position == 0) {
            return true;
        }

        if(position > items.size() -1) {
            return false;
        }

        String date = HistoryFragment.formatDate(owner.fragment, ((DataBean)items.get(position)).getTime());
        String previousDate = HistoryFragment.formatDate(owner.fragment, ((DataBean)items.get(position - 1)).getTime());
        // Example: positions 3 and 4 formatted to the same day give false for 4; if they fall on
        // different days, the result is true.
        return !TextUtils.equals(date, previousDate);
    }

    @Override
    public String getGroupName(int position) {
        if (position > items.size() - 1) {
            return "";
        }
        String dataKey = HistoryFragment.formatDate(owner.fragment, ((DataBean) items.get(position)).getTime());

        return dataKey;
    }
}
