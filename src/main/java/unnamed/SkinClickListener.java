/*
 * Applies the skin at this row's position on click. It saves the choice, marks only that row as
 * used and notifies the selection listener.
 */
package unnamed;

import android.view.View;

public class SkinClickListener implements View.OnClickListener {

    public final SkinListAdapter adapter;
    public final int position;

    public SkinClickListener(SkinListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens, not even the saving, unless the adapter has a listener.
        if (SkinListAdapter.getListener(adapter) != null) {
            BookmarkManager.getInstance(SkinListAdapter.getContext(adapter))
                    .setSkin(SkinListAdapter.getSkins(adapter).get(position).getBg());
            AdPrefs.savePreSkinCenterBg(SkinListAdapter.getContext(adapter), SkinListAdapter.getSkins(adapter).get(position).getBg());
            // Every row is cleared before the chosen one is set, so afterwards exactly one skin is
            // marked used.
            for (int i = 0; i < SkinListAdapter.getSkins(adapter).size(); i++) {
                SkinListAdapter.getSkins(adapter).get(i).setUsed(false);
            }
            SkinListAdapter.getSkins(adapter).get(position).setUsed(true);
            adapter.notifyDataSetChanged();
            SkinListAdapter.getListener(adapter).onSelected();

            // The current date is stored with the choice under user_save_skin_date.
            SearchBoxPrefs.putString(SkinListAdapter.getContext(adapter), "user_save_skin_date", FestivalUtil.getCurrentDate());
        }
    }
}
