/*
 * Robolectric tests for NewsTabFragment3, a news feed page for one channel, run with
 * StandInServerRule answering its requests. open adds the page to a blank FragmentActivity and
 * polls until three items are loaded. The tests then check the first row's title, and that tapping
 * a row opens Activity_WebView_Activity with the article and a tn_msg made from the prefix and the
 * channel. They also check load-more and pull-to-refresh results, and that a refresh with fewer
 * items leaves only those rows. The last test creates a holder for every listed FeedAdapter view
 * type and checks that each public View field was found in its layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.Activity_WebView_Activity;
import com.android.droi.searchbox.request.SdkCallBackFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
public class NewsTabFragment3Test {
    /**
     * The rule runs around each test method. The expected titles and counts below come from its
     * answers.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Polls up to 250 rounds of 20 ms, about 5 seconds, sleeping in real time and then running the
     * main looper's pending work. Unlike an assertion it does not fail on timeout, so callers must
     * check the result themselves.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Shows a channel's page and waits for its first three items. */
    private static NewsTabFragment3 open(String channel) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsTabFragment3 page = NewsTabFragment3.newInstance(channel, "hot", SdkCallBackFactory.YidianZixunNewSdk, 0, null, "搜搜_");
        // commitNow attaches the fragment synchronously, so its view and request exist before
        // polling starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        await(() -> page.items.size() == 3);
        return page;
    }

    @Test
    public void theChannelsItemsShowAndATapOpensTheArticle() throws InterruptedException {
        NewsTabFragment3 page = open("热点");

        RecyclerView list = page.recyclerView;
        // A RecyclerView creates its child rows only during layout. Measuring with spec 0
        // (UNSPECIFIED) and laying out at 1080×1920 gives it the bounds to create them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("春运首日客流平稳", ((TextView) list.getChildAt(0).findViewById(com.android.droi.searchbox.R.id.title)).getText().toString());
        list.getChildAt(0).performClick();

        Intent opened = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(Activity_WebView_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://o.go2yd.com/article/1", opened.getStringExtra("url"));
        assertEquals("搜搜_热点", opened.getStringExtra("tn_msg"));
    }

    @Test
    public void aPullPutsNewItemsOnTopAndLoadMoreAppendsThePageAfter() throws InterruptedException {
        NewsTabFragment3 page = open("本地");

        page.refreshLayout.autoLoadMore();
        // The wait ends when the refresh layout returns to RefreshState.None, meaning the
        // load-more round has finished.
        await(() -> page.refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(3, page.items.size()); // the page after the last one is empty
        page.refreshLayout.autoRefresh();
        // Six items means the refreshed items were added to the three already shown. The checks on
        // indexes 0 and 2 expect the new ones to come first.
        await(() -> page.items.size() == 6);
        assertEquals("春运首日客流平稳", page.items.get(0).getTitle());
        assertEquals("冬季旅游升温", page.items.get(2).getTitle());
    }

    @Test
    public void aPullBringingFewerItemsThanShownLeavesOnlyThoseRows() throws InterruptedException {
        NewsTabFragment3 page = open("热点");
        // A copy of the three items is appended, so the adapter shows six rows before the refresh.
        page.adapter.appendItems(new ArrayList<>(page.items));
        RecyclerView list = page.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        page.refreshLayout.autoRefresh();
        await(() -> page.refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        // The list is laid out again so that getChildCount reflects the data after the refresh
        // rather than the six rows from before.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void everyRowTypeHasALayoutWithTheViewsItsHolderLooksUp() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedAdapter adapter = new FeedAdapter(activity, new ArrayList<>());
        // Each listed type is created against a throwaway FrameLayout parent.
        for (int type : new int[]{1, 2, 4, 8, 12, 13, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26}) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), type);
            // getFields returns only public fields, inherited ones included, so ViewHolder's own
            // itemView is checked along with the holder's view fields.
            for (Field field : holder.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull("type " + type + ": " + field.getName(), field.get(holder));
                }
            }
        }
    }
}
