/*
 * Base RecyclerView adapter that inflates one layout for every row and passes each row's item and
 * position to the subclass's onBind. The whole list is swapped through replaceData, which also
 * tells RecyclerView to redraw everything.
 */
package com.brirozo.rvmvvmlib;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommomRvAdapter<T> extends RecyclerView.Adapter<CommomViewHolder> {

    protected int mLayoutId;
    protected List<T> mData;

    protected CommomRvAdapter(List data, int layoutId) {
        this.mLayoutId = layoutId;
        replaceData(data);
    }

    @NonNull
    @Override
    public CommomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommomViewHolder.get(parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull CommomViewHolder holder, int position) {
        onBind(holder, mData.get(position), position);
    }

    public abstract void onBind(CommomViewHolder holder, T t, int position);

    /**
     * A null list becomes an empty one, so onBindViewHolder can read mData without a null check. A
     * non-null list is kept by reference, so later edits to it show only after another notify
     * call.
     */
    public void replaceData(List<T> data) {
        if (data == null) {
            this.mData = new ArrayList<>();
        } else {
            mData = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 before the constructor's replaceData has run; after that mData is never null.
        return mData == null?0:mData.size();
    }
}
