/*
 * Keeps adapter rows in a single ArrayList whose size is the item count. setData stores the given
 * list itself and redraws everything. addData and removeData change that list and send single-item
 * notifications through the overridable notifyMy hooks. getItem guards against positions past the
 * end.
 */
package com.quavatec.android.client.view.recycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class SampleRecyclerViewAdapter<T> extends BaseRvAdapter<T, BaseRvAdapter.SampleViewHolder> {
    private ArrayList<T> mList;
    public Context mContext;
    public OnItemClickLitener mOnItemClickLitener;

    public SampleRecyclerViewAdapter(Context context) {
        mContext = context;
    }


    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public void setData(ArrayList<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<T> convertToList() {
        // Returns a new copy, so callers can change it without affecting the adapter.
        return mList == null ? new ArrayList<T>() : new ArrayList<>(mList);
    }

    /**
     * 此集合不可作为数据集合添加数据或删除数据的集合工具，只可读取数据
     */
    public ArrayList<T> getData() {
        return mList;
    }

    public void setData(T[] data) {
        ArrayList<T> results = new ArrayList<>(data.length);
        for (T t : data) {
            results.add(t);
        }
        setData(results);
    }

    public void addData(int position, T data) {
        // When the list is null or empty, the item goes to position 0 whatever position was
        // passed.
        if (mList == null || mList.size() == 0) {
            mList = new ArrayList<>();
            mList.add(data);
            notifyMyItemInserted(0);
        } else if (position <= mList.size()) {
            mList.add(position, data);

            notifyMyItemInserted(position);
        }
    }

    public void removeData(int position) {
        // Positions at or past the end are ignored, but a negative position reaches
        // ArrayList.remove, which throws.
        if (mList != null && position < mList.size()) {
            mList.remove(position);
            notifyMyItemRemoved(position);
        }
    }

    @Nullable
    public T getItem(int position) {//position 可能会出现溢出，做保护
        // Returns null past the end, but a negative position reaches ArrayList.get, which throws.
        if (mList != null && position < mList.size()) {
            return mList.get(position);
        } else {
            return null;
        }
    }
    protected void notifyMyItemInserted(int position){
        notifyItemInserted(position);
    }
    protected void notifyMyItemRemoved(int position){
        notifyItemRemoved(position);
    }
    protected void notifyMyItemChanged(int position){
        notifyItemChanged(position);
    }
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
}
