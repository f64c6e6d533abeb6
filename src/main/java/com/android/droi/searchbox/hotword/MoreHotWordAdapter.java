/*
 * Adapter for the full hot-word ranking. Each row shows a 1-based rank, the word, and its click
 * count in units of ten thousand followed by "万". The first three ranks get white 11sp text on
 * their own badge drawables; all other ranks use color_21 at 15sp on a white background. As in
 * HotWordAdapter, updateData replaces the data and redraws. Each row's click listener carries its
 * position, and static getters expose the fields.
 */
package com.android.droi.searchbox.hotword;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.data.HotWordInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.MoreHotWordItemClickListener;

public class MoreHotWordAdapter extends RecyclerView.Adapter<MoreHotWordAdapter.MoreHotWordViewHolder> {

    public Context context;
    public List<String> hotWords = new ArrayList<String>();
    /**
     * Keyed by hot word. It must hold an entry for every word in hotWords, because binding reads
     * getClick_cnt from each lookup result.
     */
    public Map<String, HotWordInfoBean> hotWordInfos = null;

    public MoreHotWordClickListener listener;

    public MoreHotWordAdapter(Context context) {
        this.context = context;
    }

    public static List getHotWords(MoreHotWordAdapter adapter) {
        return adapter.hotWords;
    }

    public static Map getHotWordInfos(MoreHotWordAdapter adapter) {
        return adapter.hotWordInfos;
    }

    public static MoreHotWordClickListener getListener(MoreHotWordAdapter adapter) {
        return adapter.listener;
    }

    @NonNull
    @Override
    public MoreHotWordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MoreHotWordViewHolder viewHolder = new MoreHotWordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_hotword, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MoreHotWordViewHolder holder, int position) {
        if (hotWords != null && hotWords.size() > 0) {
            // Rows are recycled, so every branch sets text colour, size and background. This keeps
            // a holder reused from a top-three row from carrying over its badge.
            if (position == 0) {
                holder.rank.setTextColor(Color.WHITE);
                holder.rank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                holder.rank.setBackground(context.getResources().getDrawable(R.drawable.bg_rank1));
            } else if (position == 1) {
                holder.rank.setTextColor(Color.WHITE);
                holder.rank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                holder.rank.setBackground(context.getResources().getDrawable(R.drawable.bg_rank2));
            } else if (position == 2) {
                holder.rank.setTextColor(Color.WHITE);
                holder.rank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                holder.rank.setBackground(context.getResources().getDrawable(R.drawable.bg_rank3));
            } else {
                holder.rank.setTextColor(context.getResources().getColor(R.color.color_21));
                holder.rank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                holder.rank.setBackgroundColor(Color.WHITE);
            }
            // Positions start at 0 and ranks at 1, so position 0 shows "1".
            holder.rank.setText((position + 1) + "");
            holder.title.setText(hotWords.get(position));
            // Dividing by a double literal forces floating-point division. For example, a click
            // count of 123456 gives 12.3456, which is shown as "12.35万".
            double hot_degree = hotWordInfos.get(hotWords.get(position)).getClick_cnt() / 10000D;
            // String.format without a locale uses the default locale, so the decimal separator
            // follows the device settings.
            holder.clicks.setText(String.format("%.2f" , hot_degree) + "万");
            holder.itemView.setOnClickListener(new MoreHotWordItemClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // Unlike HotWordAdapter, there is no cap: every word gets a row.
        return hotWords.size() > 0 ? hotWords.size() : 0;
    }

    public class MoreHotWordViewHolder extends RecyclerView.ViewHolder {
        public TextView rank;
        public TextView title;
        public TextView clicks;

        public MoreHotWordViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title uses the same view id as the title in the short hot-word item layout.
            title = itemView.findViewById(R.id.item_hotword_title);
            rank = itemView.findViewById(R.id.item_more_hotword_rank);
            clicks = itemView.findViewById(R.id.item_more_hotword_clicks);
        }
    }

    /**
     * The list is cleared even for a null argument. The map is replaced only when a non-null list
     * is given.
     */
    public void updateData(List<String> hotWords, Map<String, HotWordInfoBean> hotWordInfos) {
        this.hotWords.clear();
        if (hotWords != null) {
            this.hotWords.addAll(hotWords);
            this.hotWordInfos = hotWordInfos;
        }
        notifyDataSetChanged();
    }

    public void setListener(MoreHotWordClickListener listener) {
        this.listener = listener;
    }

    public interface MoreHotWordClickListener {
    void onItemClick(String title, String url);
    }
}
