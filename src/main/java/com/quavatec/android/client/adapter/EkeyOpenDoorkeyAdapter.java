/*
 * Lists unlock records as rows showing the open time and, for some record types, a status label.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.OpenDoorRecord;
import com.quavatec.android.client.utils.ViewHolder;

import java.util.List;

/**
 * 访客钥匙操作记录adapter
 */
public class EkeyOpenDoorkeyAdapter extends BaseAdapter {

    private List<OpenDoorRecord> mOpendoorRecordList;
    private Context mContext;

    public static final String TAG = "EkeyOpenDoorkeyAdapter";
    private String uid;

    public EkeyOpenDoorkeyAdapter(Context mContext, List<OpenDoorRecord> mOpendoorRecordList) {

        this.mOpendoorRecordList = mOpendoorRecordList;
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so rows change only when
     * the list view next redraws or the caller notifies it.
     */
    public void update(List<OpenDoorRecord> mOpendoorRecordList) {
        this.mOpendoorRecordList = mOpendoorRecordList;
    }

    @Override
    public int getCount() {
        return mOpendoorRecordList.size();
    }

    @Override
    public Object getItem(int i) {
        return mOpendoorRecordList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row ID is the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.get(mContext, view, viewGroup, R.layout.item_ic_unlock_record, i);
        OpenDoorRecord opendoorRecord = mOpendoorRecordList.get(i);
        TextView timeView = viewHolder.getView(R.id.unlock_time);
        TextView textView = viewHolder.getView(R.id.status);
        // The time string is shown as stored, with no formatting here.
        timeView.setText(opendoorRecord.getOpendoortime());

        // Types 5 and 6 show the status label with one of two fixed strings; 4 and every other
        // type hide it. Visibility is set in every case, so a recycled row never keeps an old
        // label.
        switch (opendoorRecord.getRecordType()) {

            case 4:
                textView.setVisibility(View.GONE);
                break;
            case 5:
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.words_car_up);
                break;
            case 6:
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.words_car_down);
                break;
            default:
                textView.setVisibility(View.GONE);
                break;
        }
        return viewHolder.getConvertView();
    }
}
