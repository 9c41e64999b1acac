/*
 * Shows and refreshes the battery level of a lock accessory. launch stores a virtual key and the
 * accessory info in the intent under their class names, and init reads them back under the same
 * keys. A tap hands the accessory to the shared bleSession and asks the base class to run the
 * battery read over Bluetooth. The result returns as a LockOperationEvent on the main thread. On
 * success the new reading is uploaded to the server, and when the server accepts it the screen is
 * redrawn and the reading is posted on EventBus.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAccessoryBatteryBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.ApiService;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.entity.AccessoryInfo;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccessoryBatteryActivity extends NewBaseKeyActivity {

    /**
     * Created in init; showBattery writes into its battery text view.
     */
    private ActivityAccessoryBatteryBinding binding;
    /**
     * Holds the value from the launch intent for the whole screen; fresh readings from events do
     * not replace it.
     */
    private AccessoryInfo accessoryInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    /**
     * The extra keys must match the keys init reads, which are the class names of VirtualKey and
     * AccessoryInfo.
     */
    public static void launch(Activity activity, VirtualKey key, AccessoryInfo info){
        Intent intent = new Intent(activity, AccessoryBatteryActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        intent.putExtra(AccessoryInfo.class.getName(), info);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        // Must run before initUI, because showBattery writes into the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accessory_battery);
        // Inherited field; if the extra is absent it is null, and uploadBattery then does nothing.
        mDoorkey = (VirtualKey)intent.getSerializableExtra(VirtualKey.class.getName());
        accessoryInfo = (AccessoryInfo) intent.getSerializableExtra(AccessoryInfo.class.getName());
        initActionBar(R.string.words_battery);
        initUI();
    }

    private void initUI(){
        showBattery(accessoryInfo);
    }

    private void showBattery(AccessoryInfo accessoryInfo) {
        // A null accessory leaves the layout text unchanged.
        if(null != accessoryInfo){
            String text = getString(R.string.words_battery) + ": ";
            // A negative level means no reading, so only the label is shown. For example, 85 gives
            // the label plus ": 85%", while -1 gives the label plus ": ".
            if(accessoryInfo.getAccessoryBattery() >= 0) {
                text += accessoryInfo.getAccessoryBattery() + "%";
            }
            binding.tvBattery.setText(text);
        }
    }

    public void onClick(View view) {
        // The session must know the accessory before bleOperate starts, so the Bluetooth operation
        // reads this device.
        MyApplication.bleSession.setAccessoryInfo(accessoryInfo);
        bleOperate(Operation.GET_ACCESSORY_BATTERY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        LogUtil.d("getError:" + event.getError());

        // On success opStatus becomes 1, and only GET_ACCESSORY_BATTERY triggers further work.
        if(event.getError() == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
            opStatus = 1;
            switch (event.getEvent()) {
                case GET_ACCESSORY_BATTERY:
                    // This local shadows the field, so the reading taken from the event is what
                    // gets uploaded and displayed.
                    AccessoryInfo accessoryInfo = (AccessoryInfo) event.getEventContent();
                    uploadBattery(accessoryInfo);
                    break;
            }
        } else {
            // The error path closes the progress dialog and resets opStatus to 0. RECORD_NOT_EXIST
            // gets its own no-battery message; every other error gets a generic retry prompt.
            pd.cancel();
            opStatus = 0;
            CommonUtils.showLongMessage(event.getError() == com.ttlock.bl.sdk.entity.Error.RECORD_NOT_EXIST?R.string.no_battery_info:R.string.operate_failed_and_retry);
        }
    }

    private void uploadBattery(final AccessoryInfo accessoryInfo) {
        // When there is no network or no key, nothing is sent and no message appears.
        if (NetworkUtil.isNetConnected() && (mDoorkey != null)) {
            ApiService apiService = RetrofitAPIManager.provideClientApi();
            Map<String,String> params = new HashMap<String,String>();
            params.put("mac",accessoryInfo.getAccessoryMac());
            // The type parameter is sent only when the accessory type is known; mac, level and
            // date are always sent.
            if(accessoryInfo.getAccessoryType() != null) {
                params.put("type", String.valueOf(accessoryInfo.getAccessoryType().getValue()));
            }
            params.put("electricQuantity", String.valueOf(accessoryInfo.getAccessoryBattery()));
            params.put("date", String.valueOf(accessoryInfo.getBatteryDate()));
            Call<ServerError> call = apiService.uploadAccessoryBattery(params);
            // Shown before enqueue; each callback path cancels it.
            pd.show();
            call.enqueue(new Callback<ServerError>() {
                @Override
                public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                    pd.cancel();
                    // Only HTTP 200 is parsed. In the body, errorCode 0 means the upload was
                    // accepted; any other code shows the server's alert text.
                    if (response.code() == 200) {
                        ServerError serverError = response.body();
                        if (serverError.errorCode==0) {
                            // Redraws from the uploaded reading and broadcasts it so other
                            // subscribers can update.
                            showBattery(accessoryInfo);
                            EventBus.getDefault().post(accessoryInfo);
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                        } else {
                            CommonUtils.showLongMessage(serverError.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(Call<ServerError> call, Throwable t) {
                    // A transport failure shows the same network error as a non-200 response.
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }
}
