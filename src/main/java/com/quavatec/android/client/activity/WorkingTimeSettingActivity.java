/*
 * Lets the user pick a work start time and end time in hours and minutes for a company attendance
 * record, then save it or pass it on. Both time rows share one picker; resId remembers which row
 * opened it so the selection lands in the right field, and binding.setCompany refreshes the shown
 * times. On submit, both times are moved onto today's date and compared. Only when the end time is
 * later than the start time does the record go to the company-creation screen or to the server
 * through updateCompany.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityWorkingTimeSettingBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkingTimeSettingActivity extends BaseKeyActivity {
    ActivityWorkingTimeSettingBinding binding;
    TimePickerView timePickerView;
    CompanyAttendance companyAttendance;
    private Class clazz;
    /**
     * View id of the time row that last opened the picker, read when a time is selected.
     */
    private int resId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_working_time_setting);
        initActionBar(R.string.words_working_time_setting);
        initUI(getIntent());
    }

    public static void launch(Activity activity, CompanyAttendance companyAttendance, Class clazz) {
        Intent intent = new Intent(activity, WorkingTimeSettingActivity.class);
        intent.putExtra(Class.class.getName(), clazz);
        intent.putExtra("company_attendance", companyAttendance);
        activity.startActivity(intent);
    }

    private void initUI(Intent intent) {
        companyAttendance = intent.getParcelableExtra("company_attendance");
        clazz = (Class) intent.getSerializableExtra(Class.class.getName());
        binding.setCompany(companyAttendance);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time:
            case R.id.quite_time:
                // Both rows fall through to the same picker, and resId tells them apart.
                resId = view.getId();
                showTimePickerView();
                break;
            case R.id.submit:
                LogUtil.d("起始时间:" + DateUtil.getFormatTimeString(companyAttendance.getWorkStartTime(), "yyyy:MM:dd HH:mm"), true);
                LogUtil.d("结束时间:" + DateUtil.getFormatTimeString(companyAttendance.getWorkEndTime(), "yyyy:MM:dd HH:mm"), true);
                // Stamping both stored times with today's calendar date leaves only the time of
                // day to differ. For example, a 09:00 start saved on an older day and an 18:00 end
                // both move to today, and 18:00 > 09:00 passes.
                Calendar calendar = Calendar.getInstance();
                Date date = new Date(companyAttendance.getWorkStartTime());
                // Date.setYear takes the year minus 1900, hence the subtraction; setMonth is
                // zero-based like Calendar.MONTH.
                date.setDate(1);
                date.setYear(calendar.get(Calendar.YEAR) - 1900);
                date.setMonth(calendar.get(Calendar.MONTH));
                date.setDate(calendar.get(Calendar.DATE));
                companyAttendance.setWorkStartTime(date.getTime());
                // The same Date object is reused for the end time, so its instant is replaced
                // before today's date is stamped on it.
                date.setTime(companyAttendance.getWorkEndTime());
                date.setDate(1);

                date.setYear(calendar.get(Calendar.YEAR) - 1900);
                date.setMonth(calendar.get(Calendar.MONTH));
                date.setDate(calendar.get(Calendar.DATE));
                companyAttendance.setWorkEndTime(date.getTime());
                // Equal times are rejected as well. Because both times share one day, an end past
                // midnight, such as 22:00 to 06:00, fails this check.
                if (companyAttendance.getWorkEndTime() <= companyAttendance.getWorkStartTime()) {
                    CommonUtils.showLongMessage(R.string.words_end_date_should_later_than_start);
                } else {

                    // When called from company creation, the record is handed back unsaved;
                    // otherwise it is saved on the server.
                    if (clazz != null && clazz == CreateCompanyActivity.class) {
                        CreateCompanyActivity.launch(this, companyAttendance);
                    } else {
                        modifyWorkingTime();
                    }
                }

                break;
        }
    }

    private void modifyWorkingTime() {
        pd.show();
        // Saves with updateCompany(2, ...). errorCode 0 shows success and reopens
        // AttendanceSetting; otherwise ErrorUtil shows the server error.
        ScienerApi.updateCompany(2, companyAttendance).execute(new JsonCallback() {

            @Override
            public void onResponse(boolean success, Object data, Request req, @Nullable Response resp) throws IOException, JSONException {
                pd.cancel();
                String json = resp.body().string().trim();
                JSONObject jsonObj = new JSONObject(json);
                if (jsonObj.getInt("errorCode") == 0) {
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    AttendanceSetting.launch(mContext);
                } else {
                    ErrorUtil.showErrorMsg(jsonObj);
                }
            }
        });
    }

    private void showTimePickerView() {
        // The picker is created once and reused, so it starts at the current time only on its
        // first opening.
        if (timePickerView == null) {
            timePickerView = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
            timePickerView.setTime(new Date());
            timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date) throws ParseException {
                    Calendar calendar = Calendar.getInstance();

                    // The picked time is stamped with today's date, the same way submit does.
                    date.setYear(calendar.get(Calendar.YEAR) - 1900);
                    date.setMonth(calendar.get(Calendar.MONTH));
                    date.setDate(calendar.get(Calendar.DATE));
                    LogUtil.d("时间:" + DateUtil.getFormatTimeString(date.getTime(), "yyyy:MM:dd HH:mm"), true);
                    switch (resId) {
                        case R.id.start_time:
                            companyAttendance.setWorkStartTime(date.getTime());
                            break;
                        case R.id.quite_time:
                            companyAttendance.setWorkEndTime(date.getTime());
                            break;
                    }
                    // Rebinding the record pushes the new time to the layout.
                    binding.setCompany(companyAttendance);
                }
            });
        }
        timePickerView.show();

    }

}
