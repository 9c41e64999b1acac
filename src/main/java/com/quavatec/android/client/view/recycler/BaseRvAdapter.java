package com.quavatec.android.client.view.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's RecyclerView adapters, with the holder type their rows extend.
 */
public abstract class BaseRvAdapter<T, VH extends BaseRvAdapter.SampleViewHolder> extends RecyclerView.Adapter<VH> {

    public BaseRvAdapter() {
    }

    public static class SampleViewHolder extends RecyclerView.ViewHolder {
        public SampleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
