/*
 * Handles a click on the reader page's empty or retry view. It swaps the content view for the
 * empty view, starts a reload on the owning page, and marks the page as loading and not failed. It
 * then restyles the empty icon, the reload button's text color and its background for night or day
 * mode.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.novelaarmerge.R$color;
import com.example.novelaarmerge.R$drawable;
import com.example.novelaarmerge.R$id;

public class EmptyRetryListener implements View.OnClickListener {
    public final ReaderPage owner;
    public final ReaderViewHolder holder;
    public final ViewGroup container;

    @Override
    public void onClick(View view) {
        holder.contentView.setVisibility(View.GONE);
        holder.emptyView.setVisibility(View.VISIBLE);
        // The reload is started before the loading and failed flags are updated on the owner.
        ReaderPage.retryLoad(owner);
        ReaderPage.setLoading(owner, true);
        ReaderPage.setLoadFailed(owner, false);
        // Night mode is read once, so the icon, text color and background all follow the same
        // theme even if the setting changes mid-handler.
        boolean isNightMode = ReaderSettings.isNightMode();
        int iconResId = isNightMode ? R$drawable.bdreader_no_wifi_night : R$drawable.bdreader_no_wifi_light;
        ((ImageView)holder.emptyView.findViewById(R$id.empty_icon)).setImageResource(iconResId);
        // The color resource is resolved through the container's resources, so the container must
        // still have a context when the click arrives.
        int textColorResId = isNightMode ? R$color.ff999999 : R$color.ff666666;
        ((TextView)holder.emptyView.findViewById(R$id.empty_btn_reload)).setTextColor(container.getResources().getColor(textColorResId));
        int bgResId = isNightMode ? R$drawable.bdreader_retry_button_background_night : R$drawable.bdreader_retry_button_background;
        holder.emptyView.findViewById(R$id.empty_btn_reload).setBackgroundResource(bgResId);
    }

    public EmptyRetryListener(ReaderPage owner, ReaderViewHolder holder, ViewGroup group) {
        super();
        this.owner = owner;
        this.holder = holder;
        this.container = group;
    }
}
