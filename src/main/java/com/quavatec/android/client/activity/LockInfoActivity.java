/*
 * Shows a read-only summary of one lock key and sends taps to the screens that edit it. The key
 * arrives as a serialized extra stored under the VirtualKey class name. init reads it from
 * onCreate or onNewIntent; onResume then swaps in the database copy when one exists and rebuilds
 * the screen, so edits saved in child screens show up on return. initUI fills the name, battery,
 * MAC, group and validity rows and hides rows based on user type and lock type, passing
 * time-limited keys to periodUI. onClick hands the current key to each child screen under the
 * "mDoorkey" extra.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityLockInfoBinding;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.FeatureValueUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class LockInfoActivity extends BaseActivity {

    /**
     * Key being displayed. It stays null until init reads the extra, and while it is null onResume
     * builds no UI.
     */
    private VirtualKey mDoorkey;
    private ActivityLockInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_info);
        Intent intent = getIntent();
        init(intent);
    }

    /**
     * Stores the key under the class-name extra that init reads back, so callers must use this
     * method or the same extra name.
     */
    public static void launch(Activity activity, VirtualKey key){
        Intent intent = new Intent(activity,LockInfoActivity.class);
        intent.putExtra(VirtualKey.class.getName(),key);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    /**
     * Overwrites mDoorkey on every new intent; if the extra is missing it becomes null and
     * onResume skips initUI.
     */
    private void init(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDoorkey != null) {
            // Reloads the key by id so that changes saved by child screens, such as a new key
            // name, appear here. If no row is found, the copy passed in is kept.
            VirtualKey key = DBService.getInstance(mContext).getKeyById(mDoorkey.getId());
            if (key != null) {
                mDoorkey = key;
            }
            initUI();
        }
    }

    /**
     * Runs on every onResume and reads mDoorkey fresh each time, so all row texts are recomputed
     * after returning from a child screen.
     */
    private void initUI() {
        initActionBar(R.string.lock_info);
        binding.tvLockCode.setText(mDoorkey.getLockName());
        binding.tvKeyName.setText(getKeyName(mDoorkey));
        // getElectricQuantity returns -1 when there is no reading, and the battery row is then
        // hidden. A reading of 80 is shown as "80%".
        int battery = VirtualKey.getElectricQuantity(mDoorkey.getBattery());
        if (battery == -1) {
            binding.rlBattery.setVisibility(View.GONE);
        } else {
            binding.rlBattery.setVisibility(View.VISIBLE);
            binding.battery.setText(battery + "%");
        }
        if(TextUtils.isEmpty(mDoorkey.getLockMac())) {
            binding.tvLockMac.setVisibility(View.GONE);
        } else {
            // Shows the MAC and the lock id joined by a slash; an empty MAC hides the row.
            binding.tvLockMac.setText(mDoorkey.getLockMac() + "/" + mDoorkey.getLockId());
        }
        // A group id of 0 means the key has no group. Any other id is resolved to a group name for
        // that group and the current user id.
        if (mDoorkey.getGroupId() == 0){
            binding.tvGroupName.setText(getString(R.string.words_nogroup));
        }else {
            String groupName = DBService.getInstance(mContext).getKeyGroupIdAndUIdByGroup(mDoorkey.getGroupId(), MyApplication.appCache.getUserId());
            binding.tvGroupName.setText(groupName);
        }
        String userType = mDoorkey.getUserType();
        // The user type is compared with literal codes; this branch marks the key permanent and
        // may keep the admin-passcode and delete-passcode rows.
        if(userType.equals("110301")) {
            //固定时效
            binding.tvLimitTime.setText(R.string.words_perminate);
            LockVersion lockVersion = DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey);
            // The lock type comes from the stored lock version. Type 5 always hides the delete
            // row, and hides the admin row only when neither the key's feature value nor
            // wireless-keypad feature bit 0 reports passcode support. Types 6 and 8 hide both
            // rows, and every other type keeps both.
            int lockType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
            if(lockType == 5) {
                binding.rlDeleteCode.setVisibility(View.GONE);
                if(!DigitUtil.isSupportPasscode(mDoorkey.getFeatureValue()) && !FeatureValueUtil.isSupportFeature(mDoorkey.getWirelessKeypadFeatureValue(), 0)) {//if lock does not support passcode
                    binding.rlAdminCode.setVisibility(View.GONE);
                }
            } else if(lockType == 8 || lockType == 6) {
                binding.rlAdminCode.setVisibility(View.GONE);
                binding.rlDeleteCode.setVisibility(View.GONE);
            }
        } else{
            //如果是有效期
            periodUI();
            //普通用户不能管理管理员密码和删除所有密码
            binding.rlAdminCode.setVisibility(View.GONE);
            // Every other user type loses both passcode rows. The key-name row is also hidden when
            // the type is "110302".
            binding.rlDeleteCode.setVisibility(View.GONE);
            if (!userType.equals("110304") && userType.equals("110302")){
                binding.rlKeyName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the time row and picks one of four validity texts: a cyclic date range for key type 4,
     * permanent when start or end is 0, single-use when end is 1, otherwise "start -- end".
     */
    private void periodUI() {
        binding.rlTime.setVisibility(View.VISIBLE);
        long startTime = mDoorkey.getStartTime();
        long endTime = mDoorkey.getEndTime();
        String startTimeStr = DateUtil.getyyMMddHHmm(startTime);
        String endTimeStr = DateUtil.getyyMMddHHmm(endTime);
        if (mDoorkey.getKeyType() == 4) {
            //周期性
            binding.llCyclicContent.setVisibility(View.VISIBLE);
            // For cyclic keys, the date range comes from the start and end days and the daily
            // window from the hour and minute of the start and end times.
            String startDay = DateUtil.getyyMMdd(mDoorkey.getStartDay());
            String endDay = DateUtil.getyyMMdd(mDoorkey.getEndDay());
            binding.tvLimitTime.setText(startDay + "-" + endDay);
            String validTime = DateUtil.getHHmm(mDoorkey.getStartTime()) + "-" +  DateUtil.getHHmm(mDoorkey.getEndTime());
            binding.tvValidTime.setText(validTime);
            try {
                String[] items = getResources().getStringArray(R.array.simple_day);
                // The week days are a JSON array of 1-based day numbers used to index simple_day;
                // for example [1,3] gives items[0] and items[2] joined by '、'. Days are shown only
                // when the array is non-empty and the resource has exactly 7 entries. Malformed
                // JSON is logged and leaves the day text unset.
                JSONArray weekArrays = new JSONArray(mDoorkey.getWeekDays());

                if(weekArrays.length() > 0) {
                    if(items.length == 7) {
                        StringBuilder weekbuilder = new StringBuilder();
                        for (int i = 0; i < weekArrays.length(); i++) {
                            weekbuilder.append(items[weekArrays.getInt(i) - 1]).append('、');
                        }
                        // Removes the trailing '、' left by the loop.
                        weekbuilder.delete(weekbuilder.length() - 1, weekbuilder.length());
                        binding.tvValidDay.setText(weekbuilder.toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(startTime==0||endTime==0){
            //永久
            binding.tvLimitTime.setText(R.string.words_perminate);
        }else{
            // An end time of 1 with a non-zero start marks a single-use key.
            if (endTime == 1) {
                binding.tvLimitTime.setText(R.string.words_pwd_single);
            } else {
                binding.tvLimitTime.setText(startTimeStr + " -- " + endTimeStr);
            }
        }
    }

    /**
     * Each target screen receives the current, possibly reloaded mDoorkey, so it works on what
     * this screen shows.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_admin_code:
                Bundle bundle = new Bundle();
                bundle.putSerializable("mDoorkey", mDoorkey);
                Intent intent = new Intent(mContext, SetAdminPasswordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_battery:
                BatteryActivity.launch(this,mDoorkey);
                break;
            case R.id.rl_create_group:
                intent = new Intent(mContext, MakeGroupActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("mDoorkey", mDoorkey);
                intent.putExtras(bundle);
                start_activity(intent);
                break;
            case R.id.rl_delete_code:
                bundle = new Bundle();
                bundle.putSerializable("mDoorkey", mDoorkey);
                // Opens SetDeletePasswordActivity when the version lookup for the key's lock
                // version id returns 5, and the clear-passcode screen otherwise.
                if(DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey.getLockVersionId()) == 5){
                    intent = new Intent(mContext, SetDeletePasswordActivity.class);
                }else{
                    intent = new Intent(mContext, SetClearPasswordActivity.class);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_key_name:
                bundle = new Bundle();
                intent = new Intent(this, ModifyKeyNameActivity.class);
                bundle.putSerializable("mDoorkey", mDoorkey);
                intent.putExtras(bundle);
                start_activity(intent);
                break;
        }
    }
}
