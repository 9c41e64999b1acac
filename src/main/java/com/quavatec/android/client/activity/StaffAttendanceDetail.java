/*
 * Shows one staff member's attendance for a month on a calendar. launch puts the staff record and
 * a start date into the intent and stores the company id in a static field. onCreate sets the
 * calendar to the start date's month, and each month change from the date picker updates
 * selCalendar and requests that month's records. The response is turned into one AttendanceData
 * per day entry, with HH:mm start and end times and a status colour, and handed to the picker to
 * draw.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;
import cn.aigestudio.datepicker.views.MonthView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityStaffAttendanceDetailBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.AttendanceRecord;
import com.quavatec.android.client.model.StaffMonthlyAttendanceRecord;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class StaffAttendanceDetail extends BaseActivity {
    /**
     * This is static and written only by launch before startActivity, so opening the screen any
     * other way sends whatever id was stored last.
     */
    private static int companyForScienerId;
    private MonthView.AttendanceData[] attendanceDatas;
    AttendanceRecord.AttendanceRecordListBean attendanceRecordListBean;
    ActivityStaffAttendanceDetailBinding binding;
    private java.util.Date selDate;
    private Calendar curCalendar;
    private Calendar selCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff_attendance_detail);
        attendanceRecordListBean = getIntent().getParcelableExtra("attendance_record");
        // The date extra is keyed by the Date class name, matching what launch puts in.
        selDate = (java.util.Date) getIntent().getSerializableExtra(java.util.Date.class.getName());
        initActionBar(attendanceRecordListBean.getStaffName());
        curCalendar = Calendar.getInstance();
        selCalendar = Calendar.getInstance();
        selCalendar.setTime(selDate);
        // The listener is attached before setDate, and it is the only path shown that starts a
        // records request.
        binding.datePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(int year, int month) {

                int day = selDate.getDate();
                selCalendar.set(Calendar.DAY_OF_MONTH, 1);
                selCalendar.set(Calendar.YEAR, year);
                selCalendar.set(Calendar.MONTH, month - 1);
                selCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, selCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                // The date argument is ignored; the request is built from selCalendar alone.
                attendanceRecordList(null);
            }
        });
        binding.datePicker.setDate(selCalendar.get(Calendar.YEAR), selCalendar.get(Calendar.MONTH) + 1);
        binding.datePicker.setMode(DPMode.SINGLE);
        binding.datePicker.showFestival(false);
    }

    /**
     * 获取员工月度出勤记录
     */
    private void attendanceRecordList(java.util.Date date) {
        pd.show();
        // The request sends selCalendar as epoch milliseconds, which keeps the day (capped to the
        // month's length) and clock time of selDate with the picked year and month.
        ScienerApi.staffMonthlyAttendanceRecord(companyForScienerId, selCalendar.getTime().getTime(), attendanceRecordListBean.getStaffId()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object cacheKey, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string().trim();
                LogUtil.d("json:" + json, DBG);
                // Any body that contains the text errorCode is treated as an error; everything
                // else is parsed as a StaffMonthlyAttendanceRecord.
                if (json.contains("errorCode")) {
                    ErrorUtil.showErrorMsg(json);
                } else {
                    StaffMonthlyAttendanceRecord record = GsonUtil.toObject(json, StaffMonthlyAttendanceRecord.class);
                    // The record is bound first and the calendar data filled next, and
                    // freshenAttendanceUI is called last so the picker redraws with the new array.
                    binding.setAttendRecord(record);
                    updateDateUI(record);
                    binding.datePicker.freshenAttendanceUI(true);
                }
            }
        });
    }

    /**
     * 更新日历UI
     */
    private void updateDateUI(StaffMonthlyAttendanceRecord record) {
        // The array has one entry per monthList element, at the same index, so an empty monthList
        // gives an empty array.
        attendanceDatas = new MonthView.AttendanceData[record.getMonthList().size()];
        for (int i = 0; i < record.getMonthList().size(); i++) {
            StaffMonthlyAttendanceRecord.MonthListBean monthListBean = record.getMonthList().get(i);
            String startStr = monthListBean.getOpeningTimeStart();
            String endStr = monthListBean.getOpeningTimeEnd();
            int type = monthListBean.getColorType();
            attendanceDatas[i] = new MonthView.AttendanceData();
            // When both times are missing, both fields are set to empty strings; when only one is
            // missing, only the present one is filled.
            if (TextUtils.isEmpty(startStr) && TextUtils.isEmpty(endStr)) {
                attendanceDatas[i].startDate = "";
                attendanceDatas[i].endDate = "";
            }
            if (!TextUtils.isEmpty(startStr)) {
                // The start and end strings are parsed as millisecond timestamps with
                // Long.valueOf, so they must be numeric.
                attendanceDatas[i].startDate = DateUtil.getHHmm(Long.valueOf(startStr));
            }
            if (!TextUtils.isEmpty(endStr)) {
                attendanceDatas[i].endDate = DateUtil.getHHmm(Long.valueOf(endStr));
            }
            // colorType 1, 2 and 3 pick the late, absent and early-leave colours, and 0 sets the
            // colour to 0. Any other value leaves color as it was.
            switch (type) {
                case 1:
                    attendanceDatas[i].color = mContext.getResources().getColor(R.color.attendance_late_red);//迟到
                    break;
                case 2:
                    attendanceDatas[i].color = mContext.getResources().getColor(R.color.attendance_lack_yellow);//缺勤
                    break;
                case 3:
                    attendanceDatas[i].color = mContext.getResources().getColor(R.color.attendance_leave_early_gray);//早退
                    break;
                case 0:
                    attendanceDatas[i].color = 0;//正常
                    break;
            }
        }
        binding.datePicker.setAttendanceData(attendanceDatas);
    }


    public static void launch(Context context, AttendanceRecord.AttendanceRecordListBean attendanceRecordListBean, int companyForScienerId, java.util.Date selDate) {
        Intent intent = new Intent(context, StaffAttendanceDetail.class);
        intent.putExtra("attendance_record", attendanceRecordListBean);
        intent.putExtra(java.util.Date.class.getName(), selDate);
        // The company id is set before startActivity so that it is in place when the new activity
        // sends its first request.
        StaffAttendanceDetail.companyForScienerId = companyForScienerId;
        context.startActivity(intent);

    }
}
