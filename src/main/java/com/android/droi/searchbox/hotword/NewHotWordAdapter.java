/*
 * Holds a list of HotNewsResponse.NewsBean items and binds each to a row showing its rank, title
 * and heat. updateItems replaces the list and redraws everything. Each bound row carries a click
 * handler that forwards the item's text and link to the registered OnHotWordClickListener. Ranks 1
 * to 3 show a drawable badge in place of the number.
 */
package com.android.droi.searchbox.hotword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.response.HotNewsResponse;
import com.android.droi.searchbox.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchLog;

public class NewHotWordAdapter extends RecyclerView.Adapter<NewHotWordAdapter.HotWordViewHolder> {

    /**
     * Never null. The adapter owns this list, and updateItems copies into it, so later changes to
     * a caller's list do not reach it.
     */
    public List<HotNewsResponse.NewsBean> items = new ArrayList<>();
    public interface OnHotWordClickListener {
        void onHotWordClick(String keyword, String url);
    }

    public Context context;

    public NewHotWordAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HotWordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotWordViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493771, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotWordViewHolder holder, int position) {
        // With an empty list getItemCount is 0, so this guard only matters if binding is called
        // directly.
        if (items != null && items.size() > 0) {
            // The first three ranks show an icon instead of the index number
            if (position == 0) {
                holder.indexView.setVisibility(View.GONE);
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankIcon.setBackground(context.getDrawable(2131231693));
            } else if (position == 1) {
                holder.indexView.setVisibility(View.GONE);
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankIcon.setBackground(context.getDrawable(2131231694));
            } else if (position == 2) {
                holder.indexView.setVisibility(View.GONE);
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankIcon.setBackground(context.getDrawable(2131231695));
            } else {
                // Holders are recycled, so both views must have their visibility set on every
                // bind. Otherwise a row scrolled down from the top three would keep its badge.
                holder.indexView.setVisibility(View.VISIBLE);
                holder.rankIcon.setVisibility(View.GONE);
            }
            // The number is set even when hidden. Position 3 shows "4".
            holder.indexView.setText((position + 1) + "");
            HotNewsResponse.NewsBean news = items.get(position);
            holder.titleView.setText(news.getText());
            holder.heatView.setText(news.getHeat());
            // A new listener is made on every bind and captures this row's bean, so a recycled row
            // never reports a stale item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = news.getHref();
                    SearchLog.v("loadHotWord", ">>>>click url = " + url);
                    // Until setClickListener is called, a tap is only logged.
                    if (clickListener != null) {
                        clickListener.onHotWordClick(news.getText(), url);
                    }
                }
            });
        }
    }

    /**
     * A null argument simply empties the list. notifyDataSetChanged redraws all rows, since there
     * is no per-item diff.
     */
    public void updateItems(List<HotNewsResponse.NewsBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return items.size() > 0 ? items.size() : 0;
    }

    public class HotWordViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView indexView;

        public TextView heatView;

        public ImageView rankIcon;

        public HotWordViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title_view);
            indexView = itemView.findViewById(R.id.index_view);
            heatView = itemView.findViewById(R.id.hot_view);
            rankIcon = itemView.findViewById(R.id.rank_icon);
        }
    }

    /**
     * Stays null until setClickListener is called. Rows bound before that still read it at tap
     * time, so they start forwarding once it is set.
     */
    public OnHotWordClickListener clickListener;

    public void setClickListener(OnHotWordClickListener listener) {
        this.clickListener = listener;
    }
}
