/*
 * List item delegate for report options. It handles only StatusResult items, putting each item's
 * message on the radio button in the item layout. It also attaches a click listener that carries
 * this delegate, the item, its position and the holder. The static accessors let other classes
 * read and write selectedIndex and read listener.
 */
package unnamed;

import com.bytedance.sdk.dp.R;

public class ReportItemDelegate extends BaseItemDelegate {
    /**
     * Starts at -1, before any index has been stored.
     */
    public int selectedIndex = -1;
    public ReportListAdapter.OnReportSelectListener listener;

    public static int getSelectedIndex(ReportItemDelegate delegate) {
        return delegate.selectedIndex;
    }

    public static ReportListAdapter.OnReportSelectListener getListener(ReportItemDelegate delegate) {
        return delegate.listener;
    }

    public static int setSelectedIndex(ReportItemDelegate delegate, int selectedIndex) {
        delegate.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    @Override
    public Object getLayoutId() {
        return Integer.valueOf(R.layout.ttdp_item_report_list);
    }

    public void setListener(ReportListAdapter.OnReportSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof StatusResult;
    }

    @Override
    public void convert(PageConfig holder, Object item, int position) {
        // Skips null holders and non-StatusResult items without binding anything.
        if (holder != null && (item instanceof StatusResult)) {
            StatusResult dislikeInfo = (StatusResult) item;
            holder.setText(R.id.ttdp_item_radio_btn, dislikeInfo.getMessage());
            holder.setOnClickListener(R.id.ttdp_item_radio_btn, new ReportItemClickListener(this, dislikeInfo, position, holder));
        }
    }
}
