/*
 * Shows a lock's unlock records as a list in which door-sensor entries (record types -2, 30 and
 * 31) are drawn differently from other records. Consecutive door-sensor entries are grouped: only
 * the first shows the user name as a title. `onBindViewHolder` binds the record, calls `showUI` to
 * pick the layout, icon and colours by record type, and then sets the divider and spacer by
 * looking at the next record. Portraits are loaded with Glide under a signature read once from
 * shared preferences, so cached images are reused until that stored value changes.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ItemUnlockRecordBinding;
import com.quavatec.android.client.model.UnlockRecordEntity;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.FingerUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.LogUtil;

public class UnlockRecordAdapter extends RecyclerView.Adapter<UnlockRecordAdapter.UnlockRecordHolder> {

    private Context mContext;
    private UnlockRecordEntity unlockRecordEntity;
    private Key signature;
    private VirtualKey key;

    /**
     * The entity must already hold its list, because the log call dereferences it. The signature
     * is fixed for this adapter's lifetime, so a change to the stored `image_signature` takes
     * effect only in a new adapter.
     */
    public UnlockRecordAdapter(Context context, UnlockRecordEntity unlockRecordEntity, VirtualKey key) {
        mContext = context;
        this.unlockRecordEntity = unlockRecordEntity;
        this.key = key;
        LogUtil.d("size:" + unlockRecordEntity.getList().size(), true);
        signature = new StringSignature((String) SPUtils.get(context, "image_signature", ""));
    }

    @Override
    public UnlockRecordHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_unlock_record, viewGroup, false);
        UnlockRecordHolder unlockRecordHolder = new UnlockRecordHolder(view);
        return unlockRecordHolder;
    }

    @Override
    public void onBindViewHolder(UnlockRecordHolder holder, int i) {
        UnlockRecordEntity.ListBean listBean = unlockRecordEntity.getList().get(i);
        holder.bind(listBean);
        showUI(holder, listBean, i);
        // The spacer is hidden on every bind first and only turned on below, so a recycled row
        // doesn't keep a spacer from its previous item.
        holder.binding.space.setVisibility(View.GONE);
        // The divider depends on the next record. It is hidden before a door-sensor group or the
        // list end, and shown otherwise. A spacer is also shown when the current row ends a
        // door-sensor group.
        if(i + 1 < getItemCount()) /** 有后一段 */ {
            UnlockRecordEntity.ListBean nextItme = unlockRecordEntity.getList().get(i+1);
            if(nextItme.getRecordType() == -1
                    || nextItme.getRecordType() == -2
                    || nextItme.getRecordType() == 30
                    || nextItme.getRecordType() == 31
            ) {
                // Example: for records typed `[1, 30, 31, 4]`, row 0 has no divider because row 1
                // is type 30. Row 1 has none because row 2 is type 31. Row 2 shows both spacer and
                // divider, since it is type 31 and row 3 is type 4. Row 3 is last, so it has none.
                holder.binding.dividerLine.setVisibility(View.GONE);
            } else {
                UnlockRecordEntity.ListBean currentItem = unlockRecordEntity.getList().get(i);
                if(currentItem.getRecordType() == -1
                        || currentItem.getRecordType() == -2
                        || currentItem.getRecordType() == 30
                        || currentItem.getRecordType() == 31
                ) {
                    holder.binding.space.setVisibility(View.VISIBLE);
                }
                holder.binding.dividerLine.setVisibility(View.VISIBLE);
            }
        } else {
            holder.binding.dividerLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return unlockRecordEntity.getList().size();
    }

    private void showUI(UnlockRecordHolder holder, UnlockRecordEntity.ListBean unlockRecordEntity, int position) {
        // The name colour is reset to the default on each bind because some record types below
        // turn it red. Without the reset, a recycled row would stay red.
        holder.binding.recordName.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        // This cancels any Glide load still pending on this reused `ImageView`. Otherwise a late
        // load for an earlier record could overwrite the icon set below.
        Glide.clear(holder.binding.portrait);
        int type = unlockRecordEntity.getRecordType();
        if(type == -2
                || type == 30
                || type == 31) /** 门磁 */ {
            // Door-sensor rows use the `llDoorSensor` block with a coloured circle. Type -2 gets
            // its own text colour and circle shape, and 30 and 31 share the other text colour but
            // each has its own circle.
            holder.binding.llContent.setVisibility(View.VISIBLE);
            // 门磁内容颜色
            if(unlockRecordEntity.getRecordType() == -2) {
                holder.binding.doorSensorContent.setTextColor(0xFFF87446);
            }else {
                holder.binding.doorSensorContent.setTextColor(0xFF333333);
            }
            // 门磁状态颜色
            switch (unlockRecordEntity.getRecordType()) {
                case -2:
                    holder.binding.circle.setImageResource(R.drawable.shape_oval_illegal);
                    break;
                case 30:
                    holder.binding.circle.setImageResource(R.drawable.shape_oval_lock);
                    break;
                case 31:
                    holder.binding.circle.setImageResource(R.drawable.shape_oval_unlock);
                    break;
            }
            // llinnerContent
            if(isMerge(position)) /** 合并开门记录 */ {
                LogUtil.d("merge", true);
                holder.binding.llInnerContent.setVisibility(View.GONE);
            }else /** 显示为title */ {
                LogUtil.d("title", true);
                holder.binding.recordName.setText(unlockRecordEntity.getUsername());
                holder.binding.llInnerContent.setVisibility(View.VISIBLE);
                holder.binding.recordContent.setVisibility(View.GONE);
            }
            LogUtil.d("des:" + unlockRecordEntity.getDescription(), true);
            holder.binding.llDoorSensor.setVisibility(View.VISIBLE);
            holder.binding.doorSensorContent.setText(unlockRecordEntity.getDescription());
            holder.binding.portrait.setImageResource(R.mipmap.ic_record_door_sensor);
        } else {
            // Every visibility is set on both paths, because a recycled row may have last shown a
            // door-sensor record.
            holder.binding.llContent.setVisibility(View.VISIBLE);
            holder.binding.llDoorSensor.setVisibility(View.GONE);
            holder.binding.llInnerContent.setVisibility(View.VISIBLE);
            holder.binding.recordName.setText(unlockRecordEntity.getUsername());
            holder.binding.recordContent.setVisibility(View.VISIBLE);
            holder.binding.recordContent.setText(unlockRecordEntity.getDescription());
            // Types 5, 6, 37, 1 and 11 load the user's head image with the default portrait as
            // placeholder and error image. Type 12 loads the same URL but falls back to the
            // remote-unlock icon. The other listed types use fixed icons.
            switch (unlockRecordEntity.getRecordType()) {
                case -3:
                case 57:
                case 58:
                case 61:
                case 62:
                    holder.binding.portrait.setImageResource(R.mipmap.ic_qr_code);
                    break;
                case 5:
                case 6:
                case 37:
                case 1:
                case 11:
                    Glide
                            .with(mContext)
                            .load(unlockRecordEntity.getHeadUrl())
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.mipmap.portrait)
                            .error(R.mipmap.portrait)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .signature(signature)
                            .into(holder.binding.portrait);
                    break;
                case 12:
                    Glide
                            .with(mContext)
                            .load(unlockRecordEntity.getHeadUrl())
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_record_remote_unlock)
                            .error(R.mipmap.ic_record_remote_unlock)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .signature(signature)
                            .into(holder.binding.portrait);
                    break;
                case 4:
                case 34:
                    holder.binding.portrait.setImageResource(R.mipmap.ic_record_passcode);
                    break;
                case 7:
                case 35:
                    holder.binding.portrait.setImageResource(R.mipmap.ic_record_ic);
                    break;
                case 9:
                    holder.binding.portrait.setImageResource(R.mipmap.ic_record_wrist);
                    break;
                case 8:
                case 33:
                    // The fingerprint icon depends on the `key` given to the constructor, not on
                    // the record itself.
                    holder.binding.portrait.setImageResource(FingerUtil.getFingeIconId(key));
                    break;
                case 48:
                case 44:
                    // Types 48 and 44 turn the name red and use the `ic_record_force` icon, and
                    // type 29 does the same further down.
                    holder.binding.recordName.setTextColor(0xFFFE0101);
                    holder.binding.portrait.setImageResource(R.mipmap.ic_record_force);
                    break;
                case 46:
                    holder.binding.portrait.setImageResource(R.mipmap.ic_record_common_unlock);
                    break;
                case 45:
                case 47:
                    holder.binding.portrait.setImageResource(R.mipmap.ic_record_common_lock);
                    break;
                case 63:
                    holder.binding.portrait.setImageResource(R.mipmap.ic_record_passage_mode_auto_unlock);
                    break;
                case 29:
                    holder.binding.recordName.setTextColor(0xFFFE0101);
                    holder.binding.portrait.setImageResource(R.mipmap.ic_record_force);
                    break;
            }
        }
    }

    /**
     * This returns true at position 0, or when the previous record is not a door-sensor type. In
     * other words, the row at `position` starts a new group.
     */
    private boolean isSensorTitle(int position) {
        if(position == 0) return true;
        int pos = position - 1;
        UnlockRecordEntity.ListBean listBean = unlockRecordEntity.getList().get(pos);
        return !(listBean.getRecordType() == 30
                || listBean.getRecordType() == -2
                || listBean.getRecordType() == 31);
    }

    /**
     * This returns true when `position` is the last row, or when the next record is not a
     * door-sensor type.
     */
    private boolean isLas(int position) {
        int pos = position + 1;
        if(pos == getItemCount()) return true;
        UnlockRecordEntity.ListBean listBean = unlockRecordEntity.getList().get(pos);
        return !(listBean.getRecordType() == 30
                || listBean.getRecordType() == -2
                || listBean.getRecordType() == 31);
    }

    /**
     * A row is merged into the group above when the record before it is a door-sensor type.
     * Position 0 has no predecessor, so it is never merged.
     */
    private boolean isMerge(int position) {
        if(position == 0) return false;
        if(position < getItemCount()) {
            UnlockRecordEntity.ListBean listBean = unlockRecordEntity.getList().get(position - 1);
            return listBean.getRecordType() == 30
                    || listBean.getRecordType() == -2
                    || listBean.getRecordType() == 31;
        } else {
            return false;
        }
    }

    public static class UnlockRecordHolder extends RecyclerView.ViewHolder {

        ItemUnlockRecordBinding binding;

        public UnlockRecordHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * The whole record is handed to the layout's data binding. Explicit view changes in
         * `showUI` are applied on top of whatever the layout binds.
         */
        public void bind(UnlockRecordEntity.ListBean unlockRecordEntity) {
            binding.setUnlockRecordEntity(unlockRecordEntity);
        }
    }
}
