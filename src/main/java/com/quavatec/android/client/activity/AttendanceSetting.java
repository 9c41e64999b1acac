/*
 * Shows and edits the attendance settings of one company, identified by an integer id taken from
 * the launching intent. Each resume fetches the company from the server, binds it to the layout
 * and keeps it in companyAttendance. The rename dialog and the sub-screen buttons read that cached
 * object, and they start a new query instead while it is still null. Renaming sends the edited
 * object back to the server. Deleting sends only the id and then opens the door key panel. Leaving
 * with the back key posts an attendance refresh event.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityAttendanceSettingBinding;
import com.quavatec.android.client.eventmodel.RefreshData;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceSetting extends BaseActivity {
    private ActivityAttendanceSettingBinding binding;
    /**
     * Set only by a successful queryCompany response and stays null until then, which is why the
     * rename and sub-screen actions check it before use.
     */
    private CompanyAttendance companyAttendance;
    /**
     * Read from DoorkeyControlPanelActivity's static field rather than from the intent, so it
     * holds whatever key that screen last stored.
     */
    private VirtualKey mDoorkey;
    /**
     * Static, so every instance shares the value from the latest onCreate; launch(Context) adds no
     * extra, so getIntExtra falls back to 0.
     */
    public static int companyForScienerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_setting);
        companyForScienerId = getIntent().getIntExtra("companyForScienerId", 0);
        mDoorkey = DoorkeyControlPanelActivity.mDoorkey;
        LogUtil.d("companyForScienerId:" + companyForScienerId, DBG);
        initActionBar(R.string.words_attendance_setting);
        // The delete button is shown only when the key's user type string equals "110301"; with a
        // null key it keeps its layout visibility.
        if (mDoorkey != null && mDoorkey.getUserType().equals("110301")) {
            binding.deleteCompany.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AttendanceSetting.class));
    }

    public static void launch(Context context, int companyId) {
        Intent intent = new Intent(context, AttendanceSetting.class);
        intent.putExtra("companyForScienerId", companyId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in onCreate fetches the company again each time the user comes
        // back to this screen from another one.
        queryCompany();
    }

    private void queryCompany() {
        // Without a connection nothing is requested or shown, and companyAttendance keeps its
        // previous value, which is null on the first load.
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.queryCompany(companyForScienerId).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    // The body is read once as text, and any payload containing "errorCode"
                    // anywhere is treated as an error, so a success is recognised only by that
                    // word's absence.
                    String json = response.body().string().toString().trim();
                    LogUtil.d("json:" + json, DBG);
                    if (json.contains("errorCode")) {
                        ErrorUtil.showErrorMsg(json);
                    } else {
                        companyAttendance = GsonUtil.toObject(json, CompanyAttendance.class);
                        LogUtil.d("companyAttendance.getAttendanceType():" + companyAttendance.getAttendanceType(), DBG);
                        LogUtil.d(companyAttendance.getWorkDay(), DBG);
                        binding.setCompany(companyAttendance);
                        // For attendance type 1 the raw workDay string is summarised instead of
                        // shown: more than 9 characters picks the one-day-weekend label, otherwise
                        // the two-day label. For example, a 10-character string shows the
                        // this-week text, a colon and the one-day-weekend text. Other types
                        // display the string unchanged.
                        if (companyAttendance.getAttendanceType() == 1) {
                            String workDay = companyAttendance.getWorkDay();
                            String weekDay = getString(R.string.words_this_week) + ":" + (workDay.length() > 9
                                    ? getString(R.string.words_one_day_weekend) : getString(R.string.words_two_day_weekend));
                            binding.workDayContent.setText(weekDay);
                        } else
                            binding.workDayContent.setText(companyAttendance.getWorkDay());

                        // Copies the id used for the query into the object, so the later update
                        // call and the screens that receive the object carry the same company id.
                        companyAttendance.setCompanyIdForSciener(companyForScienerId);
                    }
                    LogUtil.d(json, DBG);
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.words_checknetwork);
                }
            });
        }
    }

    private void showInputCompanyDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setEditInputHint(R.string.words_input_company);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String str) {
                dialog.cancel();
                // An empty name only shows a message. If the company has not loaded yet, the typed
                // name is dropped and a reload starts instead.
                if (TextUtils.isEmpty(str)) {
                    CommonUtils.showLongMessage(R.string.common_not_null);
                } else if (companyAttendance == null) {
                    queryCompany();
                } else {
                    // The name is written into the cached object before the request, so it stays
                    // changed locally even when the server rejects it; the layout is rebound only
                    // when errorCode is 0.
                    companyAttendance.setCompanyForScienerName(str);
                    pd.show();
                    ScienerApi.updateCompany(1, companyAttendance).execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                            pd.cancel();
                            String json = response.body().string().toString().trim();
                            JSONObject object = new JSONObject(json);
                            // Unlike queryCompany, this response is parsed as a JSON object, and
                            // getInt throws JSONException when "errorCode" is absent.
                            if (object.getInt("errorCode") == 0) {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                binding.setCompany(companyAttendance);
                            } else {
                                ErrorUtil.showErrorMsg(object);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(isFromCache, call, response, e);
                            pd.cancel();
                            CommonUtils.showLongMessage(R.string.words_checknetwork);
                        }
                    });
                }
            }
        });
    }

    /**
     * Dispatches by view id; ids not listed are ignored. Staff passes companyAttendance even while
     * it is null, whereas the three screens above go through the null check in
     * startActivityWithCompanyAttendance.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.holiday:
                startActivityWithCompanyAttendance(HolidayListActivity.class);
                break;
            case R.id.work_time:
                startActivityWithCompanyAttendance(WorkingTimeSettingActivity.class);
                break;
            case R.id.workday_setting:
                startActivityWithCompanyAttendance(WorkingDaySettingActivity.class);
                break;
            case R.id.staff:
                StaffActivity.launch(this, companyAttendance);
                break;
            case R.id.company_name:
                showInputCompanyDialog();
                break;
            case R.id.delete_company:
                deleteDialog();
                break;
        }
    }

    /**
     * Deletion needs only companyForScienerId, so it can run even if the company details never
     * loaded.
     */
    private void deleteDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String str) {
                dialog.cancel();
                pd.show();
                ScienerApi.deleteCompany(companyForScienerId).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                        String json = response.body().string().trim();
                        JSONObject object = new JSONObject(json);
                        pd.cancel();
                        if (object.getInt("errorCode") == 0) {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            start_activity(DoorkeyControlPanelActivity.class);
                        } else {
                            ErrorUtil.showErrorMsg(object);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.words_checknetwork);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.d("", DBG);
        // Runs after super.onBackPressed, and only for the back key; subscribers listening for
        // RefreshData.ATTENDANCE get the refresh, while other ways of leaving post nothing.
        EventBus.getDefault().post(RefreshData.ATTENDANCE);
    }


    /**
     * Passes the cached company as the "company_attendance" extra. While it is null the tap only
     * triggers another query, so the user must tap again once the data has loaded.
     */
    private void startActivityWithCompanyAttendance(Class cls) {
        if (companyAttendance != null) {
            Intent intent = new Intent(this, cls);
            intent.putExtra("company_attendance", companyAttendance);
            start_activity(intent);
        } else {
            queryCompany();
        }
    }

}
