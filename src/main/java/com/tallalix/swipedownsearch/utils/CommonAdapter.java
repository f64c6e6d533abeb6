/*
 * Base RecyclerView adapter that inflates one data-binding layout for every row and leaves binding
 * to subclasses. Subclasses override onBindViewHolder and fill holder.binding from the item at
 * that position. The list is held by reference and replaced wholesale by updateItems.
 */
package com.tallalix.swipedownsearch.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public  abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter<T>.ListViewHolder>{
    public int layoutId;
    public List<T> items;
    public Context context;
    public CommonAdapter(@NonNull Context context, int layoutId, List<T> items) {
        super();
        this.layoutId=layoutId;
        this.context=context;
        this.items=items;
    }
    @NonNull
    @Override
    public CommonAdapter<T>.ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),layoutId, parent, false);
        return new ListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonAdapter<T>.ListViewHolder holder, int position) {
    }

    public void updateItems(List<T> items) {
        this.items= items;
        // This is a full refresh with no per-item diff, so every visible row rebinds.
        notifyDataSetChanged();
    }

    public T getItem(int index){
        // There is no bounds or null check, so this is valid only for 0 ≤ index < getItemCount().
        return items.get(index);
    }



    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return items==null ? 0 : items.size();
    }
    public class ListViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        public ListViewHolder(ViewDataBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
