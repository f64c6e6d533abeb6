package unnamed;

import com.android.droi.searchbox.cities.PickCityActivity;
import com.android.droi.searchbox.view.Search_Common_Title_Bar;

/** The city picker's title bar: the back icon closes the screen. */
public class PickCityTitleBarClick implements Search_Common_Title_Bar.TitleBarClickListener {
    public final PickCityActivity activity;

    public PickCityTitleBarClick(PickCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIcon1Click() {
        activity.finish();
    }

    @Override
    public void onIcon2Click() {
    }
}
