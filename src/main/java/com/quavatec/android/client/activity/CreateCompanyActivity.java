/*
 * Screen for creating a company with attendance settings. It is driven by a CompanyAttendance
 * passed in the intent and bound to the layout. The work-time and workday rows open editor screens
 * with this class as origin, and a new intent replaces the company shown. Creating sends the typed
 * name with the settings to the server. On success, the next screen depends on which activity
 * launched this one, which launch records in a static field.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityCreateCompanyBinding;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class CreateCompanyActivity extends BaseActivity implements TextWatcher{

    ActivityCreateCompanyBinding binding;
    CompanyAttendance companyAttendance;
    /**
     * Static, so it is shared by all instances; launch sets it to the caller's class, and it stays
     * set until the next launch. createCompany reads it to choose the next screen.
     */
    private static Class clazz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_create_company);

        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    private void init(Intent intent){
        initActionBar(R.string.words_create_company);

        companyAttendance = intent.getParcelableExtra("company_attendance");
        binding.setCompany(companyAttendance);
        binding.etCompanyName.addTextChangedListener(this);

    }

    public static void launch(Activity activity,CompanyAttendance info){
        Intent intent = new Intent(activity, CreateCompanyActivity.class);
        intent.putExtra("company_attendance", info);
        clazz = activity.getClass();
        activity.startActivity(intent);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_time:
                WorkingTimeSettingActivity.launch(this, companyAttendance,CreateCompanyActivity.class);
                break;
            case R.id.workday_setting:
                WorkingDaySettingActivity.launch(this, companyAttendance,CreateCompanyActivity.class);
                break;
        }
    }

    /**
     * Referenced from the layout. Does nothing without a network. The response body is parsed into
     * a CompanyAttendance, and errorCode 0 means the company was created.
     */
    public void createCompany(View view){
        if (!NetworkUtil.isNetConnected()) {
            return;
        } else {
            companyAttendance.setCompanyForScienerName(binding.etCompanyName.getText().toString().trim());

            pd.show();
            ScienerApi.createCompany(companyAttendance).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    CompanyAttendance info=GsonUtil.toObject(response.body().string(),CompanyAttendance.class);
                    if (info.errorCode==0){
                        // When launched from DoorkeyControlPanelActivity, opens the attendance
                        // screen for the new company id and closes this one. Any other or unknown
                        // origin opens the door key settings with no key and does not finish this
                        // screen.
                        if(CreateCompanyActivity.clazz!=null&& CreateCompanyActivity.clazz== DoorkeyControlPanelActivity.class){
                            AttendanceActivity.launch(CreateCompanyActivity.this,info.getCompanyIdForSciener());
                            finish();
                        }else{
                            DoorKeySettingActivity.launch(CreateCompanyActivity.this,null,CreateCompanyActivity.class);
                        }

                        CommonUtils.showLongMessage(R.string.words_operator_success);
                    }else{
                        CommonUtils.showLongMessage(info.alert);
                    }
                }


                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    pd.cancel();
                }
            });
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Follows the untrimmed text length, so any character, including a space, enables the
        // button.
        binding.createCompany.setEnabled(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
