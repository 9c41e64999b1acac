/*
 * Drives one fingerprint enrolment. addFingerprint hands the validity to the shared Bluetooth
 * session and starts Operation.ADD_CYCLIC_FR; MyEvent scan events update the progress text, and
 * the final LockOperationEvent carries the number the lock assigned. That number goes to the
 * server, through addToServer when frInfo has no server id and through updateFingerprint when it
 * has one, and added() then closes the screen. Bluetooth, lock and network failures all end in
 * failed(), which shows the retry button wired to onClick. Nothing starts unless the key and
 * frInfo both arrive in the intent.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAddFrBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.FrObj;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.FingerUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Records a fingerprint (or finger vein) on the lock: the lock asks for the finger several times
 * and the screen counts the scans; the number the lock gives it is then saved on the server, a new
 * fingerprint with its name and validity, or the number of one the server already holds (a
 * tenant's). Then the screen the caller named comes back.
 */
public class AddFRActivity extends NewBaseKeyActivity {

    /** fingerprintType of a recurring fingerprint */
    private static final int TYPE_CYCLIC = 4;

    private ActivityAddFrBinding binding;
    /**
     * Brings in the type, dates, name and server id, and receives the lock's number and, for a new
     * fingerprint, the server id.
     */
    private FRInfo frInfo;
    /**
     * Screen class brought back after a successful save; when it is null the activity only
     * finishes.
     */
    private Class<?> returnActivity;
    /** the first scan event of a run only says the lock is waiting for the finger */
    private boolean waitingFirstScan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_fr);
        Intent intent = getIntent();
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        frInfo = (FRInfo) intent.getSerializableExtra(FRInfo.class.getName());
        returnActivity = (Class<?>) intent.getSerializableExtra(Class.class.getName());
        initActionBar(FingerUtil.getAddFingerStringId(mDoorkey));
        // Without both extras no enrolment starts, and the retry click does nothing either.
        if (mDoorkey != null && frInfo != null) {
            addFingerprint();
        }
    }

    /**
     * Each extra is keyed by its class name, the same keys onCreate reads back.
     */
    public static void launch(Activity activity, VirtualKey key, FRInfo frInfo, Class<?> returnActivity) {
        Intent intent = new Intent(activity, AddFRActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        intent.putExtra(FRInfo.class.getName(), frInfo);
        intent.putExtra(Class.class.getName(), returnActivity);
        activity.startActivity(intent);
    }

    /**
     * Retry after a failure.
     */
    public void onClick(View view) {
        if (mDoorkey != null && frInfo != null) {
            addFingerprint();
        }
    }

    private void addFingerprint() {
        // The retry button stays hidden while an attempt runs; failed() shows it again.
        binding.submit.setVisibility(View.GONE);
        binding.tvRemind.setText(R.string.words_trying_connect);
        binding.tvProgress.setText("");
        ValidityInfo validityInfo = new ValidityInfo();
        // Only the recurring type passes through; any other fingerprintType becomes validity type
        // 1, so a type of 2 reaches the lock as 1.
        validityInfo.type = frInfo.fingerprintType == TYPE_CYCLIC ? TYPE_CYCLIC : 1;
        validityInfo.startDate = frInfo.startDate;
        validityInfo.endDate = frInfo.endDate;
        if (frInfo.fingerprintType == TYPE_CYCLIC) {
            validityInfo.cyclicConfig = GsonUtil.toJson(frInfo.cyclicConfig);
        }
        // The validity is set on the shared session before bleOperate, which itself receives only
        // the operation.
        MyApplication.bleSession.setValidityInfo(validityInfo);
        // Reset on every attempt so that a retry again shows 0 for its first scan.
        waitingFirstScan = true;
        bleOperate(Operation.ADD_CYCLIC_FR);
    }

    @Override
    public void doBleFailure() {
        failed();
    }

    private void failed() {
        dismissLoadingDialog();
        binding.tvRemind.setText(R.string.operate_failed_and_retry);
        binding.tvProgress.setText("");
        binding.submit.setVisibility(View.VISIBLE);
    }

    /**
     * Scan progress: flag holds the scans done, progressPos how many the lock wants.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        // Only unfinished progress events of fingerprint collection count; a failed one leaves the
        // text as it is.
        if (event.getOperator() != EventOperator.COLL_FR || event.isFinish) {
            return;
        }
        if (!event.isSuccess()) {
            return;
        }
        dismissLoadingDialog();
        binding.tvRemind.setText(R.string.words_touch_fingerprint);
        // Example: the lock wants four scans, so the first event shows 0/4 whatever its flag, and
        // the next one with flag 1 shows 1/4; a progressPos of 0 leaves the counter unchanged.
        int count = waitingFirstScan ? 0 : event.getFlag();
        waitingFirstScan = false;
        if (event.progressPos > 0) {
            binding.tvProgress.setText(count + "/" + event.progressPos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        // Results are taken only while opStatus is 2; any other value, or another operation's
        // event, is ignored.
        if (opStatus != 2 || event.getEvent() != Operation.ADD_CYCLIC_FR) {
            return;
        }
        if (!event.isSuccess()) {
            // With opStatus at 0, later events of this attempt are ignored until a retry.
            opStatus = 0;
            failed();
            if (event.getError() == com.ttlock.bl.sdk.entity.Error.LOCK_NO_FREE_MEMORY) {
                CommonUtils.showLongMessage(R.string.run_out_of_memory);
            }
            return;
        }
        // Setting opStatus to 1 means a repeated result event is ignored, so the number is saved
        // at most once per attempt.
        opStatus = 1;
        frInfo.fingerprintNumber = String.valueOf(event.getEventContent());
        // A positive fingerprintId means the server already has this fingerprint and only its
        // number is sent; otherwise a new record is created.
        if (frInfo.fingerprintId > 0) {
            updateFingerprint();
        } else {
            addToServer();
        }
    }

    /** a new fingerprint with its name and validity */
    private void addToServer() {
        if (!NetworkUtil.isNetConnected()) {
            failed();
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("lockId", String.valueOf(mDoorkey.getLockId()));
        params.put("fingerprintNumber", frInfo.fingerprintNumber);
        // A missing name is sent as an empty string, the dates as their numeric text, and
        // cyclicConfig is added as JSON only for the recurring type.
        params.put("fingerprintName", frInfo.fingerprintName == null ? "" : frInfo.fingerprintName);
        params.put("fingerprintType", String.valueOf(frInfo.fingerprintType));
        params.put("startDate", String.valueOf(frInfo.startDate));
        params.put("endDate", String.valueOf(frInfo.endDate));
        if (frInfo.fingerprintType == TYPE_CYCLIC) {
            params.put("cyclicConfig", GsonUtil.toJson(frInfo.cyclicConfig));
        }
        showLoadingDialog();
        RetrofitAPIManager.provideClientApi().addFingerPrint(params).enqueue(new Callback<FrObj>() {
            @Override
            public void onResponse(Call<FrObj> call, Response<FrObj> response) {
                dismissLoadingDialog();
                FrObj fr = response.body();
                // Success needs HTTP 200, a parsed body and errorCode 0 together; otherwise the
                // body's alert is shown if there is a body, else a generic network message.
                if (response.code() == 200 && fr != null && fr.errorCode == 0) {
                    frInfo.fingerprintId = fr.fingerprintId;
                    added();
                } else {
                    failed();
                    CommonUtils.showLongMessage(fr != null ? fr.alert : getString(R.string.Network_error_please_try_again));
                }
            }

            @Override
            public void onFailure(Call<FrObj> call, Throwable t) {
                // After this, retry runs the whole enrolment on the lock again, not just the
                // upload.
                failed();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /** the number of a fingerprint the server holds already */
    private void updateFingerprint() {
        if (!NetworkUtil.isNetConnected()) {
            failed();
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        showLoadingDialog();
        // Only the lock id, the server id and the new number are sent; the name, type and dates
        // are not.
        RetrofitAPIManager.provideClientApi().addOrUpdateFingerprint(mDoorkey.getLockId(), frInfo.fingerprintId, frInfo.fingerprintNumber)
                .enqueue(new Callback<ServerError>() {
                    @Override
                    public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                        dismissLoadingDialog();
                        ServerError error = response.body();
                        // Same success test as in addToServer: HTTP 200, a body and errorCode 0.
                        if (response.code() == 200 && error != null && error.errorCode == 0) {
                            added();
                        } else {
                            failed();
                            CommonUtils.showLongMessage(error != null ? error.alert : getString(R.string.Network_error_please_try_again));
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerError> call, Throwable t) {
                        failed();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }

    private void added() {
        CommonUtils.showLongMessage(R.string.words_add_success);
        if (returnActivity != null) {
            Intent intent = new Intent(this, returnActivity);
            // The caller's screen receives the lock's number under the key "number".
            intent.putExtra("number", frInfo.fingerprintNumber);
            // back to the caller's open screen
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // Runs with or without returnActivity, so the screen always closes after a save.
        finish();
    }
}
