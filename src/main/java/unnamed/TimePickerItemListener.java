/*
 * Selection listener that holds a BdTimePicker. Its callback takes no action when an adapter-view
 * item is selected.
 */
package unnamed;

import com.baidu.searchbox.story.widget.setting.BdAdapterView;
import com.baidu.searchbox.story.widget.setting.BdTimePicker;

public class TimePickerItemListener implements BdAdapterView.OnAdapterViewSelectedListener {
    public final BdTimePicker picker;

    public TimePickerItemListener(BdTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onAdapterViewSelected(BdAdapterView<?> parent) {
    }
}
