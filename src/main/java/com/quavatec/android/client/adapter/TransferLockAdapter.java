/*
 * Lists the locks that can be transferred, filtered by a search string, with a checkbox on each
 * row. Filtering and the running count of checked rows live in the shared `TransferLockModel`. The
 * adapter asks that model to rebuild its visible list and reads rows back by position through it.
 * A checkbox tap updates the row's `checked` flag and the model's `checkedNum`, then tells the
 * owner through `OnStatusChangedListener`. Each row's icon is chosen from the lock type derived
 * from the lock's version.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ItemTransferLockBinding;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.TransferLockModel;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.util.LogUtil;

public class TransferLockAdapter extends RecyclerView.Adapter<TransferLockAdapter.TransferLockHolder> {

    private Context mContext;
    private TransferLockModel transferLock;
    // 过滤内容
    private String searchContent = "";
    private OnStatusChangedListener statusChangedListener;

    /**
     * The listener must not be null, because every checkbox tap calls it without a check.
     */
    public TransferLockAdapter(Context context, TransferLockModel transferLockModel, OnStatusChangedListener changedListener) {
        mContext = context;
        statusChangedListener = changedListener;
        transferLock = transferLockModel;
        // The visible list is built here with an empty filter so `getShowSize` and `getShowItem`
        // have data before the first layout.
        transferLock.genSearchList(searchContent);
    }

    /**
     * Changing the filter clears every check first and then rebuilds the visible list. A selection
     * made under one filter is therefore never carried into another.
     */
    public void setSearchContent(String content) {
        searchContent = content;
        LogUtil.d("searchContent:" + searchContent);
        // This has to happen before `genSearchList`, so the cleared state covers the whole model
        // and not just the rows that were visible.
        transferLock.setAllCheckStatus(false);
        transferLock.genSearchList(content);
        notifyDataSetChanged();
    }

    public String getSearchContent() {
        return searchContent;
    }

    @Override
    public TransferLockHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_transfer_lock, viewGroup, false);
        TransferLockHolder transferLockHolder = new TransferLockHolder(view);
        return transferLockHolder;
    }

    @Override
    public void onBindViewHolder(TransferLockHolder holder, int position) {
        TransferLockModel.ListBean listBean = transferLock.getShowItem(position);
        holder.bind(listBean, position);
        // This applies the lock name and checked state right away. A recycled row then doesn't
        // briefly show the previous item's values before the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The count is the size of the filtered list, not of the full lock list.
        return transferLock.getShowSize();
    }

    /**
     * This class is not static because the click handler needs the adapter's `transferLock` and
     * `statusChangedListener`.
     */
    public class TransferLockHolder extends RecyclerView.ViewHolder {

        private ItemTransferLockBinding binding;

        public TransferLockHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * `position` is passed in but not read by the shown body.
         */
        public void bind(final TransferLockModel.ListBean listBean, final int position) {
            binding.setLockname(listBean.getLockAlias());
            binding.setChecked(listBean.checked);
            // The listener is replaced on every bind, so it always writes to the `listBean` this
            // row currently shows.
            binding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //把当前的item的checked改成为同步后的
                    listBean.checked = ((CheckBox)v).isChecked();
                    // 选中数changed
                    if(listBean.checked) {
                        // `checkedNum` is a count kept by hand, not recomputed. Example: checking
                        // two rows and unchecking one leaves it at 1. It stays right only while
                        // each tap flips the state exactly once.
                        transferLock.checkedNum += 1;
                    } else {
                        transferLock.checkedNum -= 1;
                    }
                    // 当前选中状态变化
                    statusChangedListener.onStatusChanged(listBean.checked);
                }
            });
            final LockVersion lockVersion = listBean.getLockVersion();
            // The lock type comes from the version object. For type 5, `getScene` narrows the icon
            // further.
            int lockType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
            switch (lockType) {
                case 2:
                case 3:
                case 4:
                    binding.imageView.setImageResource(R.mipmap.door_logo);
                    break;
                case 5:
                    // Example: a type 5 lock with scene 6 shows `icon_bicycle_lock`, while a scene
                    // not listed here falls back to `door_logo`.
                    if (lockVersion.getScene() == 5)
                        binding.imageView.setImageResource(R.mipmap.icon_safe_lock);
                    else if (lockVersion.getScene() == 6)
                        binding.imageView.setImageResource(R.mipmap.icon_bicycle_lock);
                    else if (lockVersion.getScene() == 4)
                        binding.imageView.setImageResource(R.mipmap.icon_glass_door_lock);
                    else
                        binding.imageView.setImageResource(R.mipmap.door_logo);
                    break;
                case 6:
                case 8:
                    binding.imageView.setImageResource(R.mipmap.car);
                    break;
                case 7:
                    binding.imageView.setImageResource(R.mipmap.mobilecar_checked);
                    break;
            }
        }
    }

    public interface OnStatusChangedListener {
        void onStatusChanged(boolean checked);
    }
}
