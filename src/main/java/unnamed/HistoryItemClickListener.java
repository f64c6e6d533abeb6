/*
 * Checks the adapter's multiSelect flag at click time, so the same listener behaves differently
 * once edit mode changes.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.provider.DataBean;

/**
 * A tap on a history row: in edit mode it toggles the row's check box, otherwise it opens the
 * row's page.
 */
public class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryFragment.HistoryAdapter adapter;
    public final HistoryFragment.ItemViewHolder holder;
    public final DataBean bean;

    public HistoryItemClickListener(HistoryFragment.HistoryAdapter adapter, HistoryFragment.ItemViewHolder holder, DataBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.multiSelect) {
            // performClick goes through the check box's own click handling, so its toggle and its
            // listener run just as for a direct tap.
            holder.checkBox.performClick();
        } else {
            // Outside edit mode, the bean's URL is opened with the clicked view's context.
            BrowserUtils.openUrl(view.getContext(), bean.getUrl());
        }
    }
}
