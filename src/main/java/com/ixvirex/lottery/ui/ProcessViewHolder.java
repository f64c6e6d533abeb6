/*
 * RecyclerView row holder whose item view is the root of the given ProcessItemBinding, which is
 * kept so callers reach the row's views through it.
 */
package com.ixvirex.lottery.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirex.lottery.databinding.ProcessItemBinding;

public final class ProcessViewHolder extends RecyclerView.ViewHolder {
  public final ProcessItemBinding binding;

  public final ProcessItemBinding getBinding() {
    return this.binding;
  }

  public ProcessViewHolder(ProcessItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
