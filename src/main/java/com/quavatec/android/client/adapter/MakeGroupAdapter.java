/*
 * Lists key groups for picking one and shows a check mark on the row whose group id equals
 * mKeyGroupId. On that row the name is read again from the local database, or replaced by the
 * no-group string when the selected id is 0 or less. update swaps both the list and the selected
 * id, then redraws. deleteGroupItem removes a group from the database and then from the list.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.KeyGroup;
import com.quavatec.android.client.utils.ViewHolder;

import java.util.List;

public class MakeGroupAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<KeyGroup> keyGroupList;

    private Context mContext;
    /**
     * Id of the group to mark. A value of 0 or less puts the no-group label on the matching row.
     */
    private int mKeyGroupId = 0;

    public MakeGroupAdapter(Context context, List<KeyGroup> keyGroupList,int keyGroupId) {
        this.keyGroupList = keyGroupList;
        this.mContext = context;
        this.mKeyGroupId = keyGroupId;
    }
    /**
     * Position must be within the list, and a null entry is skipped. remove(int) changes the
     * caller's list before the rows are redrawn.
     */
    public void deleteGroupItem(int postion){
        KeyGroup data = keyGroupList.get(postion);
        if(data != null){
            DBService.getInstance(mContext).deleteGropByGroupIdAndUid(data.getGroupId(), MyApplication.appCache.getUserId());
            keyGroupList.remove(postion);
            notifyDataSetChanged();
        }
    }
    public void update(List<KeyGroup> keyGroupList,int keyGroupId){
        this.keyGroupList = keyGroupList;
        this.mKeyGroupId = keyGroupId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return keyGroupList.size();
    }

    @Override
    public Object getItem(int position) {
        return keyGroupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = ViewHolder.get(mContext, convertView, parent, R.layout.makegroup_item, position);
        TextView tvGroupName = mHolder.getView(R.id.groupname);
        TextView mGroupCheck = mHolder.getView(R.id.makegroup_check);
        // The check is hidden first on every bind and shown only for the matching group, so a mark
        // never lingers from an earlier state of the view.
        mGroupCheck.setVisibility(View.GONE);

        tvGroupName.setText(keyGroupList.get(position).getGroupName());
        KeyGroup data = keyGroupList.get(position);
        //show the default groupName
        if(data.getGroupId() == mKeyGroupId){
            mGroupCheck.setVisibility(View.VISIBLE);
            // For example, with mKeyGroupId 0, a row whose group id is 0 shows words_nogroup
            // instead of its own name. A positive id loads that group's name for the current user.
            String name = mKeyGroupId > 0 ? DBService.getInstance(mContext).getGroupNameByGroupIdAndUid(mKeyGroupId, MyApplication.appCache.getUserId()) : mContext.getString(R.string.words_nogroup) ;
            tvGroupName.setText(name);
        }
        return mHolder.getConvertView();
    }
}
