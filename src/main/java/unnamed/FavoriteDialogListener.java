/*
 * Dismisses the activity's favoriteDialog, then starts FavoriteNewsActivity with an explicit
 * intent built from the activity. The dismiss comes first so the tip is not left behind the new
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.droi.searchbox.Activity_WebView_Activity;
import com.android.droi.searchbox.FavoriteNewsActivity;

/**
 * A tap on the "added to favorites" tip closes it and opens the favorites list.
 */
public class FavoriteDialogListener implements View.OnClickListener {
    public final Activity_WebView_Activity activity;

    public FavoriteDialogListener(Activity_WebView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.favoriteDialog.dismiss();
        Intent intent = new Intent(activity, FavoriteNewsActivity.class);
        activity.startActivity(intent);
    }
}
