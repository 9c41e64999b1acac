/*
 * Adapter that places an optional header at position 0, the data rows after it, and an optional
 * footer after the last row. Data rows all inflate one layout id and are bound by subclasses. The
 * header and footer are single stored view holders handed back for their reserved view types. The
 * notifyMy methods take data indexes and shift them by one when a header exists.
 */
package com.brirozo.rvmvvmlib;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class PagingRvAdapter<T> extends RecyclerView.Adapter<CommomViewHolder> {
    protected List<T> mData;
    protected int mLayoutId;
    /**
     * Each holds a view supplied by the caller. onCreateViewHolder returns the same instance
     * instead of inflating a new one.
     */
    private CommomViewHolder headerViewHolder;
    private CommomViewHolder footerViewHolder;
    //三个item类型，getDataItemType允许返回的最大值为 ITEM_MAX_TYPE=Integer.MAX_VALUE-2，更大的值留给 TYPE_HEADER 和 TYPE_FOOTER
    private static final int ITEM_MAX_TYPE = Integer.MAX_VALUE - 2;
    /**
     * The top two int values are reserved, so data types above ITEM_MAX_TYPE are rejected in
     * getItemViewType.
     */
    private static final int TYPE_HEADER = Integer.MAX_VALUE;
    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;

    protected PagingRvAdapter(List data, int mLayoutId) {
        this.mLayoutId = mLayoutId;
        mData = data;

    }

    /**
     * add a view as RecyclerView header item
     */
    public void setHeaderView(View headerView) {
        // The view is detached from any current parent, because a view can have only one parent. A
        // new header is notified as an insert at 0, and a replaced one as a change.
        if (headerViewHolder == null || headerView != headerViewHolder.itemView) {
            boolean hadHeader = headerViewHolder != null;
            ViewGroup parent = (ViewGroup) headerView.getParent();
            if (parent != null) {
                parent.removeView(headerView);
            }
            headerViewHolder = new CommomViewHolder(headerView);
            if (hadHeader) notifyItemChanged(0);
            else notifyItemInserted(0);
        }
    }

    public void setFooterView(View footerView) {
        if (footerViewHolder == null || footerView!=footerViewHolder.itemView) {
            boolean hadFooter = footerViewHolder != null;
            if (footerView.getParent() != null) {
                ((ViewGroup) (footerView.getParent())).removeView(footerView);
            }
            footerViewHolder = new CommomViewHolder(footerView);
            // The holder is stored before getItemCount is read, so getItemCount() - 1 is the
            // footer slot. With 5 rows and no header, that slot is 5.
            if (hadFooter) notifyItemChanged(getItemCount() - 1);
            else notifyItemInserted(getItemCount() - 1);
        }
    }
    /**
     * These variants change the layout silently. The caller must notify afterwards, as
     * dataFetchDone does with a full or range refresh.
     */
    public void setHeaderViewNoNotify(View headerView) {
        if (headerViewHolder == null || headerView != headerViewHolder.itemView) {
            if (headerView.getParent() != null) {
                ((ViewGroup) (headerView.getParent())).removeView(headerView);
            }
            headerViewHolder = new CommomViewHolder(headerView);
        }
    }

    public void setFooterViewNoNotify(View footerView) {
        if (footerViewHolder == null || footerView!=footerViewHolder.itemView) {
            if (footerView.getParent() != null) {
                ((ViewGroup) (footerView.getParent())).removeView(footerView);
            }
            footerViewHolder = new CommomViewHolder(footerView);
        }
    }

    public void removeHeader() {
        if (headerViewHolder == null) return;
        headerViewHolder = null;
        notifyItemRemoved(0);
    }

    public void removeFooter() {
        if (footerViewHolder == null) return;
        // The index is read before the holder is cleared, because getItemCount shrinks by one
        // afterwards.
        int index = getItemCount() - 1;
        footerViewHolder = null;
        notifyItemRemoved(index);
    }

    public void removeHeaderNoNotify() {
        if (headerViewHolder == null) return;
        headerViewHolder = null;
    }

    public void removeFooterNoNotify() {
        if (footerViewHolder == null) return;
        footerViewHolder = null;
    }

    public boolean isHeader(int position) {
        return hasHeader() && (position == 0);
    }

    public boolean isFooter(int position) {
        // The footer sits right after the data. With a header and 3 rows it is at position 4.
        return hasFooter() && (position == (getDataItemCount() + (hasHeader() ? 1 : 0)));
    }

    private int itemPositionInData(int realPositon) {
        return realPositon - (hasHeader() ? 1 : 0);
    }

    /**
     * Data index 2 maps to list position 3 with a header and to 2 without.
     */
    private int itemPositionInRV(int dataPositon) {
        return dataPositon + (hasHeader() ? 1 : 0);
    }

    public void notifyMyItemInserted(int dataPositon) {
        notifyItemInserted(itemPositionInRV(dataPositon));
    }

    public void notifyMyItemRemoved(int dataPositon) {
        notifyItemRemoved(itemPositionInRV(dataPositon));
    }

    public void notifyMyItemChanged(int dataPositon) {
        notifyItemChanged(itemPositionInRV(dataPositon));
    }

    public void notifyMyItemRangeInserted(int dataPositonStart, int itemCount) {
        notifyItemRangeInserted(itemPositionInRV(dataPositonStart), itemCount);
    }

    public void notifyMyItemRangeChanged(int dataPositonStart, int itemCount) {
        notifyItemRangeChanged(itemPositionInRV(dataPositonStart), itemCount);
    }

    @Override
    public int getItemViewType(int realposition) {
        if (isHeader(realposition)) {
            return TYPE_HEADER;
        } else if (isFooter(realposition)) {
            return TYPE_FOOTER;
        } else {
            // Data types come from the subclass with the header offset removed.
            int datatype = getDataItemType(itemPositionInData(realposition));
            if (datatype > ITEM_MAX_TYPE)
                throw new IllegalStateException("getDataItemType() must be less than " + ITEM_MAX_TYPE + ".");
            return datatype;
        }

    }

    public boolean hasHeader() {
        return headerViewHolder != null;
    }

    public boolean hasFooter() {
        return footerViewHolder != null;
    }


    @Override
    public CommomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only header and footer types reuse stored holders. All others inflate mLayoutId.
        if (viewType == TYPE_HEADER) {
            return headerViewHolder;
        } else if (viewType == TYPE_FOOTER) {
            return footerViewHolder;
        } else {
            return CommomViewHolder.get(parent, mLayoutId);
        }
    }

    @Override
    public void onBindViewHolder(CommomViewHolder holder, int position) {
        // The header and footer get no row binding. The header gets its own callback instead.
        if (!isHeader(position) && !isFooter(position))
            onBind(holder, position);
        if (isHeader(position))
            onBindHeaderView(holder);
    }

    @Override
    public int getItemCount() {
        // The data size plus one for each of the header and the footer that is present.
        int count = getDataItemCount();
        if (hasHeader()) count++;
        if (hasFooter()) count++;
        return count;
    }

    public int getDataItemCount() {
        return mData == null ? 0 : mData.size();
    }
    public List<T> getData() {
        return mData;
    }

    public abstract void onBind(CommomViewHolder holder, int realPosition);

    public abstract void onBindHeaderView(CommomViewHolder holder);


    public int getDataItemType(int realPosition) {
        return 0;
    }
}
