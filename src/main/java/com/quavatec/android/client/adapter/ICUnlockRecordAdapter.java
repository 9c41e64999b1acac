/*
 * Shows a list of preformatted unlock-time strings, one per row, each written unchanged into the
 * row's unlock_time view.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.ViewHolder;

import java.util.List;

public class ICUnlockRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> dateList;

    /**
     * The raw List parameter is stored as a List<String> with no element check. Elements are
     * expected to be Strings and are read as such when getView calls getItem.
     */
    public ICUnlockRecordAdapter(Context context, List dateList) {
        this.mContext = context;
        this.dateList = dateList;
    }

    @Override
    public int getCount() {
        return dateList.size();
    }

    @Override
    public String getItem(int position) {
        return dateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row's views come from the ViewHolder utility and are looked up by id.
        ViewHolder mHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_ic_unlock_record, position);
        TextView timeView = mHolder.getView(R.id.unlock_time);
        timeView.setText(getItem(position));
        return mHolder.getConvertView();
    }
}
