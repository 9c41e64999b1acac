/*
 * Reads the lock's clock, shows it, and can correct it or shift it for daylight saving. Reading
 * asks the server first (queryLockDate); on some error codes or a failed request it falls back to
 * a Bluetooth read, whose result comes back as a MyEvent on the main thread. Setting fetches the
 * server time first, then either starts a Bluetooth connection or, for key types 3 and 4, stores
 * the request in the shared bleSession and asks the user to touch the lock. When Bluetooth is off,
 * the pending operation and offset are kept in fields and replayed from onActivityResult once it
 * is enabled. isDaylightSaving decides what follows a successful set: a daylight-saving change
 * sets it and a normal adjustment clears it.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityCalibrateTimeBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.utils.cache.NetRequestCache;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.dialog.SingleButtonAlertDialog;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校对门锁时间
 */

public class LockClockActivity extends NewBaseKeyActivity {


    /**
     * Lock type derived from the lock version in onCreate; types 3 and 4 skip the server calls and
     * set the time through bleSession instead of connecting directly.
     */
    private int keyType;
    private ActivityCalibrateTimeBinding binding;
    /**
     * True only while a set started from the daylight-saving dialog is running; on success it
     * makes the new offset get saved instead of showing the plain success message.
     */
    private boolean isDaylightSaving;
    /**
     * Offset kept while the user is asked to enable Bluetooth, so onActivityResult can pass it to
     * setLockTimeByble again.
     */
    private long timezoneOffset;

    /**
     * Handles Bluetooth results. The progress dialog is closed for every event; opStatus becomes 1
     * on success and 0 on failure. A read only shows the time. A set shows it and, for a
     * daylight-saving change, stores the device's current offset (raw offset plus any daylight
     * shift) through NetRequestCache instead of the success message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        pd.cancel();
        if (event.isSuccess()) {
            opStatus = 1;

            switch (event.getOperator()) {
                case READ_LOCK_TIME:
                    updateShow(event.getTime());
                    break;
                case SET_LOCK_TIME:
                    updateShow(event.getTime());
                    if(isDaylightSaving){
                        NetRequestCache.updateTimezoneOffset(this,mDoorkey, TimeZone.getDefault().getOffset(System.currentTimeMillis()),null);
                    }else{
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                    }
                    break;
                default:
                    break;
            }

        } else {
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.words_operator_fail);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calibrate_time);
        initActionBar(getString(R.string.words_lock_clock));

        // The key comes from the launching intent; with no key nothing is queried and the layout
        // stays as inflated.
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        if (mDoorkey != null) {
            keyType = VirtualKey.getLockTypeFromLockVersion(DBService.getInstance(mContext).getLockTypeByVersionId(mDoorkey));
            // Types 3 and 4 are not queried at start; only the submit button is revealed, so the
            // user starts a set directly.
            if(keyType == 4||keyType == 3){
                binding.submit.setVisibility(View.VISIBLE);
            }else{
                queryLockDate();
            }
        }
    }

    /**
     * Queries the lock time from the server. An errorCode in the reply picks the path: -3002 or
     * -2012 go straight to a Bluetooth read, -1 does so only when Bluetooth is on and otherwise
     * asks the user first, and any other code shows the server's "alert" text. A reply without
     * errorCode carries the time in "date".
     */
    public void queryLockDate() {
        pd.show();
        ScienerApi.queryLockDate(MyApplication.appCache.getUserId(), mDoorkey.getLockId()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String body = response.body().string();
                JSONObject jsonReturn = new JSONObject(body);
                if (jsonReturn.has("errorCode")) {
                    int errorCode = jsonReturn.getInt("errorCode");
                    if (errorCode == -3002 || errorCode == -2012) {
                        readLockTimeByble();
                    } else if (errorCode == -1) {
                        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
                            readLockTimeByble();
                        } else {
                            showQueryDateDialog();
                        }
                    } else {
                        CommonUtils.showLongMessage(jsonReturn.getString("alert"));
                    }
                } else {
                    long date = jsonReturn.getLong("date");
                    updateShow(date);

                }
            }

            // A failed request does not end the flow; the user is offered a Bluetooth read
            // instead.
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();

                showQueryDateDialog();

            }
        });
    }

    /**
     * Guarded by isFinishing so no dialog is shown on a closing activity; confirming starts a
     * Bluetooth read.
     */
    private void showQueryDateDialog() {
        if (isFinishing())
            return;
        final MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setRightBtnText(R.string.words_get);
        dialog.setContentText(R.string.words_read_lock_time_by_ble);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String btnText) {
                dialog.cancel();
                readLockTimeByble();
            }
        });
    }

    /**
     * Same pattern for setting; confirming always uses the key's raw offset, so this path never
     * applies a daylight-saving offset.
     */
    private void showSetLockTimeDialog() {
        if (isFinishing())
            return;
        final MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setRightBtnText(R.string.words_adjust);
        dialog.setContentText(R.string.words_set_lock_time_by_ble);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String btnText) {
                dialog.cancel();
                setLockTimeByble(mDoorkey.getTimezoneRawOffSet());
            }
        });
    }

    /**
     * With Bluetooth on, opStatus 2 marks the operation as running and the answer arrives through
     * onEventMainThread. With it off, the operation is remembered so onActivityResult can retry
     * after the user enables Bluetooth.
     */
    private void readLockTimeByble() {
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            opStatus = 2;
            pd.show();
            MyApplication.getInstance().doActionAndConnect(Operation.READ_LOCK_TIME, mDoorkey.getLockMac());
        } else {
            operation = Operation.READ_LOCK_TIME;
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }

    /**
     * Needs both Bluetooth and network, because the lock is set to a time fetched from the server,
     * not to the phone's clock. The server request always passes the key's raw offset, while
     * bleSession receives the offset argument; the two differ by one hour during a daylight-saving
     * change.
     */
    private void setLockTimeByble(long timezoneOffset) {
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            if( !NetworkUtil.isNetConnected()) {
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                return;
            }
            ScienerApi.getServerTime(mDoorkey.getLockId(),mDoorkey.getTimezoneRawOffSet()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    String body = response.body().string().toString();
                    pd.cancel();
                    try{
                        JSONObject resultObj = new JSONObject(body);
                        long date = resultObj.getLong("date");
                        // The server time is also kept under "update_time" in preferences.
                        SPUtils.put(mContext, "update_time",date);
                        opStatus = 2;
                        // The activity may have closed while waiting; then nothing is sent to the
                        // lock, though the time is already stored.
                        if (!isFinishing()) {
                            pd.show();
                            MyApplication.bleSession.setStartDate(date);
                            MyApplication.bleSession.setTimezoneOffset(timezoneOffset);
                            // For types 3 and 4 the request is only parked in bleSession with the
                            // lock MAC and the user is told to touch the lock; no connection is
                            // started here.
                            if(keyType == 4||keyType == 3) {
                                MyApplication.bleSession.setOperation(Operation.SET_LOCK_TIME);
                                MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                                CommonUtils.showLongMessage(R.string.words_oldkey_touch);
                            }else{
                                MyApplication.getInstance().doActionAndConnect(Operation.SET_LOCK_TIME, mDoorkey.getLockMac());
                            }
                        }
                    } catch (JSONException e) {
                        // A reply without a numeric "date" lands here and is reported as a
                        // failure.
                        e.printStackTrace();
                        CommonUtils.showLongMessage(R.string.words_operator_fail);
                    }

                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    // A 504 status or an exception whose text contains "timeout" is reported as a
                    // timeout; anything else as a network error.
                    if ((response != null && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
                        CommonUtils.showLongMessage(R.string.common_time_out);
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }
            });
        } else {
            // Bluetooth is off: the offset and operation are remembered and the set resumes from
            // onActivityResult.
            this.timezoneOffset = timezoneOffset;
            operation = Operation.SET_LOCK_TIME;
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }


    /**
     * Regular adjustment from the submit button, always with the raw offset and never as daylight
     * saving. Types 3 and 4 go straight to the Bluetooth path; others ask the server first, with
     * the same errorCode handling as queryLockDate but leading to a set. A reply with "date" means
     * the server adjusted the lock, so the new time is shown with a success message.
     */
    private void adjustLockDate() {
        isDaylightSaving = false;
        pd.show();
        if(keyType== 4 || keyType==3){
            setLockTimeByble(mDoorkey.getTimezoneRawOffSet());
        }else{
            ScienerApi.adjustLockDate(MyApplication.appCache.getUserId(), mDoorkey.getLockId()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String body = response.body().string();
                    JSONObject jsonReturn = new JSONObject(body);
                    if (jsonReturn.has("errorCode")) {
                        int errorCode = jsonReturn.getInt("errorCode");
                        if (errorCode == -3002 || errorCode == -2012) {
                            setLockTimeByble(mDoorkey.getTimezoneRawOffSet());
                        } else if (errorCode == -1) {
                            if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
                                setLockTimeByble(mDoorkey.getTimezoneRawOffSet());
                            } else {
                                showSetLockTimeDialog();
                            }
                        } else {

                            CommonUtils.showLongMessage(jsonReturn.getString("alert"));
                        }
                    } else {
                        long date = jsonReturn.getLong("date");
                        updateShow(date);
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                    }
                }

                // As with reading, a failed request offers the Bluetooth path instead of ending.
                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    showSetLockTimeDialog();
                }
            });
        }

    }

    /**
     * Only the submit and daylight-saving views act; any other id is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                adjustLockDate();
                break;
            case R.id.tv_daylight_saving:
                doWithDaylightSaving();
                break;
            default:
                break;
        }
    }

    /**
     * Flag 1 labels the dialog as entering daylight saving and 2 as leaving; any other flag keeps
     * the dialog's default texts. Either way, confirming sets isDaylightSaving and writes the
     * given offset to the lock.
     */
    private void showDaylightSavingDialog(int flag, final long timezoneOffset) {
        if (isFinishing())
            return;
        final MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        switch (flag) {
            case 1:
                dialog.setRightBtnText(R.string.enter);
                dialog.setContentText(R.string.enter_daylight_saving);
                break;
            case 2:
                dialog.setRightBtnText(R.string.exit);
                dialog.setContentText(R.string.exit_daylight_saving);
                break;
        }
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String btnText) {
                dialog.cancel();
                isDaylightSaving = true;
                setLockTimeByble(timezoneOffset);
            }
        });
    }

    /**
     * Shown when the device offset is not exactly one hour from the key's raw offset, so there is
     * nothing to change.
     */
    private void showDoNotSetDaylightSavingDialog() {
        SingleButtonAlertDialog dialog = new SingleButtonAlertDialog(mContext);
        dialog.show();
        dialog.setContentText(R.string.do_not_change_time);
    }

    private void doWithDaylightSaving() {
        //获取系统默认时区偏移（毫秒）
        int timezone = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        //夏令时状态的时区偏移，是原时区的偏移加上一个小时
        long s1 = timezone - mDoorkey.getTimezoneRawOffSet();
        // Example: raw offset +1h (3600000) with the device at +2h gives s1 = 3600000, so entering
        // is offered with offset 7200000. With raw +2h and device +1h, raw minus one hour equals
        // the device offset, so leaving is offered. Any other difference, zero included, falls
        // through to the last branch.
        if (s1 == 3600000L) {
            //当前时区有夏令时，且日期已经到了进入夏令时的日期，修改夏令时状态
            showDaylightSavingDialog(1, timezone);
        } else if (mDoorkey.getTimezoneRawOffSet() - 3600000L == timezone) {
            //当前时区有夏令时，且日期已经到了退出夏令时的日期，修改夏令时状态
            showDaylightSavingDialog(2, timezone);
        } else {
            // Cleared so a later successful set is not treated as a daylight-saving change.
            isDaylightSaving = false;
            //当前时区没有夏令时,或者没有到到变更夏令时间的日期
            showDoNotSetDaylightSavingDialog();
        }
    }

    /**
     * Shows the time as yyyy.MM.dd HH:mm:ss and reveals the submit button; the daylight-saving
     * entry is revealed for every user type except the literal checked here. Both stay visible
     * once shown.
     */
    private void updateShow(long date) {
        LogUtil.d("date:" + date,DBG);
        binding.clock.setText(DateUtil.getFormatTimeString(date, "yyyy.MM.dd HH:mm:ss"));
        binding.submit.setVisibility(View.VISIBLE);
        if(!"110302".equals(mDoorkey.getUserType())){
            binding.tvDaylightSaving.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only request code 1 is handled. On RESULT_OK the remembered operation is retried; for code 1
     * the operation is cleared whatever the result, so a refused request is never replayed later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (operation != null) {
                    switch (operation) {
                        case READ_LOCK_TIME:
                            readLockTimeByble();
                            break;
                        case SET_LOCK_TIME:
                            setLockTimeByble(timezoneOffset);
                            break;

                        default:
                            break;
                    }
                }
            }
            operation = null;
        }

    }

    /**
     * Cancels any pending requests under these three tags when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag("/room/updateDate");
        OkHttpUtils.getInstance().cancelTag("/room/queryDate");
        OkHttpUtils.getInstance().cancelTag("/check/getServerDatetime");
    }
}
