/*
 * Lists password door-opening records, one row per record, showing the open time and, only for
 * failed attempts, a red failure label.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.PasswordOpenDoorRecord;
import com.quavatec.android.client.utils.ViewHolder;

import java.util.List;

public class PasswordDetailAdapter extends BaseAdapter   {
	private List<PasswordOpenDoorRecord> mOpendoorRecordList ;
	private Context mContext;
	public PasswordDetailAdapter(Context mMainActivity,List<PasswordOpenDoorRecord>opendoorRecordList) {
		mOpendoorRecordList = opendoorRecordList;
		mContext = mMainActivity;
	}
	public void update(List<PasswordOpenDoorRecord> list){
		// Only swaps the list reference. Nothing here asks the view to redraw, so the new list
		// appears on the next redraw the caller triggers.
		mOpendoorRecordList = list;
	}
	@Override
	public int getCount() {
		return mOpendoorRecordList.size();
	}

	@Override
	public Object getItem(int position) {
		return mOpendoorRecordList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.password_detail_listitem,position);
		PasswordOpenDoorRecord passworddoorrecord = mOpendoorRecordList.get(position);

		TextView tv_time = (TextView) viewHolder.getView(R.id.time);
		TextView tv_result = (TextView) viewHolder.getView(R.id.opendoor_state);

		// The open time is shown exactly as the record gives it, with no formatting here.
		tv_time.setText(passworddoorrecord.getOpendoortime());
		// Both branches set the label's visibility, so a recycled row that showed a failure hides
		// the label again when it shows a successful record.
		if(passworddoorrecord.isOpenDoor()){
			tv_result.setVisibility(View.GONE);
		}else{
			tv_result.setVisibility(View.VISIBLE);
			tv_result.setTextColor(mContext.getResources().getColor(R.color.red));
			tv_result.setText(mContext.getString(R.string.words_fail));
		}

		return viewHolder.getConvertView();
	}
}
