/*
 * Hosts a single content page. onCreate sets the layout and status bar, then initContentPage gets
 * a KsContentPage from the KsContentPageProvider instance for this activity and puts that page's
 * fragment into ks_activity_content.
 */
package com.android.droi.searchbox.kd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.droi.searchbox.R;
import com.kwad.sdk.api.KsContentPage;

import unnamed.KsContentPageProvider;
import unnamed.StatusBarHelper;

public class KsActivity extends AppCompatActivity {

    public KsContentPage contentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_ks);
        StatusBarHelper.setupStatusBar(this);

        initContentPage();
    }

    public final void initContentPage() {
        contentPage = KsContentPageProvider.getInstance(this).getContentPage();
        // replace removes any fragment already in the container. commitAllowingStateLoss lets the
        // commit go ahead even if state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.ks_activity_content, contentPage.getFragment()).commitAllowingStateLoss();
    }
}
