/*
 * Lists the current user's key groups, each row with the group name and the number of keys the
 * local database holds for that group and user in parentheses. update swaps the whole list and
 * redraws. deleteGroupItem deletes a group from the database first and then removes it from the
 * list, so the display matches the stored data. Rows come from the ViewHolder utility, and their
 * views are looked up by id.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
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

public class GroupAdapter extends BaseAdapter {
    private List<KeyGroup> keyGroupList;
    private Context mContext;

    public GroupAdapter(Context mContext, List<KeyGroup> keyGroupList) {
        this.keyGroupList = keyGroupList;
        this.mContext = mContext;
    }

    public void update(List<KeyGroup> keyGroupList) {
        this.keyGroupList = keyGroupList;
        notifyDataSetChanged();
    }

    /**
     * Position must be within the list. A null entry at that position is skipped, and nothing is
     * deleted.
     */
    public void deleteGroupItem(int position) {
        KeyGroup data = keyGroupList.get(position);
        if (data != null) {
            DBService.getInstance(mContext).deleteGropByGroupIdAndUid(data.getGroupId(), MyApplication.appCache.getUserId());
            // remove(int) changes the list object the caller supplied, and notifyDataSetChanged
            // then redraws the rows.
            keyGroupList.remove(position);
            notifyDataSetChanged();
        }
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
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.setting_group_item, position);
        TextView tvGroupName = holder.getView(R.id.groupname);
        TextView keyCountView = holder.getView(R.id.key_count);
        KeyGroup mKeyGroup = keyGroupList.get(position);
        // For a null entry the row's views are left unfilled.
        if (mKeyGroup != null) {
            tvGroupName.setText(mKeyGroup.getGroupName());
            // Counts keys with one database query per row every time the row is drawn. For
            // example, a group holding 3 keys shows "( 3 )".
            List<?> mKeys = DBService.getInstance(mContext).getKeyListByUidAndGroupId(MyApplication.appCache.getUserId(), mKeyGroup.getGroupId());
            String countStr = String.valueOf(mKeys.size());
            keyCountView.setText("( " + countStr + " )");
        }
        return holder.getConvertView();
    }
}
