/*
 * Edits which days count as work days for a company attendance record received through the intent,
 * then either hands it to the company-creation screen or saves it to the server. A first spinner
 * picks the attendance type. Position 0 shows a per-day list from WorkDayAdapter, and any other
 * position shows a second spinner that chooses between two fixed day strings. Both spinners write
 * straight into companyAttendance. onClick copies the adapter's day selection only for type 0,
 * then decides where the record goes.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.WorkDayAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityWorkdaySettingBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkingDaySettingActivity extends BaseActivity {

    WorkDayAdapter adapter;
    ActivityWorkdaySettingBinding binding;
    private CompanyAttendance companyAttendance;
    private Class clazz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_workday_setting);
        init(getIntent());
        // The adapter is built after init because it needs the workDay string from the parcelled
        // record, so the intent must carry company_attendance.
        adapter = new WorkDayAdapter(mContext, companyAttendance.getWorkDay());
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void init(Intent intent) {
        initActionBar(R.string.words_work_day_setting);
        companyAttendance = intent.getParcelableExtra("company_attendance");
        // When present, this caller class decides in onClick whether the record is forwarded or
        // saved.
        clazz = (Class) intent.getSerializableExtra(Class.class.getName());
        initView();

    }

    public static void launch(Activity activity, CompanyAttendance companyAttendance, Class clazz) {
        Intent intent = new Intent(activity, WorkingDaySettingActivity.class);
        intent.putExtra(Class.class.getName(), clazz);
        intent.putExtra("company_attendance", companyAttendance);
        activity.startActivity(intent);
    }

    private void initView() {
        String[] mItems = getResources().getStringArray(R.array.work_day_select);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(mContext, R.layout.custom_spinner_selected_view, mItems);
        spinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_drop_view);
        binding.spWorkdayChose.setAdapter(spinnerAdapter);
        // The attendance type is used directly as a spinner index, so it must fall within the
        // work_day_select array.
        binding.spWorkdayChose.setSelection(companyAttendance.getAttendanceType());
        binding.spWorkdayChose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d("position:" + position, DBG);
                // The stored type is overwritten with the chosen index. Only index 0 shows the
                // per-day list; every other index shows the week spinner.
                companyAttendance.setAttendanceType(position);
                if (position == 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.week.setVisibility(View.GONE);
                } else {
                    binding.week.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        String[] workMode = getResources().getStringArray(R.array.one_two_day_select);
        ArrayAdapter<String> oneTwoAdapter = new ArrayAdapter<String>(mContext, R.layout.custom_spinner_selected_view, workMode);
        oneTwoAdapter.setDropDownViewResource(R.layout.custom_spinner_drop_view);
        binding.spWeekChoose.setAdapter(oneTwoAdapter);
        // Only the two exact strings map to a week choice, for example "1,2,3,4,5" selects
        // position 1. Any other workDay leaves the spinner at its default entry.
        if (companyAttendance.getAttendanceType() == 1) {
            if ("1,2,3,4,5,6".equals(companyAttendance.getWorkDay())) {
                binding.spWeekChoose.setSelection(0);
            } else if ("1,2,3,4,5".equals(companyAttendance.getWorkDay())) {
                binding.spWeekChoose.setSelection(1);
            }
        }

        binding.spWeekChoose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 writes "1,2,3,4,5,6" and any other writes "1,2,3,4,5". This replaces
                // workDay even under type 0, but onClick overwrites it from the adapter for that
                // type.
                if (position == 0) {
                    companyAttendance.setWorkDay("1,2,3,4,5,6");
                } else {
                    companyAttendance.setWorkDay("1,2,3,4,5");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Repeats the selection now that the listener is attached. Because the listener writes the
        // same string back, workDay stays unchanged for the two matching values.
        if (companyAttendance.getAttendanceType() == 1) {
            if ("1,2,3,4,5,6".equals(companyAttendance.getWorkDay())) {
                binding.spWeekChoose.setSelection(0);
            } else if ("1,2,3,4,5".equals(companyAttendance.getWorkDay())) {
                binding.spWeekChoose.setSelection(1);
            }
        }

    }

    public void onClick(View view) {
        // Type 0 takes the days ticked in the list; other types keep the string set by the week
        // spinner.
        if (companyAttendance.getAttendanceType() == 0) {
            companyAttendance.setWorkDay(adapter.getWorkDay());
        }


        // When called from company creation, the record is passed on unsaved; otherwise it is sent
        // with updateCompany(3, ...).
        if (clazz != null && clazz == CreateCompanyActivity.class) {
            CreateCompanyActivity.launch(this, companyAttendance);
        } else {
            pd.show();
            ScienerApi.updateCompany(3, companyAttendance).execute(new JsonCallback() {

                @Override
                public void onResponse(boolean success, Object data, Request req, @Nullable Response resp) throws IOException, JSONException {
                    pd.cancel();
                    // The body is parsed as JSON. errorCode 0 shows success and opens
                    // AttendanceSetting; anything else goes to ErrorUtil.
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


    }

}
