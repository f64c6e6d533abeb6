/*
 * Shows up to eight hot search words in a RecyclerView, each with a title and an icon that Glide
 * loads from the word's HotWordInfoBean. updateData swaps in a new word list and info map and then
 * redraws. Each bound row gets a HotWordItemClickListener holding this adapter and the row
 * position. Through the static getters, that listener can read the words, the info map and the
 * registered HotWordClickListener.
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

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.data.HotWordInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.HotWordItemClickListener;
import com.bumptech.glide.Glide;

public class HotWordAdapter extends RecyclerView.Adapter<HotWordAdapter.HotWordViewHolder> {

    public Context context;

    public List<String> hotWords = new ArrayList<String>();
    /**
     * Keyed by hot word. It needs an entry for every word in hotWords, because binding looks up
     * each word and calls getLabel_icon on the result.
     */
    public Map<String, HotWordInfoBean> hotWordInfos = null;

    public HotWordClickListener listener;

    public HotWordAdapter(Context context) {
        this.context = context;
    }

    /**
     * These static getters return the live list, map and listener, not copies.
     */
    public static List getHotWords(HotWordAdapter adapter) {
        return adapter.hotWords;
    }

    public static Map getHotWordInfos(HotWordAdapter adapter) {
        return adapter.hotWordInfos;
    }

    public static HotWordClickListener getListener(HotWordAdapter adapter) {
        return adapter.listener;
    }

    @NonNull
    @Override
    public HotWordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HotWordViewHolder viewHolder = new HotWordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotword, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HotWordViewHolder holder, int position) {
        if (hotWords != null && hotWords.size() > 0) {
            holder.title.setText(hotWords.get(position));
            Glide.with(context).load(hotWordInfos.get(hotWords.get(position)).getLabel_icon()).into(holder.icon);
            // A new listener is created on every bind, so it always carries the position this
            // holder was last bound to.
            holder.itemView.setOnClickListener(new HotWordItemClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // At most 8 hot words are shown
        if (hotWords.size() > 0) {
            // For example, 12 words give 8 rows and 5 words give 5 rows. Words past the eighth are
            // kept in the list but never bound.
            return hotWords.size() > 8 ? 8 : hotWords.size();
        }
        return 0;
    }

    public class HotWordViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public HotWordViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_hotword_title);
            icon = itemView.findViewById(R.id.item_hotword_icon);
        }
    }

    /**
     * The list is cleared even when the argument is null, which leaves zero rows. The map is
     * replaced only together with a non-null list, so a null call keeps the old map.
     */
    public void updateData(List<String> hotWords, Map<String, HotWordInfoBean> hotWordInfos) {
        this.hotWords.clear();
        if (hotWords != null) {
            this.hotWords.addAll(hotWords);
            this.hotWordInfos = hotWordInfos;
        }
        notifyDataSetChanged();
    }

    public void setListener(HotWordClickListener listener) {
        this.listener = listener;
    }

    public interface HotWordClickListener {
        void onItemClick(String title,String url);
    }

}
