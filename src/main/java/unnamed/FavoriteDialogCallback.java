/*
 * Dismisses the activity's favoriteDialog first, then starts BrowserFavoriteNewsActivity with an
 * explicit intent. The tip is therefore not left showing when the user returns to the page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.beldetor.viewdemo.BrowserFavoriteNewsActivity;
import com.beldetor.viewdemo.BrowserWebViewActivity;

/**
 * A tap on the browser page's "added to favorites" tip closes it and opens the browser's
 * favorites list.
 */
public class FavoriteDialogCallback implements View.OnClickListener {
    public final BrowserWebViewActivity activity;

    public FavoriteDialogCallback(BrowserWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.favoriteDialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(activity, BrowserFavoriteNewsActivity.class);
        activity.startActivity(intent);
    }
}
