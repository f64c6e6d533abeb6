package com.android.droi.searchbox.kd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.android.droi.searchbox.R;
import com.kwad.sdk.api.KsAdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    private static void assertShowsKuaishouFeed(Activity activity, int container) {
        ListView feed = (ListView) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(container).getView();
        assertEquals(KsAdSDK.videos.size(), feed.getAdapter().getCount());
        assertEquals(KsAdSDK.videos.get(0), feed.getAdapter().getItem(0));
    }

    @Test
    public void ksActivityShowsTheKuaishouContentPage() {
        KsActivity activity = Robolectric.buildActivity(KsActivity.class).setup().get();
        assertShowsKuaishouFeed(activity, R.id.ks_activity_content);
    }

    @Test
    public void ksDoubleFeedActivityShowsTheKuaishouFeed() {
        KsDoubleFeedActivity activity = Robolectric.buildActivity(KsDoubleFeedActivity.class).setup().get();
        assertShowsKuaishouFeed(activity, R.id.fragment_container);
    }
}
