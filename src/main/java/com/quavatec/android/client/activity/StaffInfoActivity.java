/*
 * Shows one staff member received as a Staff extra and lets the user edit or delete that member.
 * onCreate reads the extra into the staff field, and every later step needs it: the menu handler
 * and the click handler do nothing while it is null. updateUI turns the attendance type into a
 * label and a head image. Deleting runs in this order: onClick opens DeleteStaffDialog, the
 * dialog's positive listener gives whether to delete the key too, and delete() sends the request
 * and reads the errorCode of the JSON reply. On success the user goes back to StaffActivity.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityStaffInfoBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.Staff;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.DeleteStaffDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One staff member of the attendance company: name, attendance method and account. The menu
 * edits them in AddStaffActivity; delete removes the member, and with the app method optionally
 * the member's eKey too.
 */
public class StaffInfoActivity extends BaseActivity {

    private ActivityStaffInfoBinding binding;
    private Staff staff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff_info);
        initActionBar(R.string.words_staff);
        // The extra key is the Staff class name, the same key launch() writes. When the extra is
        // absent, staff stays null and the layout keeps its default texts.
        staff = getIntent().getParcelableExtra(Staff.class.getName());
        if (staff != null) {
            updateUI();
        }
    }

    public static void launch(Activity activity, Staff staff) {
        Intent intent = new Intent(activity, StaffInfoActivity.class);
        intent.putExtra(Staff.class.getName(), staff);
        activity.startActivity(intent);
    }

    /**
     * Needs staff to be non-null. A method value of 0 marks an attendance type that none of the
     * cases match.
     */
    private void updateUI() {
        binding.tvName.setText(staff.getStaffName());
        binding.tvAttendanceWay.setText(staff.getAttendanceWay());
        int method;
        switch (staff.getAttendanceType()) {
            case Staff.TYPE_APP:
                method = R.string.opendoor_app;
                // Only the app type loads a remote head image. The portrait drawable shows while
                // Glide loads and again if the load fails.
                Glide.with(this).load(staff.getHeadurl()).asBitmap().placeholder(R.mipmap.portrait)
                        .error(R.mipmap.portrait).into(binding.headImage);
                break;
            case Staff.TYPE_PASSCODE:
                method = R.string.opendoor_password;
                binding.headImage.setImageResource(R.mipmap.ic_record_passcode);
                break;
            case Staff.TYPE_IC:
                method = R.string.words_ic;
                binding.headImage.setImageResource(R.mipmap.ic_record_ic);
                break;
            case Staff.TYPE_FR:
                method = R.string.tab_item_finger_print;
                binding.headImage.setImageResource(R.mipmap.ic_record_fr);
                break;
            default:
                // 0 is never a valid string resource id, so the check below clears the label
                // instead of passing 0 to setText(int).
                method = 0;
                binding.headImage.setImageResource(R.mipmap.portrait);
                break;
        }
        if (method != 0) {
            binding.tvAttendanceType.setText(method);
        } else {
            binding.tvAttendanceType.setText("");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id that onOptionsItemSelected checks for.
        MenuItem edit = menu.add(Menu.NONE, 0, 0, R.string.words_edit);
        edit.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0 && staff != null) {
            AddStaffActivity.launch(this, staff, AddStaffActivity.UPDATE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onClick(View view) {
        if (staff == null) {
            return;
        }
        DeleteStaffDialog dialog = new DeleteStaffDialog(mContext);
        dialog.show();
        // only a member who clocks in with the app has an eKey to delete as well
        if (staff.getAttendanceType() != Staff.TYPE_APP) {
            dialog.hideContent();
        }
        // The listener gets true when the user also chose to delete the key, and the API wants it
        // as a number: true becomes 1 and false becomes 0.
        dialog.setPositiveClickListener(deleteKey -> {
            dialog.close();
            delete(deleteKey ? 1 : 0);
        });
    }

    /**
     * isDeleteKey is 1 or 0, as mapped in onClick.
     */
    private void delete(int isDeleteKey) {
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        // pd opens here, and each of the two callbacks below cancels it.
        pd.show();
        // The JsonCallback is built without a class, so it parses nothing and onResponse reads the
        // body text itself.
        ScienerApi.deleteStaff(staff, isDeleteKey).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                JSONObject json = new JSONObject(response.body().string().trim());
                // A reply with no errorCode field counts as success, because optInt falls back to
                // 0.
                if (json.optInt("errorCode", 0) == 0) {
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    // back to the staff list, which reloads
                    Intent intent = new Intent(mContext, StaffActivity.class);
                    // CLEAR_TOP closes the activities above an existing StaffActivity, this one
                    // included. SINGLE_TOP hands the intent to that instance instead of creating a
                    // new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // A non-zero errorCode means the server refused, and the message comes from
                    // the JSON itself.
                    ErrorUtil.showErrorMsg(json);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The super call logs the failed request; only the toast here tells the user.
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
}
