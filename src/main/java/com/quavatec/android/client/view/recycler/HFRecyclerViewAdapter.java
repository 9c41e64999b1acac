/*
 * Adds an optional header row at adapter position 0 and an optional footer row after the last data
 * item, on top of a data adapter, so subclasses work only with data positions. The header and the
 * footer are each kept as one prebuilt holder. hasHeader and hasFooter test those fields, and
 * every count, type and position method reads them, so setting or clearing either one shifts where
 * data items sit. getItemCount adds one per extra row to the parent's data count, and
 * getItemViewType gives the two top int values to the header and footer. The notifyMy methods
 * shift data positions by one when a header exists before notifying RecyclerView.
 */
package com.quavatec.android.client.view.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * VH is the holder type that subclasses build for data rows; the header and footer use plain
 * SampleViewHolder instances.
 */
public abstract class HFRecyclerViewAdapter<T, VH extends BaseRvAdapter.SampleViewHolder> extends SampleRecyclerViewAdapter<T> {

    /**
     * This is the largest view type a data row may return; getItemViewType rejects anything above
     * it because the two values above are reserved.
     */
    private static final int ITEM_MAX_TYPE = Integer.MAX_VALUE - 2;
    /**
     * The header and footer types sit at the very top of the int range, so small data types such
     * as the default 0 never collide with them.
     */
    private static final int TYPE_HEADER = Integer.MAX_VALUE;
    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;

    /**
     * This is the single holder for the header, or null when there is none; its presence alone
     * decides whether position 0 is the header and whether data positions shift by one.
     */
    private SampleViewHolder headerViewHolder;
    private SampleViewHolder footerViewHolder;

    public HFRecyclerViewAdapter(Context context) {
        super(context);
    }

    /**
     * SetHeaderView().
     * 添加 RecyclerView Header.
     *
     * @param headerView header view
     */
    public void setHeaderView(View headerView) {
        // Passing the view that is already shown keeps the current holder and sends no update, so
        // the same view is never attached twice.
        if (headerViewHolder != null && headerView == headerViewHolder.itemView) {
            //如果已经添加header,就重用取消重复addview
            return;
        }
        boolean hadHeader = headerViewHolder != null;
        // A View can have only one parent, so it is detached from any previous parent before
        // RecyclerView adds it.
        ViewGroup parent = (ViewGroup) headerView.getParent();
        if (null != parent) {
            parent.removeView(headerView);
        }
        headerViewHolder = new HFViewHolder(headerView);
        // Replacing an existing header redraws row 0, while a first header is an insertion that
        // moves every data row down by one.
        if (hadHeader) notifyItemChanged(0);
        else notifyItemInserted(0); //第一个
    }

    /**
     * setFooterView.
     */
    public void setFooterView(View footerView) {
        if (footerViewHolder != null && footerView == footerViewHolder.itemView) {
            //如果已经添加了
            return;
        }
        boolean hadFooter = footerViewHolder != null;
        if (footerView.getParent() != null) {
            ((ViewGroup) footerView.getParent()).removeView(footerView);
        }
        // The holder is set before getItemCount is read, so the count already includes the footer:
        // with 3 data items and a header the count is 5, and the footer is inserted at 4.
        footerViewHolder = new HFViewHolder(footerView);
        if (hadFooter) notifyItemChanged(getItemCount() - 1);
        else notifyItemInserted(getItemCount() - 1); //最后一个
    }

    /**
     * setHeaderViewNoNotify().
     */
    public void setHeaderViewNoNotify(View headerView) {
        // This works like setHeaderView but tells RecyclerView nothing, so the caller must refresh
        // the adapter itself once the item count has changed.
        if (headerViewHolder != null && headerView == headerViewHolder.itemView) {
            return;
        }
        if (headerView.getParent() != null) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        headerViewHolder = new HFViewHolder(headerView);
    }

    /**
     * setFooterViewNoNotify().
     */
    public void setFooterViewNoNotify(View footerView) {
        // This works like setFooterView with no notification; the caller is responsible for
        // refreshing the list.
        if (footerViewHolder != null && footerView == footerViewHolder.itemView) {
            //如果已经添加了
            return;
        }
        if (footerView.getParent() != null) {
            ((ViewGroup) footerView.getParent()).removeView(footerView);
        }
        footerViewHolder = new HFViewHolder(footerView);
    }

    /**
     * removeHeader
     */
    public void removeHeader() {
        if (headerViewHolder != null) {
            headerViewHolder = null;
            notifyItemRemoved(0); //第一个
        }
    }

    /**
     * removeFooter
     */
    public void removeFooter() {
        if (footerViewHolder != null) {
            // The last position is read before the holder is cleared, because afterwards
            // getItemCount no longer counts the footer.
            int position = getItemCount() - 1;
            footerViewHolder = null;
            notifyItemRemoved(position);
        }
    }

    /**
     * removeHeaderNoNotify
     */
    public void removeHeaderNoNotify() {
        // This clears the header without notifying RecyclerView, so data rows move up by one only
        // after the caller refreshes.
        if (headerViewHolder != null) {
            headerViewHolder = null;
        }
    }

    /**
     * removeFooterNoNotify
     */
    public void removeFooterNoNotify() {
        if (footerViewHolder != null) {
            footerViewHolder = null;
        }
    }

    /**
     * isHeader
     *
     * @param position item position
     * @return true if header view
     */
    public boolean isHeader(int position) {
        return hasHeader() && position == 0;
    }

    /**
     * isFooter
     *
     * @param position item position
     * @return true if footer view
     */
    public boolean isFooter(int position) {
        // With a header, data occupy positions 1..n and the footer sits at n+1, so 3 data items
        // put the footer at 4, or at 3 without a header.
        int footPos = getDataItemCount() + (hasHeader() ? 1 : 0);//如果第一个是head,存在foot要后移
        return hasFooter() && position == footPos;
    }

    /**
     * This turns an adapter position into a data index by dropping the header slot: adapter
     * position 1 becomes data index 0 when a header exists.
     */
    private int itemPositionInData(int position) {
        int pos = position;
        if (hasHeader()) {
            pos--;
        }
        return pos;
    }

    /**
     * This is the reverse mapping: data index 0 becomes adapter position 1 with a header, so
     * notifications reach the right row.
     */
    private int itemPositionInRV(int position) {
        int pos = position;
        if (hasHeader()) {
            pos++;
        }
        return pos;
    }

    /**
     * notifyItemInserted
     *
     * @param position item position
     */
    @Override
    public void notifyMyItemInserted(int position) {
        // Callers pass data indices, and the header offset is applied here.
        notifyItemInserted(itemPositionInRV(position));
    }

    /**
     * notifyItemRemoved
     *
     * @param position item position
     */
    @Override
    public void notifyMyItemRemoved(int position) {
        notifyItemRemoved(itemPositionInRV(position));
    }

    /**
     * notifyItemChanged
     *
     * @param position item position
     */
    @Override
    public void notifyMyItemChanged(int position) {
        notifyItemChanged(itemPositionInRV(position));
    }

    /**
     * notifyItemRangeInserted
     *
     * @param position item position
     * @param count item count
     */
    public void notifyMyItemRangeInserted(int position, int count) {
        // Only the start position is shifted; the count is passed through unchanged.
        notifyItemRangeInserted(itemPositionInRV(position), count);
    }

    /**
     * notifyItemRangeChanged
     *
     * @param position item position
     * @param count item count
     */
    public void notifyMyItemRangeChanged(int position, int count) {
        notifyItemRangeChanged(itemPositionInRV(position), count);
    }

    /**
     * onCreateDataItemViewHolder
     *
     * @param parent parent
     * @param viewType  view type
     * @return SampleViewHolder
     */
    public abstract VH onCreateDataItemViewHolder(ViewGroup parent, int viewType);

    /**
     * onBindHeaderView().
     * 绑定数据填充程的holder
     *
     * @param holder SampleViewHolder
     */
    public abstract void onBindHeaderView(SampleViewHolder holder);

    /**
     * onBindDataItemViewHolder
     *
     * @param holder SampleViewHolder
     * @param position position
     */
    public abstract void onBindDataItemViewHolder(VH holder, int position);

    /**
     * footerOnVisibleItem().
     * 由于在rv中footview代码时view其实在layoutview中，所以需要在这里会掉显示事件
     */
    public abstract void footerOnVisibleItem();

    /**
     * 决定元素的布局使用哪种类型
     *
     * @param position 数据源索引
     * @return 小于ITEM_MAX_TYPE的一个数字,用于表示不同的item类型
     */
    public int getDataItemType(int position) {
        // By default every data row uses type 0; override this to return distinct values no
        // greater than ITEM_MAX_TYPE.
        return 0x000;
    }

    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer are not inflated here; the stored holder is returned each time
        // that type is requested.
        if (viewType == TYPE_HEADER) {
            return headerViewHolder;
        }
        if (viewType == TYPE_FOOTER) {
            return footerViewHolder;
        }
        return onCreateDataItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SampleViewHolder holder, int position) {
        // Data rows receive their index in the data list, not the adapter position; the unchecked
        // cast to VH relies on onCreateDataItemViewHolder having built every holder that is
        // neither header nor footer.
        if (!isHeader(position) && !isFooter(position)) { //如果不是头布局/尾布局
            onBindDataItemViewHolder((VH) holder, itemPositionInData(position));
        }
        if (isHeader(position)) {
            // The header is bound through the stored holder rather than through the holder
            // argument.
            onBindHeaderView(headerViewHolder);
        }
        if (isFooter(position)) {
            // The footer has nothing to bind, so reaching its position is reported through
            // footerOnVisibleItem instead.
            footerOnVisibleItem();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 data items plus a header and a footer give a count of 5.
        int itemCount = getDataItemCount();
        if (hasHeader()) {
            itemCount = itemCount + 1;
        }
        if (hasFooter()) {
            itemCount = itemCount + 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        int pos = itemPositionInData(position);
        int dataItemType = getDataItemType(pos);
        // A type above ITEM_MAX_TYPE would collide with TYPE_FOOTER or TYPE_HEADER, so it fails
        // fast with IllegalStateException.
        if (dataItemType > ITEM_MAX_TYPE) {
            throw new IllegalStateException("getDataItemType() must be less than " + ITEM_MAX_TYPE + ".");
        }
        return dataItemType;
    }

    /**
     * getDataItemCount
     *
     * @return int
     */
    public int getDataItemCount() {
        // This is the parent's count, used here as the number of data items alone.
        return super.getItemCount();
    }

    /**
     * hasHeader
     *
     * @return boolean
     */
    public boolean hasHeader() {
        return headerViewHolder != null;
    }

    /**
     * hasFooter
     *
     * @return boolean
     */
    public boolean hasFooter() {
        return footerViewHolder != null;
    }

    class HFViewHolder extends SampleViewHolder {

        HFViewHolder(View itemView) {
            super(itemView);
            // In a staggered grid the header and footer span every column, but this applies only
            // if the view already carries staggered-grid layout params when it is wrapped.
            if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
                lp.setFullSpan(true);
                itemView.setLayoutParams(lp);
            }
        }
    }
}
