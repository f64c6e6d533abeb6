/*
 * Shows a feed page from the com.kwad SDK: after setting the layout and running
 * ActivityInitializer, loadFeed gets a KsFeedPage from KsFeedPageLoader and puts that page's
 * fragment into fragment_container.
 */
package com.android.droi.searchbox.kd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.droi.searchbox.R;
import com.kwad.sdk.api.KsFeedPage;

import unnamed.ActivityInitializer;
import unnamed.KsFeedPageLoader;

public class KsDoubleFeedActivity extends AppCompatActivity {

    public KsFeedPage feedPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kd_main);

        ActivityInitializer.init(this);
        loadFeed();

    }


    public final void loadFeed() {
         feedPage = KsFeedPageLoader.getInstance(this).getFeedPage();

        // replace removes any fragment already in the container, and commitAllowingStateLoss lets
        // the commit go ahead even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,feedPage.getFragment())
                .commitAllowingStateLoss();
    }
}
