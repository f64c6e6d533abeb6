/*
 * Connects the common title bar to the city picker: the first icon closes the activity, and the
 * second icon does nothing.
 */
package unnamed;

import com.android.droi.searchbox.cities.PickCityActivity;
import com.android.droi.searchbox.view.Search_Common_Title_Bar;

public class TitleBarListener implements Search_Common_Title_Bar.TitleBarClickListener {

    public final PickCityActivity activity;

    public TitleBarListener(PickCityActivity pickCityActivity) {
        this.activity = pickCityActivity;
    }

    @Override // com.android.droi.searchbox.view.Search_Common_Title_Bar.TitleBarClickListener
    public void onIcon1Click() {
        // Finishing the activity returns to the screen that started it, and no city result is set
        // here.
        this.activity.finish();
    }

    @Override // com.android.droi.searchbox.view.Search_Common_Title_Bar.TitleBarClickListener
    public void onIcon2Click() {
    }
}
