/*
 * Lets the user change the validity window of a fingerprint record on a lock and pushes the change
 * through a server call, Bluetooth, or an NB-IoT request. onCreate reads the record and the key
 * from the intent, the two pickers edit startTimeL and endTimeL, and the save menu item starts
 * updateDateByPlug. Depending on the server's error code, that call either finishes, or falls back
 * to modifyByBle, or offers a dialog. A successful Bluetooth result arrives in onEventMainThread,
 * which then syncs the new window to the server through requestToServer. curOpType is shared
 * state: it is set to 11 when a period change is pending and cleared at the start of each path,
 * and it decides whether the NB-IoT offer in ifSupportNbShowNbDialog appears.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.TimePickerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyFRPeriodActivity extends BaseKeyActivity {
    /**
     * Fingerprint record passed in through the intent; its startDate and endDate are overwritten
     * with the edited times before each request that sends them.
     */
    private FRInfo frInfo;
    private int lockId;
    private int FRId;
    private long FRNo;
    /**
     * Window start in epoch milliseconds, seeded from the record and replaced whenever the start
     * picker returns a date.
     */
    private long startTimeL;
    private long endTimeL;
    private String deviceMac;
    private String startTimeStr;
    private String endTimeStr;
    private TextView startTimeTime;
    private TextView endTimeTime;

    /**
     * Pending-operation marker: 11 means a period change is waiting, and 0 means none, which
     * suppresses the NB-IoT offer.
     */
    private int curOpType ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_ic_period);
        deviceMac = getIntent().getStringExtra("DEVICE_MAC");
        // The receiver is unregistered in onDestroy, so this pairing must be kept.
        registerReceiver(mReceiver, getIntentFilter());
        EventBus.getDefault().register(this);

        // Any exception here, such as a missing record, is printed and swallowed, so init still
        // runs with whatever fields were already assigned.
        try {
            frInfo = (FRInfo) getIntent().getSerializableExtra(FRInfo.class.getName());
            mDoorkey = (VirtualKey)getIntent().getSerializableExtra("mDoorkey");
            lockId = frInfo.lockId;
            FRId = frInfo.fingerprintId;
            FRNo = Long.valueOf(frInfo.fingerprintNumber);
            startTimeL = frInfo.startDate;
            endTimeL = frInfo.endDate;
            // A start of 0 is treated as "no window set" and replaced by a one-hour window from
            // now; for example, opening at 10:00 gives 10:00 to 11:00.
            if(startTimeL==0){
                endTimeL = System.currentTimeMillis() + 60*60*1000;
                startTimeL = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent myEvent) {
        EventOperator operator = myEvent.getOperator();
        LogUtil.d(operator.toString(), DBG);
        // Clearing the marker first means a failure reported here does not by itself bring up the
        // NB-IoT offer.
        clearOpType();
        if (myEvent.isSuccess()) {
            switch (operator) {
                // Only a successful fingerprint-period change is acted on; the lock now holds the
                // new window, so the server is updated with the same field values.
                case MODIFy_FR_PERIOD:
                    opStatus = 1;
                    requestToServer(startTimeL, endTimeL);
                    break;
            }
        } else {
            // Any failed operation dismisses the progress dialog and resets opStatus.
            pd.cancel();
            opStatus = 0;
            CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
        }
    }

    private void init() {

        initActionBar(getString(R.string.words_modify_ekeytime), getResources().getColor(R.color.white));

        startTimeTime = (TextView) getView(R.id.start_time_time);
        endTimeTime = (TextView) getView(R.id.end_time_time);
        startTimeTime.setOnClickListener(onClickListener);
        endTimeTime.setOnClickListener(onClickListener);

        // Uses the same "yyyy.MM.dd HH:mm" pattern as getTime, so the initial labels match those
        // set later by the pickers.
        startTimeStr = DateUtil.getFormatTimeString(this.startTimeL, "yyyy.MM.dd HH:mm");
        endTimeStr = DateUtil.getFormatTimeString(this.endTimeL, "yyyy.MM.dd HH:mm");

        startTimeTime.setText(startTimeStr);
        endTimeTime.setText(endTimeStr);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_actionbar_myaccount, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_save);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Copies the edited times into the record before sending, because updateDateByPlug and
        // nbModifyPeriod read the dates from frInfo rather than from the fields.
        if (item.getItemId() == R.id.action_save) {
            frInfo.startDate = startTimeL;
            frInfo.endDate = endTimeL;
            updateDateByPlug();
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateDateByPlug() {
        clearOpType();
        // checkTime returns true for an invalid window, so equal or reversed times, such as start
        // 12:00 and end 12:00, stop here.
        if (checkTime(frInfo.startDate, frInfo.endDate)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_endtime_comparestartime));
            pd.cancel();
            return;
        }
        // For keys whose user type equals "110304" and that have both bounds set, the fingerprint
        // window must lie inside the key's own window; for example, key 09:00 to 18:00 with
        // fingerprint 08:00 to 10:00 is rejected.
        if ("110304".equals(mDoorkey.getUserType())) {
            if (mDoorkey.getStartTime() != 0 && mDoorkey.getEndTime() != 0) {
                if (frInfo.startDate < mDoorkey.getStartTime()
                        || frInfo.endDate > mDoorkey.getEndTime()) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.words_period_can_not_beyond_yours);
                    return;
                }
            }
        }
        pd.show();
        ScienerApi.updateFRPeriodByPlug(frInfo)
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable okhttp3.Response response) throws IOException, JSONException {
                        // Reads the raw body and parses errorCode itself; optInt yields 0 when the
                        // field is absent, so a body without it is handled as success.
                        String errorBody = response.body().string();
                        JSONObject obj = new JSONObject(errorBody);
                        int errorCode = obj.optInt("errorCode");
                        switch (errorCode) {
                            // Both of these codes go straight to Bluetooth while the progress
                            // dialog is still showing, since modifyByBle keeps it up when
                            // Bluetooth is on.
                            case -3002:
                            case -2012:
                                modifyByBle();
                                break;
                            // For -1, Bluetooth is used directly if it is enabled; otherwise the
                            // user is asked through modifyDialog.
                            case -1:
                                pd.cancel();
                                if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
                                    modifyByBle();
                                } else {
                                    modifyDialog();
                                }
                                break;
                            case 0:
                                pd.cancel();
                                FRInfoActivity.launch((Activity)mContext,frInfo);
                                break;
                            default:
                                pd.cancel();
                                ErrorUtil.showErrorMsg(obj);
                                break;
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable okhttp3.Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        pd.cancel();
                        // Since && binds tighter than ||, this is a 504 response or any exception
                        // whose text contains "timeout"; everything else gets the generic network
                        // message.
                        if(response != null && response.code() == 504 || e!=null && e.toString().contains("timeout"))
                            CommonUtils.showLongMessage(R.string.common_time_out);
                        else
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }

    /**
     * Sends the change over NB-IoT using the record's dates; when the device has no network
     * connection nothing happens and no message is shown.
     */
    private void nbModifyPeriod() {
        clearOpType();
        if (NetworkUtil.isNetConnected()) {
            retrofit2.Call<com.quavatec.android.client.model.Error> call = RetrofitAPIManager.provideClientApi().nbModifyFRPeriod(frInfo.lockId, frInfo.fingerprintId,
                    frInfo.startDate, frInfo.endDate);
            pd.show();
            call.enqueue(new retrofit2.Callback<com.quavatec.android.client.model.Error>() {
                @Override
                public void onResponse(retrofit2.Call<com.quavatec.android.client.model.Error> call, retrofit2.Response<com.quavatec.android.client.model.Error> response) {
                    pd.cancel();
                    // Success needs both HTTP 200 and errorCode 0; a 200 with another code shows
                    // the server's alert text instead.
                    if (response.code() == 200) {
                        com.quavatec.android.client.model.Error error = response.body();
                        LogUtil.d("error:" + error.errorCode);
                        if (error.errorCode == 0) {
                            pd.cancel();
                            CommonUtils.showLongMessage(R.string.nb_operate_success);
                            FRInfoActivity.launch((Activity) mContext, frInfo);
                        } else {
                            CommonUtils.showLongMessage(error.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }

                }

                @Override
                public void onFailure(retrofit2.Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

    /**
     * Shown when the server path returns -1 while Bluetooth is off. The right button runs
     * modifyByBle, which then asks to turn Bluetooth on; the left button marks the change as
     * pending and offers NB-IoT.
     */
    private void modifyDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(this, false);
        dialog.show();
        dialog.setContentText(R.string.words_modify_date_by_ble);
        dialog.setRightBtnText(R.string.words_modify);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String which) {
                dialog.cancel();
                modifyByBle();
            }
        });
        dialog.setLeftClickListener(()->{
            curOpType = 11;
            ifSupportNbShowNbDialog();
        });
    }

    private void modifyByBle(){
        // Marks the change as pending so that a later doBleFailure or a refused Bluetooth request
        // can still offer NB-IoT.
        curOpType = 11;
        if(MyApplication.mTTLockAPI.isBLEEnabled(mContext)){
            opStatus = 2;
            pd.show();
            // Loads the shared bleSession with the fingerprint number, operation and window before
            // connecting; the outcome comes back as a MyEvent.
            MyApplication.bleSession.setNo(FRNo);
            MyApplication.bleSession.setOperation(Operation.MODIFY_FR_PERIOD);
            MyApplication.bleSession.setStartDate(startTimeL);
            MyApplication.bleSession.setEndDate(endTimeL);
            MyApplication.mTTLockAPI.connect(deviceMac);
        }else{
            pd.cancel();
            // Records the operation so that onActivityResult can resume modifyByBle once the user
            // answers the enable request.
            operation = Operation.MODIFY_FR_PERIOD;
            MyApplication.mTTLockAPI.requestBleEnable((Activity) mContext);
        }
    }

    /**
     * Called after the lock itself was changed. The parameters shadow the fields of the same name,
     * and the only caller passes those fields; the reply is handled by MethodCallBack.
     */
    public void requestToServer(long startTimeL, long endTimeL) {
        clearOpType();
        // Validates the window and the network again, because this path is reached from the
        // Bluetooth event and not only from the save button.
        if(checkTime(startTimeL,endTimeL)){
            pd.cancel();
            CommonUtils.showShortMessage(mContext, getString(R.string.words_endtime_comparestartime));
            return;
        }

        if (!CommonUtils.isNetworkAvailable(mContext)) {
            pd.cancel();
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }

        MyApplication.appCache.getUserId();

        pd.show();
        new ScienerApi(mContext, OkHttpUtils.getInstance());
        ScienerApi.updateFRInfo(lockId, FRId, "", startTimeL, endTimeL).execute(new MethodCallBack<RequestInfo>(this, RequestInfo.class));

    }

    private View.OnClickListener onClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            TimePickerView timePickerView;
            switch (v.getId()) {
                case R.id.start_time_time:

                    timePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
                    // The start picker opens at the current time rather than at the saved start; a
                    // selection only updates the field and its label, and nothing is sent until
                    // save.
                    timePickerView.setTime(new Date());
                    timePickerView.setCyclic(false);
                    timePickerView.setCancelable(true);
                    timePickerView.minuteWheel.setVisibility(View.VISIBLE);

                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date) {
                            startTimeStr = getTime(date);
                            startTimeL = date.getTime();
                            Log.e(TAG, "开始时间======》" + (startTimeL / 1000));
                            Log.e(TAG, "开始时间----->" + startTimeStr);
                            startTimeTime.setText(startTimeStr);

                        }
                    });
                    timePickerView.show();
                    break;

                case R.id.end_time_time:

                    timePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
                    Date date2 = new Date();
                    // Date normalises minute 60 into the next hour at minute 0, so 10:25 opens the
                    // end picker at 11:00.
                    date2.setMinutes(60);
                    timePickerView.setTime(date2);
                    timePickerView.setCyclic(false);
                    timePickerView.setCancelable(true);
                    timePickerView.minuteWheel.setVisibility(View.VISIBLE);

                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            endTimeStr = getTime(date);
                            endTimeL = date.getTime();
                            Log.e(TAG, "结束时间======》" + (endTimeL / 1000));
                            Log.e(TAG, "结束时间----->" + endTimeStr);
                            endTimeTime.setText(endTimeStr);

                        }
                    });

                    timePickerView.show();
                    break;
            }
        }
    };

    @Override
    public void doBleFailure() {
        // Bluetooth failures are routed to the NB-IoT offer, which only appears while curOpType is
        // non-zero.
        ifSupportNbShowNbDialog();
    }

    public static String getTime(Date date) {

        // A new formatter is built on each call, using the same pattern as the labels set in init.
        SimpleDateFormat format =  new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String time = format.format(date);
        return time;
    }

    private void ifSupportNbShowNbDialog() {
        // The offer needs a key, a pending operation, and feature 16 in the key's feature value.
        // Confirming runs nbModifyPeriod only for a pending period change (11), and cancelling
        // clears the marker.
        if (mDoorkey != null && curOpType != 0 && FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 16)) {
            DialogUtils.showMultiButtonDialog(this, R.string.is_use_nb_iot, (String which) -> {
                DialogUtils.dismissDialog();
                if (curOpType == 11) {
                    nbModifyPeriod();
                }
            }, () -> clearOpType());

        }
    }

    private void clearOpType() {
        curOpType = 0;
    }

    @Override
    protected void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the Bluetooth-enable result. If it is approved, a pending period
        // change resumes over Bluetooth; if it is refused, the NB-IoT offer is shown instead.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (operation != null) {
                    if (operation == Operation.MODIFY_FR_PERIOD) {
                        modifyByBle();
                    }
                }
            } else {
                if (operation != null) {
                    ifSupportNbShowNbDialog();
                }
            }
            // Resetting operation means a later result with the same code does not replay the
            // change.
            operation = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    /**
     * Handles the updateFRInfo reply. Like the server path, it parses errorCode from the raw body,
     * defaulting to 0, and treats any parsing or reading exception as a failed operation.
     */
    private class MethodCallBack<T> extends DialogCallback<T> {
        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, okhttp3.Response response) {
            try {
                String errorBody = response.body().string();
                JSONObject obj = new JSONObject(errorBody);
                int errorCode = obj.optInt("errorCode",0);
                if(pd != null)
                    pd.dismiss();
                if (errorCode == 0) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));


                    Intent intent = new Intent(mContext, FRInfoActivity.class);
                    // Stores the window that was just applied in the record, so the opened
                    // FRInfoActivity shows the new dates.
                    frInfo.startDate = startTimeL;
                    frInfo.endDate = endTimeL;
                    intent.putExtra(FRInfo.class.getName(), frInfo);
                    startActivity(intent);

                } else {
                    ErrorUtil.showErrorMsg(obj);
                }
            }catch (Exception e){
                e.printStackTrace();
                if(pd != null)
                    pd.dismiss();
                CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable okhttp3.Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
        }
    }

    /**
     * Returns true when the window is invalid, meaning start at or after end, so every caller
     * aborts on true.
     */
    private boolean checkTime(long startTime, long endTime) {
        if (startTime >= endTime)
            return true;
        return false;
    }
}
