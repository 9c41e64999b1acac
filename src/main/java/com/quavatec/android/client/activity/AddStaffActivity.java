/*
 * Lets the user add a new staff member or edit an existing one by choosing an attendance type
 * (app, passcode, IC card or fingerprint) and an account for it. The account can come from a
 * record picked from a server list, from typing, or from a passcode, IC card or fingerprint
 * created here. The staff object and the mode come from the launching intent. The radio group, the
 * method wheel and the text watchers all write to the shared fields curAttendanceType,
 * attendanceWay and position, and the UI refresh methods read them. Submitting copies name, type
 * and account into staff and posts it through addStaff or updateStaff, returning to StaffActivity
 * on success.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityAddStaffBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.AttendanceWay;
import com.quavatec.android.client.model.Staff;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.FingerUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.WheelPopWindow;
import com.quavatec.android.client.widgets.wheel.WheelView;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher itself so the name and content fields share one listener that re-checks
 * the submit button.
 */
public class AddStaffActivity extends BaseActivity implements TextWatcher {


    ActivityAddStaffBinding binding;

    /**
     * Values for type. Any other value, including the default 0 from init, gets the edit title in
     * initView but the add request on submit.
     */
    public static final int ADD = 1;
    public static final int UPDATE = 2;
    /**
     * Staff being added or edited, read from the intent in init. init dereferences it at once, so
     * the intent must carry it. onClick overwrites its type, account and name before sending it.
     */
    private Staff staff;

    private int type;

    /**
     * Lock key taken from DoorkeyControlPanelActivity's static field. It decides whether IC and
     * fingerprint types are offered, and it supplies the lock id and the fingerprint labels.
     */
    private VirtualKey key;
    /**
     * Index last chosen in the way wheel. onClick uses it to pick the matching entry from
     * attendanceWay's list.
     */
    private int position;
    /**
     * Type codes kept parallel to the labels getMethods returns, so the method wheel's index maps
     * to a code here.
     */
    private List<Integer> attendanceTypes;
    /**
     * Last server list of existing attendance records. It stays null until getAttendanceList gets
     * a reply.
     */
    private AttendanceWay attendanceWay;
    /**
     * Currently selected attendance type. The code switches on 1 to 4 and treats 0 as none. It
     * drives every label, which controls are shown, and whether submit is allowed.
     */
    private int curAttendanceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_staff);
        // Read before init so that initView and the select methods can use it for fingerprint
        // labels and feature checks.
        key = DoorkeyControlPanelActivity.mDoorkey;
        init(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent carrying a number fills the account field and shows it. The text
        // watcher then re-evaluates submit.
        String number = intent.getStringExtra("number");
        LogUtil.e(number, DBG);
        if (!TextUtils.isEmpty(number)) {
            binding.content.setVisibility(View.VISIBLE);
            binding.content.setText(number);
        }
    }

    public static void launch(Activity activity, Staff staff, int type) {
        Intent intent = new Intent(activity, AddStaffActivity.class);
        intent.putExtra("staff", staff);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        staff = intent.getParcelableExtra("staff");
        type = intent.getIntExtra("type", 0);
        binding.name.setText(staff.getStaffName());
        // Seeds the type from the saved staff so initView picks the edit layout and initHasMethod
        // can tell whether the saved account still applies.
        curAttendanceType = staff.getAttendanceType();
        initView();
    }

    /**
     * A flag of true shows a right arrow and clears the hint, because the value is picked rather
     * than typed. False removes the arrow and restores the typing hint.
     */
    private void hideHint(boolean show) {
        if (show) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_right);
            // setCompoundDrawables draws nothing without bounds, so the drawable's own size is
            // applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.content.setCompoundDrawables(null, null, drawable, null);
            binding.content.setCompoundDrawablePadding(10);
            binding.content.setHint("");
        } else {
            binding.content.setCompoundDrawables(null, null, null, null);
            binding.content.setHint(R.string.words_input_staff_account);
        }
    }

    private void initView() {
        // Both fields feed judgeSubmitEnable on each edit, including programmatic setText calls.
        binding.name.addTextChangedListener(this);
        binding.content.addTextChangedListener(this);
        // Registered before the setChecked calls below, so that checking a button runs initSelect
        // and lays out the way row whenever the checked state actually changes.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                initSelect(checkedId);
            }
        });
        if (type == ADD) {
            initActionBar(R.string.words_add_staff);
            binding.rbNone.setChecked(true);
        } else {
            initActionBar(R.string.words_edit);
            // In edit mode a saved type restores the account and picks the radio button from the
            // saved noAttendanceWay flag. The initSelect call that follows may replace or clear
            // that text; initNoMethod clears it for type 1.
            if (curAttendanceType != 0) {
                binding.content.setText(staff.getAttendanceWay());
                if (staff.getNoAttendanceWay() == 1) {
                    binding.rbNone.setChecked(true);
                } else {
                    binding.rbHave.setChecked(true);
                }
            } else {
                // With no saved type the method row stays hidden until the user picks a method in
                // showChooseMethodWindow, which shows it again.
                binding.llSelectMethod.setVisibility(View.GONE);
                binding.rbNone.setChecked(true);
            }
        }
        binding.name.setText(staff.getStaffName());
        initMethod();

    }

    /**
     * Other ids, such as -1 when nothing is checked, change nothing.
     */
    private void initSelect(int checkedId) {
        switch (checkedId) {
            case R.id.rb_none:
                initNoMethod();
                break;
            case R.id.rb_have:
                initHasMethod();
                break;
        }
    }

    /**
     * Turning focus off keeps the field from being typed into, so its value can only come from a
     * picker or a server reply.
     */
    private void setEditTextEnable(View v, boolean clickable) {
        v.setFocusableInTouchMode(clickable);
        v.setFocusable(clickable);
    }

    /**
     * Covers the case where the staff already owns a record, which is chosen from the server list
     * through rl_select_way or a tap on content.
     */
    private void initHasMethod() {
        hideHint(true);
        binding.rlSelectWay.setEnabled(true);
        binding.operate.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
        setEditTextEnable(binding.content, false);
        LogUtil.d("curAttendanceType:" + curAttendanceType, DBG);
        LogUtil.d("staff.getAttendanceType():" + staff.getAttendanceType(), DBG);
        // The saved account is restored only while the chosen type equals the saved one. After
        // switching types it is cleared, so an account of another type cannot be submitted.
        if (curAttendanceType == staff.getAttendanceType()) {
            binding.content.setText(staff.getAttendanceWay());
        } else {
            binding.content.setText("");
        }

        switch (curAttendanceType) {
            case 1:
                binding.tvWay.setText(R.string.words_select_key);
                break;
            case 2:
                binding.tvWay.setText(R.string.words_select_passcode);
                break;
            case 3:
                binding.tvWay.setText(R.string.words_select_ic);
                break;
            case 4:
                binding.tvWay.setText(R.string.words_select_fr);
                break;
        }
    }

    /**
     * For type 1 the account is typed. For types 2 to 4 the field is hidden and the operate button
     * creates a passcode, IC card or fingerprint, whose result later refills content. Type 0 only
     * resets the hint and disables the way row.
     */
    private void initNoMethod() {
        hideHint(false);
        binding.rlSelectWay.setEnabled(false);
        switch (curAttendanceType) {
            case 1:
                binding.content.setVisibility(View.VISIBLE);
                binding.operate.setVisibility(View.GONE);
                binding.content.setText("");
                setEditTextEnable(binding.content, true);
                binding.tvWay.setText(R.string.left_words_account);
                break;
            case 2:
                binding.tvWay.setText(R.string.tab_item_passcode);
                binding.content.setVisibility(View.GONE);
                binding.operate.setVisibility(View.VISIBLE);
                binding.operate.setText(R.string.words_get_passcode);
                break;
            case 3:
                binding.tvWay.setText(R.string.tab_item_ic);
                binding.content.setVisibility(View.GONE);
                binding.operate.setVisibility(View.VISIBLE);
                binding.operate.setText(R.string.item_menu_add_ic);
                break;
            case 4:
                binding.tvWay.setText(FingerUtil.getFingerStringId(key));

                binding.content.setVisibility(View.GONE);
                binding.operate.setVisibility(View.VISIBLE);
                binding.operate.setText(FingerUtil.getAddFingerStringId(key));
                break;
        }
    }

    /**
     * Labels the method row and the option text for the current type. Type 0 leaves the layout's
     * own text.
     */
    private void initMethod() {
        switch (curAttendanceType) {
            case 1:
                binding.tvMethod.setText(R.string.opendoor_app);
                binding.tvSelectMethod.setText(R.string.words_staff_has_key);
                break;
            case 2:
                binding.tvMethod.setText(R.string.opendoor_password);
                binding.tvSelectMethod.setText(R.string.words_staff_has_passcode);
                break;
            case 3:
                binding.tvMethod.setText(R.string.tab_item_ic);
                binding.tvSelectMethod.setText(R.string.words_staff_has_ic);
                break;
            case 4:
                binding.tvMethod.setText(FingerUtil.getFingerStringId(key));
                binding.tvSelectMethod.setText(R.string.words_staff_has_fr);
                break;
        }
    }

    /**
     * Submit needs a name, a non-empty account field (even if it is hidden) and a chosen type. For
     * example, a filled name, a generated passcode and type 2 enable it.
     */
    private void judgeSubmitEnable() {
        if (TextUtils.isEmpty(binding.name.getText()) || TextUtils.isEmpty(binding.content.getText())
                || curAttendanceType == 0) {
            binding.submit.setEnabled(false);
        } else {
            binding.submit.setEnabled(true);
        }
    }

    /**
     * Builds labels and attendanceTypes together so that equal indexes match. App and passcode are
     * always offered; IC and fingerprint only when key is non-null and its feature value supports
     * them. Example: fingerprint support without IC gives labels [app, passcode, fingerprint] and
     * types [1, 2, 4], so wheel index 2 means type 4.
     */
    private String[] getMethods() {
        List<String> list = new ArrayList<>();
        // Rebuilt on every call, so the method wheel listener always reads codes that match the
        // labels just shown.
        attendanceTypes = new ArrayList<>();
        list.add(getString(R.string.opendoor_app));
        attendanceTypes.add(1);
        list.add(getString(R.string.opendoor_password));
        attendanceTypes.add(2);
        if (key != null) {
            if (DigitUtil.isSupportIC(key.getFeatureValue())) {
                list.add(getString(R.string.tab_item_ic));
                attendanceTypes.add(3);
            }
            if (DigitUtil.isSupportFingerPrint(key.getFeatureValue())) {
                list.add(getString(FingerUtil.getFingerStringId(key)));
                attendanceTypes.add(4);
            }
        }

        String[] methods = new String[list.size()];
        list.toArray(methods);
        return methods;

    }


    private void showChooseMethodWindow() {
        WheelPopWindow wheelPopWindow = new WheelPopWindow(this);
        wheelPopWindow.setWheelData(getMethods());
        wheelPopWindow.setWindowTitle(R.string.words_attendance_method);
        wheelPopWindow.addOnWheelChangeListener(new WheelPopWindow.onWheelViewChangeListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                // Each wheel change reveals the method row, switches the type, and clears the old
                // account. It then reapplies the labels and the current radio mode so the way row
                // matches the new type.
                binding.llSelectMethod.setVisibility(View.VISIBLE);
                curAttendanceType = attendanceTypes.get(newValue);
                binding.content.setText("");
                initMethod();
                initSelect(binding.radioGroup.getCheckedRadioButtonId());
            }
        });
        wheelPopWindow.showAtLocation(binding.llMethod, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showChooseWayWindow(final String[] ways) {
        WheelPopWindow wheelPopWindow = new WheelPopWindow(this);
        wheelPopWindow.setWheelData(ways);
        wheelPopWindow.setWindowTitle(binding.tvWay.getText().toString());
        wheelPopWindow.addOnWheelChangeListener(new WheelPopWindow.onWheelViewChangeListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                // Checks the index against the array length before storing it for the submit
                // lookup.
                if (newValue < ways.length) {
                    binding.content.setText(ways[newValue]);
                    position = newValue;
                }

            }
        });
        wheelPopWindow.showAtLocation(binding.llMethod, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


        /**
         * Dispatches clicks by view id. A tap on content opens the server list only when rb_have
         * is checked; otherwise the field is typed or filled through operate.
         */
        public void onClick(View view){
            switch (view.getId()) {
                case R.id.content:
                    if (binding.radioGroup.getCheckedRadioButtonId() == R.id.rb_have)
                        getAttendanceList();
                    break;
                case R.id.submit:
                    String name = binding.name.getText().toString().trim();
                    String account = binding.content.getText().toString().trim();
                    // With rb_have checked, the account comes from the chosen server entry when a
                    // list is loaded and position falls inside it. Otherwise the displayed text is
                    // used.
                    if (binding.radioGroup.getCheckedRadioButtonId() == R.id.rb_have) {
                        if (attendanceWay == null || position >= attendanceWay.getList().size()) {
                            account = binding.content.getText().toString().trim();
                        } else {
                            account = attendanceWay.getList().get(position).getAttendanceWay();
                        }
                    }

                    // Rejects values that are blank after trimming. judgeSubmitEnable does not
                    // trim, so a name of only spaces still enables the button.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
                        CommonUtils.showLongMessage(R.string.common_not_null);
                        return;
                    }

                    // The staff object is changed before the request, so it holds the new values
                    // whether or not the server accepts them.
                    staff.setAttendanceType(curAttendanceType);
                    staff.setAttendanceWay(account);
                    staff.setStaffName(name);

                    // Only UPDATE edits; every other type value adds.
                    if (type == UPDATE)
                        updateStaff();
                    else
                        addStaff();
                    break;
                case R.id.rl_select_way:
                    getAttendanceList();
                    break;
                case R.id.ll_method:
                    showChooseMethodWindow();
                    break;
                case R.id.operate:
                    // Type 2 generates a passcode here. Types 3 and 4 open the IC or fingerprint
                    // screen, passing the key and this class. Type 1 has no operate action.
                    switch (curAttendanceType) {
                        case 2:
                            getPasscode();
                            break;
                        case 3:
                            AddIcActivity.launch(mContext, key, AddStaffActivity.class);
                            break;
                        case 4:
                            AddFingerPrintActivity.launch(mContext, key, getClass());
                            break;
                    }

                    break;
            }


    }

    /**
     * Fetches existing records of the current type for StaffActivity.companyForScienerId and does
     * nothing without a network. On errorCode 0 the records open in the way wheel; otherwise the
     * server's alert is shown. The parsed result stays in attendanceWay for the submit lookup.
     */
    private void getAttendanceList() {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.getAttendanceList(StaffActivity.companyForScienerId, curAttendanceType).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json = response.body().string().trim();
                    LogUtil.d("json:" + json, DBG);
                    attendanceWay = GsonUtil.toObject(json, AttendanceWay.class);
                    if (attendanceWay.errorCode == 0) {
                        showChooseWayWindow(attendanceWay.getArray());
                    } else {
                        CommonUtils.showLongMessage(attendanceWay.alert);
                    }

                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    // Only hides the progress dialog, leaving any message to JsonCallback's own
                    // onError.
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();

                }
            });
        }
    }


    /**
     * Asks the server for a passcode on this lock, starting at the current hour with minutes and
     * seconds set to zero. A reply containing keyboardPwd is shown in content, which enables
     * submit through the watcher. Unlike the other requests, it does not check the network first.
     */
    private void getPasscode() {
        if (key == null)
            return;
        pd.show();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        ScienerApi.getKeyBoardPassword("", key.getLockId(), 4, 2, 0, calendar.getTime().getTime(), 0L).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string().trim();
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("keyboardPwd")) {
                    String pwd = jsonObject.getString("keyboardPwd");
                    binding.content.setVisibility(View.VISIBLE);
                    binding.content.setText(pwd);
                } else {
                    ErrorUtil.showErrorMsg(json);
                }

            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /**
     * Sends the edited staff with noAttendanceWay set to 1 when rb_have is checked and 2
     * otherwise. It returns to StaffActivity when errorCode is 0, and does nothing offline.
     */
    private void updateStaff() {
        if (NetworkUtil.isNetConnected()) {
            int noAttendanceWay;
            if (binding.radioGroup.getCheckedRadioButtonId() == R.id.rb_have)
                noAttendanceWay = 1;
            else
                noAttendanceWay = 2;
            pd.show();
            ScienerApi.staffUpdate(staff, noAttendanceWay).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json = response.body().string().trim();
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("errorCode") == 0) {
                        start_activity(StaffActivity.class);
                    } else {
                        ErrorUtil.showErrorMsg(json);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });

        }
    }


    /**
     * Creates the staff under StaffActivity.companyForScienerId, using the same noAttendanceWay
     * mapping as updateStaff. Success is judged by the reply text containing staffId; otherwise
     * the server error is shown.
     */
    private void addStaff() {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            int noAttendanceWay;
            if (binding.radioGroup.getCheckedRadioButtonId() == R.id.rb_have)
                noAttendanceWay = 1;
            else
                noAttendanceWay = 2;

            ScienerApi.addStaff(StaffActivity.companyForScienerId, 0, staff, noAttendanceWay).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json = response.body().string().trim();
                    if (json.contains("staffId"))
                        start_activity(StaffActivity.class);
                    else
                        ErrorUtil.showErrorMsg(json);
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);

                }
            });
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every text change in name or content, including setText calls from pickers and
     * server replies.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        judgeSubmitEnable();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
