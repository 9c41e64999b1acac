/*
 * Lists the fingerprint records (FRInfo) for one key. Each row shows the fingerprint name, its
 * validity period and a status label, with the icon taken from the key through FingerUtil. update
 * swaps the backing list without calling notifyDataSetChanged, so the caller must call it
 * afterwards for the list to redraw.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.FingerUtil;
import com.quavatec.android.client.utils.ViewHolder;

import java.util.List;

public class FRManageAdapter extends BaseAdapter {
    private List<FRInfo> frInfos;
    private Context mContext;
    private VirtualKey key;

    public FRManageAdapter(Context mContext, List<FRInfo> frInfos, VirtualKey key) {
        this.frInfos = frInfos;
        this.mContext = mContext;
        this.key = key;
    }

    public void update(List<FRInfo> frInfos) {
        this.frInfos = frInfos;
    }

    @Override
    public int getCount() {
        return frInfos.size();
    }

    @Override
    public FRInfo getItem(int i) {
        return frInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.get(mContext,view,viewGroup,R.layout.item_user_manage,i);
        ImageView icardNum = holder.getView(R.id.card);
        icardNum.setImageResource(FingerUtil.getFingeIconId(key));
        TextView cardNumText = holder.getView(R.id.card_name);
        TextView tvTime = holder.getView(R.id.period);
        TextView statusTv = holder.getView(R.id.status);
        FRInfo fr = getItem(i);
        // An empty name hides the name view. Both branches set the visibility, because a recycled
        // row may have been hidden by an earlier item.
        if(fr.fingerprintName.length() == 0){
            cardNumText.setVisibility(View.GONE);
        } else {
            cardNumText.setVisibility(View.VISIBLE);
            cardNumText.setText(fr.fingerprintName);
        }

        // Type 4 shows a date-only range marked cyclic. A startDate of 0 shows the creation time
        // marked permanent. Anything else shows a start-to-end range with minutes, marked timed.
        if(fr.fingerprintType == 4) {
            tvTime.setText(String.format("%s - %s", DateUtil.getFormatTimeString(fr.startDate, "yyyy.MM.dd"),
                    DateUtil.getFormatTimeString( fr.endDate,"yyyy.MM.dd")) + "   " + mContext.getString(R.string.words_pwd_cyclic));
        } else if(fr.startDate == 0) {
            String permanent = mContext.getString(R.string.words_pwd_permanent);
            tvTime.setText(String.format("%s   %s", DateUtil.getFormatTimeString(fr.createDate, "yyyy.MM.dd HH:mm"), permanent));
        } else {
            tvTime.setText(String.format("%s - %s", DateUtil.getFormatTimeString(fr.startDate, "yyyy.MM.dd HH:mm"),
                    DateUtil.getFormatTimeString( fr.endDate,"yyyy.MM.dd HH:mm")) + "   " + mContext.getString(R.string.words_pwd_timed));
        }

        // Status 1 and any unlisted value show an empty label. Codes 2 to 9 map in order to
        // ineffective, waiting to take effect, adding, add failed, modifying, modify failed,
        // deleting and delete failed.
        switch (fr.status){
            case 1:
                statusTv.setText("");
                break;
            case 2:
                statusTv.setText(R.string.ineffective);
                break;
            case 3:
                statusTv.setText(R.string.words_state_wait_shengxiao);
                break;
            case 4:
                statusTv.setText(R.string.adding);
                break;
            case 5:
                statusTv.setText(R.string.words_add_failed);
                break;
            case 6:
                statusTv.setText(R.string.words_modifying);
                break;
            case 7:
                statusTv.setText(R.string.modify_failed);
                break;
            case 8:
                statusTv.setText(R.string.words_state_deleting);
                break;
            case 9:
                statusTv.setText(R.string.delete_failed);
                break;
            default:
                statusTv.setText("");
                break;
        }

        return holder.getConvertView();
    }
}
