/*
 * Click handler for a reader page's empty or error view. When the holder's button text matches a
 * fixed label, it fires the event bus "next_paragraph" callback and a notify event. Otherwise it
 * swaps the empty view for the loading view and restyles the empty view for day or night mode. It
 * then logs a refresh event, asks the loader to retry the page item, schedules a follow-up
 * runnable and reloads the current chapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.novelaarmerge.R$color;
import com.example.novelaarmerge.R$drawable;
import com.example.novelaarmerge.R$id;

import novel.base.core.notify.AccountManager;
import novel.base.core.notify.NotifyListener;
import reader.core.model.book.page.PageItem;

public class NoWifiRetryClickListener implements View.OnClickListener {
    public final ReaderPage host;
    public final ReaderViewHolder viewHolder;
    public final ViewGroup container;
    public final ReaderHost loader;
    public final PageItem item;

    public NoWifiRetryClickListener(ReaderPage host, ReaderViewHolder viewHolder, ViewGroup container, ReaderHost loader, PageItem item) {
        this.host = host;
        this.viewHolder = viewHolder;
        this.container = container;
        this.loader = loader;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // "Go to next chapter" button
        if ("\u524d\u5f80\u4e0b\u7ae0".equals(this.viewHolder.buttonText)) {
            ReaderEventBus eventBus = ReaderSettings.getEventBus();
            if (eventBus != null) {
                // The callback gets no arguments. Nothing happens if the bus or the
                // "next_paragraph" entry is missing.
                Object[] args = new Object[0];
                ReaderEventBus.Callback callback = eventBus.callbacks.get("next_paragraph");
                if (callback != null) {
                    callback.invoke(args);
                }
            }
            NotifyListener listener = AccountManager.getInstance(this.container.getContext()).notifyListener;
            if (listener != null) {
                listener.onNotify("NOTIFY_LEGAL_READER_XIAJIA_CHAPTER_NEXT_CLICK", (Object) null);
            }
        } else {
            // Show the loading view again and retry loading the chapter
            this.viewHolder.loadingView.setVisibility(View.VISIBLE);
            // Each view visibility change is paired with the matching flag on the page, so the
            // flags track what is shown.
            ReaderPage.setLoadingShown(this.host, true);
            this.viewHolder.emptyView.setVisibility(View.GONE);
            ReaderPage.setEmptyShown(this.host, false);
            boolean nightMode = ReaderSettings.isNightMode();
            // The icon, text color and button background are all chosen from the single night-mode
            // value read above.
            int iconRes = nightMode ? R$drawable.bdreader_no_wifi_night : R$drawable.bdreader_no_wifi_light;
            ((ImageView) this.viewHolder.emptyView.findViewById(R$id.empty_icon)).setImageResource(iconRes);
            int colorRes = nightMode ? R$color.ff999999 : R$color.ff666666;
            ((TextView) this.viewHolder.emptyView.findViewById(R$id.empty_btn_reload))
                    .setTextColor(this.container.getResources().getColor(colorRes));
            int backgroundRes = nightMode ? R$drawable.bdreader_retry_button_background_night
                    : R$drawable.bdreader_retry_button_background;
            this.viewHolder.emptyView.findViewById(R$id.empty_btn_reload).setBackgroundResource(backgroundRes);
            StatisticsHelper.logEvent("", "click", "reader_loading", "reader_loading_refresh", "");
            this.loader.retryLoad(this.item.id);
            // DelayedRetryRunnable receives this listener and runs on the clicked view's queue
            // 5000 ms later.
            v.postDelayed(new DelayedRetryRunnable(this), 5000L);
            // Drops pending what=1 messages on the host's controller handler before the load state
            // is set to -1 and the chapter is reloaded with reason "click".
            this.host.controllerHandler.removeMessages(1);
            ReaderSettings.loadState = -1;
            ReaderSettings.reloadCurrentChapter("click");
        }
    }
}
