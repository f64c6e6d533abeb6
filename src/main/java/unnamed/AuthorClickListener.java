/*
 * Sends a grid adapter's item events to its owning fragment: a click without an anchor view marks
 * the item visible, a click with one opens the dislike popup there, and an author click opens the
 * author page using the fragment's grid parameters.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.act.DPAuthorActivity;

public class AuthorClickListener implements GridAdapter.ItemEventListener{

    public final DpGridFragment fragment;

    public AuthorClickListener(DpGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View anchor, int position) {
        if (anchor == null) {
            DpGridFragment.getAdapter(fragment).markItemVisible(position);
            return;
        }
        DislikeManager.getInstance().show(
                fragment.getHostActivity(), anchor, new ViewPopupCallback(this, position));
    }

    @Override
    public void onAuthorClick(CardItem data, int position) {
        AuthorModel authorModel = data.getAuthor();
        if (authorModel == null) {
            return;
        }
        String authorId = authorModel.getId();
        // When the fragment has no grid params, each argument falls back: null for the ad code,
        // scene and listener, and 64.0F for the report top padding.
        DPAuthorActivity.a(data, authorId, DpGridFragment.getGridParams(fragment)!=null?DpGridFragment.getGridParams(fragment).mDrawAdCodeId:null,DpGridFragment.getGridParams(fragment)!=null?DpGridFragment.getGridParams(fragment).mScene:null, DpGridFragment.getGridParams(fragment)!=null?DpGridFragment.getGridParams(fragment).mListener:null, DpGridFragment.getGridParams(fragment)!=null?DpGridFragment.getGridParams(fragment).mReportTopPadding:64.0F);

    }
}
