/*
 * RecyclerView adapter that shows one image per URL in a list. Each image is loaded with rounded
 * corners through GlideUtil into a holder that looks up its ImageView once.
 */
package com.pelnefen.sandbox.download.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnefen.sandbox.download.R;
import com.mgc.leto.game.base.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class GameImageAdapter extends RecyclerView.Adapter<GameImageAdapter.ImageViewHolder>{
    private List<String> imageUrls = new ArrayList<>();
    public GameImageAdapter(List<String> urls) {
        imageUrls = urls;
    }
    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leto_game_detail_adapter_game_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null URL list gives zero rows, so nothing is bound.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Loads with the holder's own context on each bind, so a recycled view gets the URL of its
        // new position.
        GlideUtil.loadRoundedCorner(holder.imageView.getContext(), imageUrls.get(position), holder.imageView, 13);
    }


    public static class ImageViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            // Looked up once here, so binds do not repeat findViewById.
            imageView = itemView.findViewById(R.id.iv_game_img);
        }
    }
}
