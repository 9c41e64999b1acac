/*
 * Feeds an expandable list with door keys grouped under KeyParent entries, where each group holds
 * a list of VirtualKey children. Group rows show the group name and an arrow that matches the
 * expansion state, and a group flagged as no-group is hidden entirely. Child rows work out the
 * display name, validity period, status badge, disabled state and battery level from the key's
 * fields and the current clock. Expanding or collapsing a group records the new state on the
 * KeyParent and persists it, unless the list holds a single group. Group id 0 is persisted to
 * shared preferences; any other id goes to the stored KeyGroup.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bugtags.library.Bugtags;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.KeyGroup;
import com.quavatec.android.client.model.KeyParent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DisplayUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.utils.ViewHolder;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpandDoorKeyListAdapter extends BaseExpandableListAdapter {
	private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list reference itself, not a copy, so changes the caller makes to that
     * list are what the adapter reads.
     */
    private List<KeyParent> mList;

    public ExpandDoorKeyListAdapter(Context context, List<KeyParent> list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        // init runs before mList is assigned, so here mList is still null and init only creates an
        // empty list, which the next line replaces with the caller's list.
        init();
        this.mList = list;
    }

    /**
     * Empties the group list in place when one exists, or creates an empty one when none does.
     * Clearing in place also empties the caller's list, because the adapter shares that reference.
     */
    public void init() {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
    }

    @Override
    public int getGroupCount() {
        Bugtags.log("group size:" + mList.size());
        return mList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Returns 0 when there are no groups; otherwise the count is the size of that group's key
        // list.
        return mList.size()>0?mList.get(i).getmDoorKeyList().size():0;
    }

    @Override
    public Object getGroup(int i) {
        return mList.get(i);
    }

    @Override
    public VirtualKey getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getmDoorKeyList().get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.get(mContext, view, viewGroup, R.layout.add_group_parent_item, i);
        TextView tvName = viewHolder.getView(R.id.group_name_tv);
        FontTextView tvArrow = viewHolder.getView(R.id.arrow);
        RelativeLayout groupItemLayout = viewHolder.getView(R.id.group_item);
        Bugtags.log(i+" : "+mList.size());
        // A position past the current list returns the row unbound, so a list that shrank before
        // the view refreshed does not index out of range.
        if(i>=mList.size()) return viewHolder.getConvertView();
        // No-group entries hide both the inner layout and the whole row, so their keys appear with
        // no header. The else branch must set both back to VISIBLE because rows are recycled
        // between groups.
        if (mList.get(i).isNoGroup()) {
            groupItemLayout.setVisibility(View.GONE);
            viewHolder.getConvertView().setVisibility(View.GONE);
        } else {
            // b is the expanded flag: an expanded group shows the down arrow and a collapsed one
            // the up arrow.
            if (b) {
                tvArrow.setText(R.string.icon_arrow_down);
            } else {
                tvArrow.setText(R.string.icon_arrow_up);
            }
            groupItemLayout.setVisibility(View.VISIBLE);
            viewHolder.getConvertView().setVisibility(View.VISIBLE);
            tvName.setText(mList.get(i).getGroupName());
        }
        return viewHolder.getConvertView();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.get(mContext, view, viewGroup, R.layout.activity_doorkey_item, childPosition);
        TextView tvName = viewHolder.getView(R.id.doorname_tv);
        TextView tvTime = viewHolder.getView(R.id.doorkeylist_item_time_tv);
        TextView powerTv = viewHolder.getView(R.id.doorkeylist_item_power_tv);
        TextView tvAdmin = viewHolder.getView(R.id.doorkeylist_item_admin_tv);
        TextView tvRemoteUnlock = viewHolder.getView(R.id.tv_remote_unlock);
        TextView tvDivider = viewHolder.getView(R.id.tv_divider);
        final TextView tvDueKey = viewHolder.getView(R.id.tv_due_key);
        // The badge is hidden and the background reset before the bounds check, since a recycled
        // row may still carry the previous key's badge or disabled background.
        tvDueKey.setVisibility(View.GONE);
        LinearLayout rl_item = viewHolder.getView(R.id.rl_item);
        rl_item.setBackgroundResource(R.drawable.item_pressed_round);
        tvAdmin.setCompoundDrawablePadding(8);
        powerTv.setCompoundDrawablePadding(8);
        tvTime.setCompoundDrawablePadding(8);
        // This is the same bounds guard as for groups. The reset above has already run, so a
        // skipped row is left with no badge and the normal background.
        if(groupPosition>=mList.size()|| childPosition>=mList.get(groupPosition).getmDoorKeyList().size()) return viewHolder.getConvertView();
        VirtualKey item = mList.get(groupPosition).getmDoorKeyList().get(childPosition);
        // The remote-unlock marker shows only when the lock's feature value supports it and the
        // key is either user type "110301" or has remote unlock set to 1.
        if(DigitUtil.isSupportRemoteUnlock(item.getFeatureValue()) && ("110301".equals(item.getUserType()) || item.getIsRemoteUnlock() == 1)) {
            tvRemoteUnlock.setVisibility(View.VISIBLE);
        } else {
            tvRemoteUnlock.setVisibility(View.GONE);
        }
        // The name falls back from the key name to the lock alias, and then to the lock name.
        if (CommonUtils.isNotEmpty(item.getKeyName())) {
            tvName.setText(item.getKeyName());
        } else {
            if(!TextUtils.isEmpty(item.getLockAlias())) tvName.setText(item.getLockAlias());else
            tvName.setText(item.getLockName());
        }

        // Frozen takes precedence over passage mode when choosing the name colour.
        if(item.getIsFrozen() == 1){
            tvName.setTextColor(mContext.getResources().getColor(R.color.textColor9));
        } else if(item.getPassageMode() == 1) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.passage_mode_color));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // User type "110301" always shows the permanent period and the admin label. Types "110304"
        // and "110302" set only the label and divider, and every non-"110301" type takes its
        // period from the key type and times.
        if(item.getUserType().equals("110301")) {
            tvTime.setText(mContext.getString(R.string.words_perminate));
            tvAdmin.setVisibility(View.VISIBLE);
            tvAdmin.setText(R.string.words_admin);
            tvDivider.setVisibility(View.VISIBLE);
        } else {
            if(item.getUserType().equals("110304")) {
                tvAdmin.setVisibility(View.VISIBLE);
                tvAdmin.setText(R.string.auth_admin);
                tvDivider.setVisibility(View.VISIBLE);
            } else if(item.getUserType().equals("110302")) {
                tvAdmin.setVisibility(View.INVISIBLE);
                tvDivider.setVisibility(View.GONE);
            }
            // Period rules: key type 4 is cyclic, start time 0 is permanent, end time 1 is
            // single-use, and anything else is the start and end millisecond timestamps formatted
            // as "yyyy.MM.dd HH:mm".
            if(item.getKeyType() == 4) {
                tvTime.setText(R.string.words_pwd_cyclic);
            } else if(item.getStartTime() == 0) {
                tvTime.setText(mContext.getString(R.string.words_perminate));
            } else if(item.getEndTime() == 1) {
                tvTime.setText(R.string.words_pwd_single);
            } else {
                tvTime.setText(String.format("%s - %s", DateUtil.getFormatTimeString(item.getStartTime(), "yyyy.MM.dd HH:mm"),
                        DateUtil.getFormatTimeString( item.getEndTime(),"yyyy.MM.dd HH:mm")));
            }
        }
        // The badge shows deleted for codes 110408 and 110407, and blocked for 110404 and 110405.
        // It shows not-yet-effective when a non-cyclic, non-"110301" key has a future start time,
        // or a cyclic key has a future start day. That last case rewrites the local statusCode to
        // "11420" so the next block disables the row.
        String statusCode = item.getKeyStatus();
        if (statusCode.equals("110408") || statusCode.equals("110407")) {
            tvDueKey.setText(mContext.getString(R.string.words_state_deleted));
            tvDueKey.setVisibility(View.VISIBLE);
            tvDueKey.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_red);
        } else if(statusCode.equals("110404") || statusCode.equals("110405")) {
            tvDueKey.setText(mContext.getString(R.string.words_state_blocked));
            tvDueKey.setVisibility(View.VISIBLE);
            tvDueKey.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_red);
        } else if(item.getKeyType() != 4 && !item.getUserType().equals("110301") && item.getStartTime() != 0 && item.getStartTime() > System.currentTimeMillis()
                || (item.getKeyType() == 4 && item.getStartDay() > System.currentTimeMillis())) {
            tvDueKey.setText(mContext.getString(R.string.words_state_wait_shengxiao));
            tvDueKey.setVisibility(View.VISIBLE);
            tvDueKey.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_red);
            // key is not effective yet
            statusCode = "11420";
        } else {
            tvDueKey.setVisibility(View.GONE);
            tvDueKey.setText("");
        }

        // Any of these codes marks the model key disabled and greys the row. The expiry and
        // countdown checks below run only for keys that were not disabled here.
        if (statusCode.equals("11420") || statusCode.equals("11421") || statusCode.equals("110405") || statusCode.equals("110404") || statusCode.equals("110408") || statusCode.equals("110407")) {
            getChild(groupPosition, childPosition).setDisable(true);
            rl_item.setBackgroundResource(R.drawable.bg_unable);
        }  else if (item.getKeyType() == 4) {
            // Cyclic keys expire by end day. Otherwise the whole days left are shown in an orange
            // badge when the count is between 0 and 15.
            if (item.getEndDay() < System.currentTimeMillis()) {
                tvDueKey.setVisibility(View.VISIBLE);
                tvDueKey.setText(R.string.words_state_expried);
                tvDueKey.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_red);
                getChild(groupPosition, childPosition).setDisable(true);
                rl_item.setBackgroundResource(R.drawable.bg_unable);
            } else {
                // For example, 36 hours left is 129,600,000 ms, which calDays truncates to 1 day,
                // so the badge shows 1.
                long leftTime = item.getEndDay() - System.currentTimeMillis();
                int leftDay = calDays(leftTime);
                if (leftDay >= 0 && leftDay <= 15) {
                    tvDueKey.setVisibility(View.VISIBLE);
                    tvDueKey.setText(String.format(Locale.ENGLISH, mContext.getResources().getString(R.string.words_left_days), leftDay));
                    tvDueKey.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_orange);
                }
            }
        } else if (!item.getUserType().equals("110301")&& item.getStartTime() != 0){
            // a single-use key (end time 1) expires one hour after its start
            if (item.getEndTime() != 1 && item.getEndTime() < System.currentTimeMillis() || (item.getEndTime() == 1 && (item.getStartTime() +3600*1000) < System.currentTimeMillis())){
                // The expiry condition is true for a timed key whose end time has passed, or for a
                // single-use key (end time 1) whose start time is more than 3,600,000 ms in the
                // past.
                tvDueKey.setVisibility(View.VISIBLE);
                tvDueKey.setText(R.string.words_state_expried);
                tvDueKey.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_red);
                getChild(groupPosition, childPosition).setDisable(true);
                rl_item.setBackgroundResource(R.drawable.bg_unable);
            } else {
                // For a single-use key still inside its hour, endTime is 1, so leftTime is a large
                // negative number and leftDay is negative, which means no countdown badge is
                // shown.
                long leftTime = item.getEndTime() - System.currentTimeMillis();
                int leftDay = calDays(leftTime);
                if (leftDay >= 0 && leftDay <= 15) {
                    tvDueKey.setVisibility(View.VISIBLE);
                    tvDueKey.setText(String.format(Locale.ENGLISH, mContext.getResources().getString(R.string.words_left_days), leftDay));
                    tvDueKey.setBackgroundResource(R.drawable.shape_rectangle_due_key_bg_orange);
                }
            }
        }

        // A value of -1 hides the battery text; any other value is shown as a percentage and
        // passed to DisplayUtil.showBattery.
        int ele = VirtualKey.getElectricQuantity(item.getBattery());
        if (ele == -1) {
            powerTv.setVisibility(View.GONE);
        } else {
            powerTv.setVisibility(View.VISIBLE);
            powerTv.setText(ele + "%");
            DisplayUtil.showBattery(mContext,powerTv,ele);
        }

        return viewHolder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Integer division by 86,400,000 ms truncates toward zero, so anything under a full day gives
     * 0, and for example -0.5 days also gives 0.
     */
    private int calDays(long leftTime) {
        return (int) (leftTime / (1000 * 60 * 60 * 24));
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        expandGroup(groupPosition, false);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        expandGroup(groupPosition, true);
    }

    /**
     * Does nothing when there is exactly one group or the position is out of range. Otherwise it
     * sets the KeyParent flag and persists it. Group id 0 is stored under the user id followed by
     * "expand_empty_group"; any other id loads the KeyGroup from DBService, sets its expended flag
     * and updates it by its id. A group that is not found is skipped.
     */
    private void expandGroup(int groupPosition, boolean flags){
        if(mList.size() == 1) return;
        if(groupPosition >= mList.size()) return;
        KeyParent parent = mList.get(groupPosition);
        parent.setExpanded(flags);
        int groupId = parent.getGroupId();
        if(groupId == 0){
            SPUtils.put(MyApplication.appCache.getUserId() + "expand_empty_group", flags);
        }else {
            KeyGroup group = DBService.getInstance(MyApplication.getInstance()).getGroup(groupId);
            if(group != null) {
                group.setExpended(flags);
                group.update(group.getId());
            }
        }
    }
}
