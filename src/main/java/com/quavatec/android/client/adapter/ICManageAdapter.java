/*
 * Lists IC cards, each row with the card's label, its validity period and its processing status.
 * getView shows the card name, or the card number when the name is empty. It then formats the
 * period according to the card type and start date, and maps the numeric status to a string
 * resource. update only replaces the list reference, and redrawing is left to the caller.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ICInfo;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.ViewHolder;

import java.util.List;

public class ICManageAdapter extends BaseAdapter {
    private List<ICInfo> icInfos;
    private Context mContext;

    public ICManageAdapter(Context mContext, List<ICInfo> icInfos) {
        this.icInfos = icInfos;
        this.mContext = mContext;
    }

    public void update(List<ICInfo> icInfos) {
        this.icInfos = icInfos;
    }

    @Override
    public int getCount() {
        return icInfos.size();
    }

    @Override
    public ICInfo getItem(int i) {
        // Narrowing the return type to ICInfo lets getView use the item without a cast.
        return icInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_user_manage, position);
        TextView icNo = mHolder.getView(R.id.card_name);
        TextView period = mHolder.getView(R.id.period);
        TextView status = mHolder.getView(R.id.status);
        ICInfo icInfo = getItem(position);
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to cardNumber.
        if (TextUtils.isEmpty(icInfo.cardName)) {
            icNo.setText(icInfo.cardNumber);
        } else {
            icNo.setText(icInfo.cardName);
        }
        // Card type 4 shows a day-only range followed by the cyclic label. Other types with
        // startDate 0 show the creation time and the permanent label. Any other start shows a
        // minute-precision start–end range with the timed label.
        if (icInfo.cardType == 4) {
            String circleString = mContext.getString(R.string.words_pwd_cyclic);
            // Three spaces separate the date text from the type label in every branch.
            period.setText(String.format("%s - %s", DateUtil.getFormatTimeString(icInfo.startDate, "yyyy.MM.dd"), DateUtil.getFormatTimeString(icInfo.endDate, "yyyy.MM.dd")) + "   " + circleString);
        } else {
            if (icInfo.startDate == 0) {
                String permanentString = mContext.getString(R.string.words_pwd_permanent);
                period.setText(String.format("%s   %s", DateUtil.getFormatTimeString(icInfo.createDate, "yyyy.MM.dd HH:mm"), permanentString));
            } else {
                String timedString = mContext.getString(R.string.words_pwd_timed);
                period.setText(String.format("%s - %s", DateUtil.getFormatTimeString(icInfo.startDate, "yyyy.MM.dd HH:mm"), DateUtil.getFormatTimeString(icInfo.endDate, "yyyy.MM.dd HH:mm")) + "   " + timedString);
            }

        }
        // Codes 2 to 9 each map to a string resource. Code 1 and any other value set empty text,
        // so no earlier status text stays in the view.
        switch (icInfo.status) {
            case 1:
                status.setText("");
                break;
            case 2:
                status.setText(R.string.ineffective);
                break;
            case 3:
                status.setText(R.string.words_state_wait_shengxiao);
                break;
            case 4:
                status.setText(R.string.adding);
                break;
            case 5:
                status.setText(R.string.words_add_failed);
                break;
            case 6:
                status.setText(R.string.words_modifying);
                break;
            case 7:
                status.setText(R.string.modify_failed);
                break;
            case 8:
                status.setText(R.string.words_state_deleting);
                break;
            case 9:
                status.setText(R.string.delete_failed);
                break;
            default:
                status.setText("");
        }
        return mHolder.getConvertView();
    }
}
