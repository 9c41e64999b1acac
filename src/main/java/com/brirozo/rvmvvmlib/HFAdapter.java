/*
 * Adapter that can wrap its data rows with an optional header row at position 0 and an optional
 * footer row after the last data row, each with its own layout. Adapter positions and data indexes
 * differ by one while a header is shown, so itemPositionInData converts between them. The header
 * and footer take the two top view type values. Data rows take values from getDataItemType, but
 * all of them inflate the same item layout.
 */
package com.brirozo.rvmvvmlib;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class HFAdapter<T> extends CommomRvAdapter<T> {

    private boolean hasHeader;
    private boolean hasFooter;
    private int mItemLayoutId;
    private int mItemHeaderLayoutId;
    /**
     * A separate field from CommomRvAdapter's mData. It is assigned only in the constructor, and
     * getDataItemCount and onBindViewHolder read this one.
     */
    private List<T> mData;
    private int mItemFooterLayoutId;

    /**
     * View types at the top of the int range, chosen so they cannot clash with the small types a
     * subclass returns for data rows.
     */
    private static final int TYPE_HEADER = Integer.MAX_VALUE;
    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;
    private static final int ITEM_MAX_TYPE = Integer.MAX_VALUE - 2;

    /**
     * A null list leaves this mData null, so getDataItemCount gives 0, while the parent's list
     * becomes empty.
     */
    protected HFAdapter(List data, int itemlayoutId) {
        super(data, itemlayoutId);

        this.mData = data;
        this.mItemLayoutId = itemlayoutId;
        replaceData(data);
    }

    /**
     * Only the first call takes effect. A new layout id is ignored until removeHeader clears the
     * flag.
     */
    public void setHeaderView(int layoutid) {
        if (!hasHeader) {
            hasHeader = true;
            this.mItemHeaderLayoutId = layoutid;
            notifyItemInserted(0);
        }
    }

    public void setFooterView(int layoutId) {
        if (!hasFooter) {
            this.mItemFooterLayoutId = layoutId;
            hasFooter = true;
            // Called after the flag is set, so the count already includes the footer. For example,
            // 5 items plus a header give a count of 7, so position 6 is inserted.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public boolean isHeader(int pos) {
        return hasHeader && (pos == 0);
    }

    public boolean isFooter(int pos) {
        // The footer sits right after the data. For example, 5 items with a header put it at
        // position 6, or at 5 without a header.
        return hasFooter && (pos == (getDataItemCount() + (hasHeader ? 1 : 0)));
    }

    @Override
    public int getItemCount() {
        int count = getDataItemCount();
        if (hasHeader) {
            count += 1;
        }
        if (hasFooter) {
            count += 1;
        }
        return count;
    }

    public int getDataItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public abstract void onBind(CommomViewHolder holder, T t, int position);

    public abstract void onBindHeaderView(CommomViewHolder viewHolder);

    public abstract void onBindFooterView(CommomViewHolder viewHolder);

    public int getDataItemType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer are checked first, so a subclass's getDataItemType is only asked about
        // real data indexes.
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        int dataItemPosition = itemPositionInData(position);
        int dataItemType = getDataItemType(dataItemPosition);
        // Values above ITEM_MAX_TYPE would collide with the header or footer type, so they are
        // rejected here.
        if (dataItemType > ITEM_MAX_TYPE) {
            throw new IllegalStateException("getDataItemType() must be less than " + ITEM_MAX_TYPE + "." );
        }
        return dataItemType;
    }

    private int itemPositionInData(int rvPosition) {
        return rvPosition - (hasHeader ? 1 : 0);
    }

    private int itemPositionInRV(int dataPosition) {
        return dataPosition + (hasHeader ? 1 : 0);
    }

    public void removeHeader() {
        if (hasHeader) {
            hasHeader = false;
            notifyItemRemoved(0);
        }
    }

    public void removeFooter() {
        if (hasFooter) {
            hasFooter = false;
            // The flag is cleared first, so getItemCount now equals the old footer index. For
            // example, 5 items with a header: the count drops from 7 to 6, and position 6 is
            // removed.
            notifyItemRemoved(getItemCount());
        }
    }

    @NonNull
    @Override
    public CommomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            return CommomViewHolder.get(parent, mItemHeaderLayoutId);
        } else if (viewType == TYPE_FOOTER) {
            return CommomViewHolder.get(parent, mItemFooterLayoutId);
        } else {
            // Every data view type falls through to the single item layout, whatever
            // getDataItemType returned.
            return CommomViewHolder.get(parent, mItemLayoutId);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommomViewHolder holder, int position) {
        if (!(isHeader(position) || isFooter(position))) {
            // The item is looked up by its data index, but onBind receives the adapter position.
            // For example, with a header, position 3 binds mData.get(2) and passes 3.
            onBind(holder, mData.get(itemPositionInData(position)), position);
        }
        if (isHeader(position)) {
            onBindHeaderView(holder);
        }
        if (isFooter(position)) {
            onBindFooterView(holder);
        }
    }

    public List<T> getData() {
        return mData;
    }
}
