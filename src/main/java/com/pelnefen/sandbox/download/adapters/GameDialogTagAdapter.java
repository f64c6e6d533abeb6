/*
 * RecyclerView adapter for the tag dialog, where each row shows a tag's name and a vertical list
 * of its description lines. Each holder keeps its own pool of description TextViews. A bind first
 * moves the previous children into that pool, then takes one view per line from it, and inflates a
 * new view only when the pool is empty. This way views are reused across binds instead of being
 * inflated again.
 */
package com.pelnefen.sandbox.download.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnefen.sandbox.download.R;
import com.pelnefen.sandbox.download.beans.GameDetail;
import com.mgc.leto.game.base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class GameDialogTagAdapter extends RecyclerView.Adapter<GameDialogTagAdapter.TagViewHolder> {
    private List<GameDetail.GameTagsBean> tags = new ArrayList<>();
    private Context context;

    public GameDialogTagAdapter(Context context, @NonNull List<GameDetail.GameTagsBean> tags) {
        this.tags = tags;
        this.context = context;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leto_game_tag_dialog_list_item_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        GameDetail.GameTagsBean gameTagsBean = tags.get(position);
        holder.tagNameView.setText(gameTagsBean.getTagText());
        // Moves the views from the previous bind into the pool before new rows are added.
        // Without this, a reused holder would stack old and new rows, or keep old ones.
        TagViewHolder.recycleTagDesc(holder);
        // A tag with no description lines shows only its name, since the layout was already
        // emptied above.
        if(gameTagsBean.getTagDesc() != null && gameTagsBean.getTagDesc().size() > 0){
            for(int i = 0; i < gameTagsBean.getTagDesc().size(); i++){
                String desc = gameTagsBean.getTagDesc().get(i);
                TextView textView = TagViewHolder.takeTagView(holder, context);
                // The first line always shows a fixed text instead of its own entry, so three
                // entries show the fixed text and then entries two and three.
                if(i == 0){
                    textView.setText("• 即点即玩是星河游戏中心提供的游戏服务，无需下载安装即可游玩");
                }else{
                    textView.setText("• " + desc);
                }

                // These params replace the ones set in obtainTextView on each bind, giving full
                // width and an 8dp bottom margin; this also applies to pooled views.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = DensityUtil.dip2px(context, 8);
                textView.setLayoutParams(layoutParams);
                holder.tagDescLayout.addView(textView);
            }
        }
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder{

        public TextView tagNameView;
        public LinearLayout tagDescLayout;
        /**
         * Views detached from tagDescLayout and waiting to be reused; each holder has its own
         * pool.
         */
        private List<TextView> recycledViews = new ArrayList<>();
        public TagViewHolder(View itemView) {
            super(itemView);
            tagNameView = itemView.findViewById(R.id.leto_tag_name);
            tagDescLayout = itemView.findViewById(R.id.leto_tag_desc);
        }

        public static void recycleTagDesc(TagViewHolder viewHolder) {
            viewHolder.recycleChildren();
        }

        public static TextView takeTagView(TagViewHolder viewHolder, Context context) {
            return viewHolder.obtainTextView(context);
        }

        private TextView obtainTextView(Context context){
            // A new view gets wrap-content params with an 8dp right margin; the bind code replaces
            // them before the view is added.
            if(recycledViews.isEmpty()){
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.leto_game_detail_tag_dialog_game_tag, tagDescLayout, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DensityUtil.dip2px(context, 8);
                textView.setLayoutParams(layoutParams);
                return textView;
            }
            // Takes from the front of the pool. Order does not matter, since each bind sets the
            // view's text and params again.
            return recycledViews.remove(0);
        }

        private void recycleChildren(){
            // The count is read before the views are detached so every child is pooled; for
            // example, with 3 children, views 0 to 2 are pooled and then all are removed.
            int childCount = tagDescLayout.getChildCount();
            for(int i = 0; i < childCount; i++){
                recycledViews.add((TextView) tagDescLayout.getChildAt(i));
            }
            tagDescLayout.removeAllViews();
        }
    }
}
