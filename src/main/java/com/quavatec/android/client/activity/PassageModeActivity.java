/*
 * Lets a user edit a lock's passage-mode schedule: the weekdays, either all day or a start/end
 * window, and auto-unlock. onCreate reads the key from the intent and fetches the current settings
 * from the server into passageModeObj. The view, the day grid and the time pickers then edit that
 * object in place, and btnEnable decides whether submit is allowed. Submitting first runs the lock
 * operation over Bluetooth through MyApplication. Only when the LockOperationEvent reports success
 * is the same passageModeObj posted to the server; the local key is then updated and the screen
 * closes.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.JsonArray;
import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.CustomCheckView;
import com.quavatec.android.client.databinding.ActivityPassageModeBinding;
import com.quavatec.android.client.databinding.ItemCyclicDayBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.PassageModeObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.ApiService;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Edit the passage mode of a lock.
 */
public class PassageModeActivity extends BaseKeyActivity {

    /**
     * One flag per weekday, indexed 0 to 6 with 0 for Sunday. initView fills it from the server's
     * weekDays, the day grid toggles it, and bleOperate turns it back into weekDays.
     */
    private boolean[] checkedArray = new boolean[7];

    /**
     * Null until getPassageMode's response arrives, and most handlers dereference it without a
     * check. startDate and endDate hold minutes after midnight, with -1 meaning unset.
     */
    private PassageModeObj passageModeObj;

    /**
     * Day labels shown in order as the grid's cells; position i of this array maps to
     * checkedArray[i].
     */
    private String[] dayArray;

    private ActivityPassageModeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver and EventBus are registered before any lock operation can post results.
        // init must run before getPassageMode because the fetch needs mDoorkey's lock id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passage_mode);
        registerReceiver(mReceiver, getIntentFilter());
        EventBus.getDefault().register(this);
        init(getIntent());
        getPassageMode();
    }

    private void init(Intent intent) {
        initActionBar(R.string.passage_mode);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        binding.setDevice(mDoorkey);
    }

    /**
     * Start this activity
     *
     * @param context  activity
     * @param keyboard virtual key
     */
    public static void launch(Activity context, VirtualKey keyboard) {
        Intent intent = new Intent(context, PassageModeActivity.class);
        intent.putExtra(VirtualKey.class.getName(), keyboard);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread. Success moves on to the server update for the operation the event
     * names; failure leaves the server untouched and asks the user to retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        com.ttlock.bl.sdk.entity.Error error = event.getError();
        if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
            pd.cancel();
            opStatus = 1;
            configurePassageMode(event.getEvent());
        } else {
            pd.cancel();
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
        }

    }

    /**
     * Posts the settings as form parameters once the lock operation has succeeded. startDate and
     * endDate are sent only when isAllDay is not 1, weekDays goes as a JSON array such as [7,1],
     * and autoUnlock is sent only for keys that support it. With no network it returns without a
     * request or a message.
     */
    private void configurePassageMode(final Operation operation) {
        if (NetworkUtil.isNetConnected()) {
            ApiService apiService = RetrofitAPIManager.provideClientApi();
            Map<String, String> params = new HashMap<String, String>();
            params.put("lockId", String.valueOf(mDoorkey.getLockId()));
            params.put("passageMode", String.valueOf(passageModeObj.passageMode));
            params.put("isAllDay", String.valueOf(passageModeObj.isAllDay));

            if (passageModeObj.isAllDay != 1) {
                params.put("startDate", String.valueOf(passageModeObj.startDate));
                params.put("endDate", String.valueOf(passageModeObj.endDate));
            }
            params.put("weekDays", GsonUtil.toJson(passageModeObj.weekDays));

            if (mDoorkey.isSupportPassageModeAutoUnlock()) {
                params.put("autoUnlock", String.valueOf(passageModeObj.autoUnlock));
            }
            Call<com.quavatec.android.client.model.Error> configurePassageMode = apiService.configurePassageMode(params);
            pd.show();
            configurePassageMode.enqueue(new retrofit2.Callback<com.quavatec.android.client.model.Error>() {
                @Override
                public void onResponse(Call<com.quavatec.android.client.model.Error> call,
                        Response<com.quavatec.android.client.model.Error> response) {
                    pd.cancel();
                    int code = response.code();
                    if (code == 200) {
                        com.quavatec.android.client.model.Error error = response.body();
                        if (error.errorCode == 0) {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            // The local key mirrors the new state: passage mode becomes 1 after
                            // configuring and 2 after clearing, and is saved with update.
                            // showPassageMode is set to 1 only when the key was not already in
                            // passage mode 1.
                            switch (operation) {
                                case CONFIGURE_PASSAGE_MODE:
                                    if (mDoorkey.getPassageMode() != 1) {
                                        mDoorkey.setShowPassageMode(1);
                                    }
                                    mDoorkey.setPassageMode(1);
                                    mDoorkey.update(mDoorkey.getId());
                                    break;
                                case CLEAR_PASSAGE_MODE:
                                    mDoorkey.setPassageMode(2);
                                    mDoorkey.update(mDoorkey.getId());
                                    break;
                                default:
                                    break;
                            }

                            finish();
                        } else {
                            pd.cancel();
                            CommonUtils.showLongMessage(error.alert);
                        }
                    }
                }

                @Override
                public void onFailure(Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.words_operator_fail);
                }
            });
        }
    }

    /**
     * Runs only with network and a key. On errorCode 0 the body becomes passageModeObj and
     * initView builds the screen from it. Otherwise the server's alert is shown and the controls
     * stay unpopulated.
     */
    private void getPassageMode() {
        if (NetworkUtil.isNetConnected() && mDoorkey != null) {
            ApiService apiService = RetrofitAPIManager.provideClientApi();
            Call<PassageModeObj> getPassageModes = apiService.getPassageMode(mDoorkey.getLockId());
            pd.show();
            getPassageModes.enqueue(new retrofit2.Callback<PassageModeObj>() {


                @Override
                public void onResponse(Call<PassageModeObj> call, Response<PassageModeObj> response) {
                    pd.cancel();
                    int code = response.code();
                    if (code == 200) {
                        passageModeObj = response.body();
                        if (passageModeObj.errorCode == 0) {
                            binding.setPassageMode(passageModeObj);
                            initView();
                        } else {
                            pd.cancel();
                            CommonUtils.showLongMessage(passageModeObj.alert);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PassageModeObj> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.words_operator_fail);
                }
            });
        }

    }

    /**
     * For user type "110302" this locks the main switch, the options panel and the time rows. The
     * day cells are disabled separately in onBind, and btnEnable keeps submit off for the same
     * type.
     */
    private void editPermission() {
        // user type
        if (mDoorkey != null && mDoorkey.getUserType().equals("110302")) {
            binding.rlPassageMode.setClickable(false);
            binding.llOnView.setClickable(false);
            binding.cbPassageMode.setEnabled(false);
            binding.cbPassageMode.setClickable(false);
            binding.cbPassageMode.setFocusableInTouchMode(false);
            binding.rlStartTime.setEnabled(false);
            binding.rlEndTime.setEnabled(false);
        }
    }

    private void disableCheckbox(CustomCheckView ccv) {
        if (ccv != null) {
            ccv.setEnabled(false);
            ccv.setClickable(false);
        }
    }

    private void initView() {
        editPermission();
        if (passageModeObj != null) {
            if (passageModeObj.passageMode == 1) {
                binding.cbPassageMode.setChecked(true);
                binding.llOnView.setVisibility(View.VISIBLE);
                if (passageModeObj.weekDays != null) {
                    for (int i = 0; i < passageModeObj.weekDays.size(); i++) {
                        // Server day numbers go through % 7, so 7 lands on index 0 and 1 to 6 keep
                        // their index. For example, weekDays [1,7] checks indices 1 and 0.
                        int selected = (passageModeObj.weekDays.get(i).getAsInt()) % 7;
                        checkedArray[selected] = true;
                    }
                }
            } else {
                binding.cbPassageMode.setChecked(false);
            }

            // The listener is attached after the initial setChecked, so loading the saved value
            // does not fire it. Later toggles show or hide the options, set passageMode to 1 or 2,
            // and recompute submit.
            binding.cbPassageMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    binding.llOnView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    passageModeObj.passageMode = isChecked ? 1 : 2;
                    btnEnable();
                }
            });

            // set week
            dayArray = this.getResources().getStringArray(R.array.simple_day);
            // Seven columns put all the day cells on one row. The string array must have at most
            // seven entries because each position indexes checkedArray.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
            CommomRvAdapter adapter = new CommomRvAdapter<String>(Arrays.asList(dayArray), R.layout.item_cyclic_day) {


                @Override
                public void onBind(CommomViewHolder commomViewHolder, String data, final int position) {
                    // The row's item binding; it shadows the activity's field inside this method.
                    ItemCyclicDayBinding binding = (ItemCyclicDayBinding) commomViewHolder.getItemBinding();
                    binding.ccv.setText(data);
                    if (mDoorkey != null && mDoorkey.getUserType().equals("110302")) {
                        disableCheckbox(binding.ccv);
                    }
                    // Each cell's checked state comes from checkedArray. Toggles write back to the
                    // same position and recompute submit.
                    binding.ccv.setChecked(checkedArray[position]);
                    binding.ccv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            checkedArray[position] = isChecked;
                            btnEnable();
                        }
                    });
                }
            };
            binding.recyclerView.setAdapter(adapter);
            // time
            initTime();
        }
    }

    /**
     * The time rows are shown only when the schedule is not all day.
     */
    private void initTime() {
        if (passageModeObj.isAllDay == 1) {
            binding.llTime.setVisibility(View.GONE);
        } else {
            binding.llTime.setVisibility(View.VISIBLE);
        }

        // Compares the key's raw offset with the device's offset for the current instant, which
        // includes daylight saving. When they differ the time-zone notice is shown.
        int zoneRawOffset = (int) mDoorkey.getTimezoneRawOffSet();
        TimeZone timeZone = TimeZone.getDefault();
        int zoneOffset = timeZone.getOffset(System.currentTimeMillis());
        if (zoneRawOffset != zoneOffset) {
            binding.timeZoneInfo.setVisibility(View.VISIBLE);
        }

        // The time texts keep their layout default until both values are set.
        if (passageModeObj.startDate != -1 && passageModeObj.endDate != -1) {
            String startTime = DateUtil.getHHmmByMinutes(passageModeObj.startDate);
            String endTime = DateUtil.getHHmmByMinutes(passageModeObj.endDate);
            binding.tvStartTime.setText(startTime);
            binding.tvEndTime.setText(endTime);
        }


    }

    /**
     * The clicked row's id tells the picker whether it edits the start or the end.
     */
    public void setTime(View view) {
        showTimePickerView(view.getId());
    }

    /**
     * The picker opens at the current time unless the chosen value is set. In that case the
     * minutes are split into hours and minutes, so 510 gives 8:30. The same id flows into
     * showDate, so the selection lands in the matching field.
     */
    private void showTimePickerView(final int id) {
        TimePickerView.Type type = TimePickerView.Type.HOURS_MINS;
        Date date = new Date();
        switch (id) {
            case R.id.rl_start_time:
                if (passageModeObj.startDate != -1) {
                    date.setHours(passageModeObj.startDate / 60);
                    date.setMinutes(passageModeObj.startDate % 60);
                }
                break;
            case R.id.rl_end_time:
                if (passageModeObj.endDate != -1) {
                    date.setHours(passageModeObj.endDate / 60);
                    date.setMinutes(passageModeObj.endDate % 60);
                }
                break;
            default:
                break;
        }
        LogUtil.d("date:" + date.getTime());
        TimePickerView pvTime = new TimePickerView(this, type);
        pvTime.setTime(date);
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) throws ParseException {
                showDate(id, date);
                btnEnable();
            }
        });
        pvTime.show();
    }

    /**
     * Stores the picked time back as minutes after midnight through DateUtil and shows it. Any
     * other id changes nothing.
     */
    private void showDate(int id, Date date) {
        switch (id) {
            case R.id.rl_start_time:
                passageModeObj.startDate = DateUtil.getMinutesOfHAndM(date);
                binding.tvStartTime.setText(DateUtil.getHHmm(date.getTime()));
                break;
            case R.id.rl_end_time:
                passageModeObj.endDate = DateUtil.getMinutesOfHAndM(date);
                binding.tvEndTime.setText(DateUtil.getHHmm(date.getTime()));
                break;
            default:
                break;
        }
        LogUtil.d("passageModeObj.startDate:" + passageModeObj.startDate);
        LogUtil.d("passageModeObj.endDate:" + passageModeObj.endDate);
    }


    /**
     * Rules are checked top first. User type "110302" or no key disables submit. A switch that is
     * off always allows submit, which clears passage mode. A switch that is on needs at least one
     * day and, unless all day, both times set. For example, switch on, Monday checked, start 480
     * and end -1 gives a disabled button.
     */
    private void btnEnable() {
        // user type
        if (mDoorkey != null && !mDoorkey.getUserType().equals("110302")) {
            binding.tvSubmit.setEnabled(true);
        } else {
            binding.tvSubmit.setEnabled(false);
            return;
        }

        if (!binding.cbPassageMode.isChecked()) {
            binding.tvSubmit.setEnabled(true);
            return;
        }
        if (!isHasCheckedDate()) {
            binding.tvSubmit.setEnabled(false);
            return;
        }

        if (passageModeObj.isAllDayOn())
            binding.tvSubmit.setEnabled(true);
        else {
            if (passageModeObj.startDate != -1 && passageModeObj.endDate != -1)
                binding.tvSubmit.setEnabled(true);
            else
                binding.tvSubmit.setEnabled(false);
        }
    }

    /**
     * All day forces start and end to 0 before sending. Otherwise, with the switch on, the end
     * must come after the start on the same day. Start 1080 with end 480 is rejected, and so are
     * two unset values, since -1 <= -1.
     */
    private void doSubmit() {
        if (passageModeObj.isAllDay == 1) {
            passageModeObj.startDate = 0;
            passageModeObj.endDate = 0;
        } else {
            if (binding.cbPassageMode.isChecked()) {
                if (passageModeObj.endDate <= passageModeObj.startDate) {
                    CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
                    return;
                }
            }
        }
        doAction();
    }

    /**
     * A final check before the lock operation. A start of -1 with a set end, such as 600, passes
     * doSubmit's comparison and is caught here.
     */
    private void doAction() {
        if (binding.cbPassageMode.isChecked()) {
            if (!isHasCheckedDate()) {
                CommonUtils.showLongMessage(R.string.common_not_null);
                return;
            }
            if (!passageModeObj.isAllDayOn() && (passageModeObj.startDate == -1 || passageModeObj.endDate == -1)) {
                CommonUtils.showLongMessage(R.string.common_not_null);
                return;
            }
            bleOperate(Operation.CONFIGURE_PASSAGE_MODE);
        } else {
            bleOperate(Operation.CLEAR_PASSAGE_MODE);
        }

    }

    private boolean isHasCheckedDate() {
        for (int i = 0; i < checkedArray.length; i++) {
            if (checkedArray[i])
                return true;
        }
        return false;
    }

    /**
     * Builds weekDays afresh from checkedArray, with Sunday's index 0 becoming 7, so checks at 0
     * and 1 give [7,1]. The object is handed to MyApplication before connecting, so the lock
     * operation uses this schedule. If Bluetooth is off, the operation is kept and the enable
     * request starts; onActivityResult resumes it.
     */
    private void bleOperate(Operation operation) {
        if (MyApplication.mTTLockAPI.isBLEEnabled(PassageModeActivity.this)) {
            pd.show();
            opStatus = 2;
            passageModeObj.weekDays = new JsonArray();

            // index 0 is Sunday, which the server expects as 7
            for (int i = 0; i < checkedArray.length; i++) {
                if (checkedArray[i]) {
                    if (i == 0) {
                        passageModeObj.weekDays.add(7);
                    } else {
                        passageModeObj.weekDays.add(i);
                    }
                }
            }

            MyApplication.getInstance().setPassageMode(passageModeObj);
            MyApplication.getInstance().doActionAndConnect(operation, mDoorkey.getLockMac());
        } else {
            this.operation = operation;
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: // ble enable request
                // The saved operation resumes only when the user enabled Bluetooth. Clearing it in
                // every case stops a later result from replaying it.
                if (resultCode == Activity.RESULT_OK && operation != null) {
                    bleOperate(operation);
                }
                operation = null;
                break;
        }
    }

    /**
     * The all-day and auto-unlock toggles flip the value on passageModeObj. It is then bound again
     * so the view refreshes, and submit is recomputed.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                doSubmit();
                break;
            case R.id.ftv_all_day:
                passageModeObj.switchAllDay();
                binding.setPassageMode(passageModeObj);
                btnEnable();
                break;
            case R.id.ftv_auto_unlock_check:
                passageModeObj.switchAutoUnlock();
                binding.setPassageMode(passageModeObj);
                btnEnable();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate, so lock events stop reaching this activity
        // after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mReceiver);
    }
}
