/*
 * Edits the validity period of an electronic key described by the UserEkeyManager passed in the
 * launch intent. Start and end are shown as "yyyy.MM.dd HH:mm" labels backed by millisecond
 * fields, and date-time pickers overwrite both. The save menu item sends the fields to the server
 * through ScienerApi.updateEkeyTime. MethodCallBack parses the response: on errorCode 0 the
 * manager object takes the new period, and the app either opens KeyInfoActivity or posts
 * ModifyKeyPeriodEvent before this screen finishes.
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
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.eventmodel.ModifyKeyPeriodEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ModifyEkeyTimeActivity extends BaseActivity {
    private UserEkeyManager userEkeyManager;

    private TextView startTimeTime;
    private TextView endTimeTime;

    private String startTimeStr;
    private String endTimeStr;

    /**
     * Millisecond bounds that requestToServer sends and MethodCallBack copies back into
     * userEkeyManager. The Str fields only mirror them as label text.
     */
    private long startTimeL;
    private long endTimeL;

    public static void launch(Activity activity, UserEkeyManager userEkeyManager) {
        Intent in = new Intent(activity, ModifyEkeyTimeActivity.class);
        in.putExtra("userEkeyManager", userEkeyManager);
        activity.startActivity(in);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifyekey);
        init();
    }

    private void init() {
        userEkeyManager = (UserEkeyManager) getIntent().getExtras().get("userEkeyManager");
        initActionBar(getString(R.string.words_modify_ekeytime), getResources().getColor(R.color.white));

        startTimeTime = getView(R.id.start_time_time);
        endTimeTime = getView(R.id.end_time_time);

        startTimeTime.setOnClickListener(onClickListener);
        endTimeTime.setOnClickListener(onClickListener);

        // A start of 0 means no period is stored, so the defaults are now and one hour (3,600,000
        // ms) later. Otherwise the start and end keep the stored dates.
        if (userEkeyManager != null) {
            long start, end;
            start = userEkeyManager.getStartDate();
            end = userEkeyManager.getEndDate();
            if (start == 0) {
                startTimeL = System.currentTimeMillis();
                endTimeL = System.currentTimeMillis() + 60 * 60 * 1000;
            } else {
                startTimeL = start;
                endTimeL = userEkeyManager.getEndDate();
            }
            startTimeStr = DateUtil.getFormatTimeString(startTimeL, "yyyy.MM.dd HH:mm");
            endTimeStr = DateUtil.getFormatTimeString(endTimeL, "yyyy.MM.dd HH:mm");
            startTimeTime.setText(startTimeStr);
            endTimeTime.setText(endTimeStr);

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actionbar_myaccount, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem menuItem = menu.findItem(R.id.action_save);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save uses whatever the pickers or init last wrote into the two millisecond fields.
        if (item.getItemId() == R.id.action_save) {
            requestToServer(startTimeL, endTimeL);
        }
        return super.onOptionsItemSelected(item);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.start_time_time:
                    // The start picker opens at the current moment. Choosing a value updates the
                    // millis, the label and the log together.
                    final TimePickerView timePickerView2 = new TimePickerView(mContext, TimePickerView.Type.ALL);
                    timePickerView2.setTime(new Date());
                    timePickerView2.setCyclic(false);
                    timePickerView2.setCancelable(true);
                    timePickerView2.minuteWheel.setVisibility(View.VISIBLE);

                    timePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            startTimeStr = getTime(date);
                            startTimeL = date.getTime();
                            Log.e(TAG, "开始时间======》" + startTimeL / 1000);
                            Log.e(TAG, "开始时间----->" + startTimeStr);
                            startTimeTime.setText(startTimeStr);
                        }
                    });
                    timePickerView2.show();
                    break;
                case R.id.end_time_time:
                    final  TimePickerView timePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
                    Date date1 = new Date();
                    // Date.setMinutes is lenient, so 60 rolls over to the next full hour: opened
                    // at 14:25, the end picker starts at 15:00.
                    date1.setMinutes(60);

                    timePickerView.setTime(date1);
                    timePickerView.setCyclic(false);
                    timePickerView.setCancelable(true);
                    timePickerView.minuteWheel.setVisibility(View.VISIBLE);

                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            endTimeStr = getTime(date);
                            endTimeL = date.getTime();
                            Log.e(TAG, "结束时间======》" + endTimeL / 1000);
                            Log.e(TAG, "结束时间----->" + endTimeStr);
                            endTimeTime.setText(endTimeStr);
                        }
                    });
                    timePickerView.show();
                    break;
            }
        }
    };

    /**
     * Checks run in order: start before end, then network, then the own-key bound. Only after all
     * pass is the progress dialog shown and the request sent; each failing check shows a message
     * and returns without a request.
     */
    public void requestToServer(long startTimeLong, long endTimeLong) {
        if (checkTime(startTimeLong, endTimeLong)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_endtime_comparestartime));
            return;
        }

        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }

        String username = MyApplication.appCache.getUserId();
        int uid = userEkeyManager.getUid();
        int lockId = userEkeyManager.getLockId();
        int keyId = userEkeyManager.getKeyId();
        VirtualKey virtualKey = null;
        // Looks up the current user's own key for this lock. When it exists, has user type
        // "110304" and has a start time, the new period must lie fully within it, with no slack on
        // either side.
        if ((virtualKey = DBService.getInstance(mContext).getCurrentKeyByUidAndLockId(MyApplication.appCache.getUserId(), lockId)) != null) {
            if (virtualKey.getUserType().equals("110304") && virtualKey.getStartTime() != 0) {
                if (startTimeL < virtualKey.getStartTime()) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                    return;
                }
                if (endTimeL > virtualKey.getEndTime()) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                    return;
                }
            }
        }
        pd.show();
        new ScienerApi(mContext, OkHttpUtils.getInstance())
                .updateEkeyTime(username, uid, lockId, keyId, startTimeLong, endTimeLong)
                .execute(new MethodCallBack(this, RequestInfo.class));
    }

    /**
     * Reads the raw response body itself; the parsed T argument is not used here.
     */
    private class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context mContext, Class<T> resultClz) {
            super(mContext, resultClz);
        }

        @Override
        public void onResponse(boolean b, T t, Request request, Response response) {
            try {
                // The dialog shown in requestToServer is dismissed first, so it closes even if the
                // parsing below throws.
                if (pd != null) {
                    pd.dismiss();
                }
                String str = response.body().string();
                JSONObject jsonObject = new JSONObject(str);
                // A missing errorCode defaults to 0 and is treated as success.
                int errorCode = jsonObject.optInt("errorCode", 0);
                String description = jsonObject.optString("description", "");
                if (errorCode == 0) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                    // The model is updated from the fields, not from the values passed to
                    // requestToServer; on the save path they are the same.
                    userEkeyManager.setStartDate(startTimeL);
                    userEkeyManager.setEndDate(endTimeL);
                    if (userEkeyManager.isFromKeyInfo()) {
                        KeyInfoActivity.launch(ModifyEkeyTimeActivity.this, userEkeyManager);
                    } else {
                        EventBus.getDefault().post(new ModifyKeyPeriodEvent());
                    }
                    finish();
                } else {
                    ErrorUtil.showErrorMsg(jsonObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(b, call, response, e);
        }
    }
    /**
     * Uses the same pattern as the labels in init. A new formatter is built on each call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }

    /**
     * Returns true for an invalid range. Equal values count as invalid, so s = e = 1000 returns
     * true.
     */
    private boolean checkTime(long s, long e) {
        if (s >= e) {
            return true;
        } else {
            return false;
        }
    }
}
