/*
 * Row holder shared by the adapters here. It inflates a layout into the parent without attaching
 * it and, for data-binding layouts, keeps the binding so onBind code can set variables on it.
 */
package com.brirozo.rvmvvmlib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CommomViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding mItemBinding;

    public CommomViewHolder(@NonNull View itemView) {
        super(itemView);
        // Only a root view tagged with a String is bound. For any other layout mItemBinding stays
        // null, so callers of getItemBinding must handle null.
        Object tag = itemView.getTag();
        if (tag instanceof String) {
            this.mItemBinding = DataBindingUtil.bind(itemView);
        }
    }

    public static CommomViewHolder get(ViewGroup parent, int layoutId) {
        View item = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CommomViewHolder(item);
    }

    public ViewDataBinding getItemBinding() {
        return mItemBinding;
    }
}
