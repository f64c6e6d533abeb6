/*
 * Gates a search screen behind a user agreement. On creation it either shows a consent dialog or,
 * if agreement is already stored, builds the content view. Agreeing stores the flag, sets up
 * application data, closes the dialog and builds the content. Declining closes the dialog and
 * finishes the activity with a fade transition.
 */
package com.android.droi.searchbox.searchlibrary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.android.droi.searchbox.Search_Box_Application;
import com.tallalix.commonxy.view.XyMainView;
import com.tallalix.swipedownsearch.BaseSearchView;
import com.android.droi.searchbox.R;

import unnamed.SearchLog;
import unnamed.AppStartHelper;
import unnamed.DialogFactory;
import unnamed.LoadingDialog;

public class SearchLibraryActivity extends AppCompatActivity {
    private static final String TAG = "SearchLibraryActivity";
    public LoadingDialog dialog;

    public BaseSearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Agreement is read from stored app state, so after the first acceptance later launches
        // skip the dialog.
        if (!AppStartHelper.isAgreed(getApplication())) {
            showDialog();
        } else {
            init();
        }
    }

    public final void showDialog() {
        dialog = DialogFactory.create(this, createDialogListener());
        dialog.show();
    }

    /**
     * Returns null if showDialog never ran, which is why the callers check the result before
     * cancelling.
     */
    public static LoadingDialog getDialog(SearchLibraryActivity view) {
        return view.dialog;
    }

    public static void initContentStatic(SearchLibraryActivity view) {
        view.init();
    }

    public final XyMainView.ViewCallback createDialogListener() {
        return new XyMainView.ViewCallback() {
            @Override
            public void onAgree() {
                AppStartHelper.setAgreed(SearchLibraryActivity.this, true);
                // A failure here is only logged, so the screen still opens after the user agrees.
                try {
                    ((Search_Box_Application) getApplication()).initApplicationData();
                } catch (Exception e) {
                    SearchLog.v(TAG, ">>>>>>>>>>initApplicationData = " + e);
                }
                if(getDialog(SearchLibraryActivity.this) != null) {
                    getDialog(SearchLibraryActivity.this).cancel();
                }
                initContentStatic(SearchLibraryActivity.this);
            }

            @Override
            public void cancel() {
                if(getDialog(SearchLibraryActivity.this) != null) {
                    getDialog(SearchLibraryActivity.this).cancel();
                }
                // Skips a second finish when the activity is already closing.
                if (!isFinishing()) {
                    finish();
                }
            }
        };
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, including the one that follows declining, so the screen closes
        // with the short fade animations.
        overridePendingTransition(R.anim.fade_in_short_time, R.anim.fade_out_short_time);
    }

    public final void init() {
        setContentView(2131492920);
        // Lets the window content extend behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        searchView = findViewById(R.id.root);
        searchView.showContent();
    }
}
