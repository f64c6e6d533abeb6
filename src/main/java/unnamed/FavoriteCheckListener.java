/*
 * Keeps an adapter's selected positions in step with one row's checkbox, then tells the adapter's
 * selection listener the new count and whether every item is selected.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.FavoriteNewsActivity;

public class FavoriteCheckListener implements View.OnClickListener {
   public final FavoriteNewsActivity.FavoriteNewsAdapter activity;
   public final FavoriteNewsActivity.FavoriteNewsViewHolder holder;
   public final int position;

   public FavoriteCheckListener(FavoriteNewsActivity.FavoriteNewsAdapter activity, FavoriteNewsActivity.FavoriteNewsViewHolder holder, int position) {
      this.activity = activity;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // The checkbox state at click time decides the action: checked adds this row's position,
      // unchecked removes it.
      if (this.holder.checkBox.isChecked()) {
         FavoriteNewsActivity.FavoriteNewsAdapter.getSelectedPositions(this.activity).add(this.position);
      } else {
         FavoriteNewsActivity.FavoriteNewsAdapter.getSelectedPositions(this.activity).remove(this.position);
      }

      if (FavoriteNewsActivity.FavoriteNewsAdapter.getSelectionListener(this.activity) != null) {
         int count = FavoriteNewsActivity.FavoriteNewsAdapter.getSelectedPositions(this.activity).size();
         boolean selectedAll = false;
         // Everything counts as selected when the selected count equals the item count; for
         // example 3 of 3 gives true and 2 of 3 gives false.
         if (FavoriteNewsActivity.FavoriteNewsAdapter.getAllItems(this.activity).size() == count) {
            selectedAll = true;
         }
         FavoriteNewsActivity.FavoriteNewsAdapter.getSelectionListener(this.activity).onSelectionChanged(selectedAll, count);
      }

   }
}
