package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.android.droi.searchbox.R;
import com.bytedance.sdk.dp.DPSdk;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToutiaoVideoFragmentTest {
    @Test
    public void theShownPageHoldsTheVideoGridAndAPullRefreshesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ToutiaoVideoFragment page = new ToutiaoVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ListView grid = (ListView) page.getChildFragmentManager().findFragmentById(R.id.fragment_doubi).getView();
        assertEquals(DPSdk.videos.get(0), grid.getAdapter().getItem(0));

        page.refreshLayout.autoRefresh();
        assertEquals(RefreshState.None, page.refreshLayout.getState());
    }
}
