/*
 * RecyclerView adapter that shows a list of OtherGame items. It creates rows through
 * OtherGameHolder.create and lets each holder bind its item and position.
 */
package com.pelnefen.sandbox.download.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnefen.sandbox.download.beans.OtherGame;
import com.pelnefen.sandbox.download.holder.OtherGameHolder;
import com.mgc.leto.game.base.mgc.holder.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GameDetailOtherGameAdapter extends RecyclerView.Adapter<CommonViewHolder<OtherGame>> {
    private List<OtherGame> otherGames = new ArrayList<>();
    private Context context;
    private int layoutType;

    public GameDetailOtherGameAdapter(Context context, @NonNull List<OtherGame> otherGames) {
        // The list is kept by reference, not copied, so the caller's changes appear once the
        // adapter is notified.
        this.otherGames = otherGames;
        this.context = context;
    }

    @NonNull
    @Override
    public CommonViewHolder<OtherGame> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return OtherGameHolder.create(context, parent, layoutType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, even though the constructor marks it @NonNull.
        return otherGames == null ? 0 : otherGames.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder<OtherGame> holder, int position) {
        holder.onBind(otherGames.get(position), position);
    }
}
