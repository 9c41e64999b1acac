/*
 * Binds a list of VirtualKey items to RecyclerView rows that show each lock's alias and a
 * lock-type icon, and hands a tapped row's key to the registered ItemClickListener. updateData
 * swaps in the caller's list and redraws every row.
 */
package com.quavatec.android.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.ttlock.LockUtils;
import com.quavatec.android.client.ttlock.model.VirtualKey;

import java.util.ArrayList;

public class KeyListAdapter extends RecyclerView.Adapter<KeyListAdapter.ItemViewHolder> {
    /**
     * Starts as an empty list, so the count is 0 before the first updateData.
     */
    private ArrayList<VirtualKey> mData = new ArrayList<>();
    private Context mContext;
    private ItemClickListener mListener;

    public KeyListAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores the caller's list itself rather than a copy; a null list is allowed because
     * getItemCount then returns 0 and nothing is bound.
     */
    public void updateData(ArrayList<VirtualKey> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the item root's layout_width and layout_height attributes are not
        // applied.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.key_item, null);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final VirtualKey item = mData.get(position);
        // A null entry is skipped, so a recycled holder keeps its earlier text and click handler.
        if(item == null) {
            return;
        }
        holder.mTv_Key.setText(item.getLockAlias());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives the
                // tap.
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            }
        });
        // LockUtils chooses the icon from the lock version, the same value KeyListActivity checks
        // before unlocking.
        holder.mIv_lockType.setImageResource(LockUtils.getLockTypeDrawable(item.getLockVersion()));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }




    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_Key;
        ImageView mIv_lockType;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTv_Key = (TextView) itemView.findViewById(R.id.tv_key_name);
            mIv_lockType = (ImageView) itemView.findViewById(R.id.iv_lock_type);
        }
    }

    public interface ItemClickListener {
        public void onItemClick(VirtualKey key);
    }
}
