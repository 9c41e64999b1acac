/*
 * Turns a lock's remote-unlock feature on or off over Bluetooth and then uploads the lock's new
 * feature value to the server. bleOperate sends MODIFY_REMOTE_UNLOCK_SWITCH with session number 0
 * or 1, chosen from the current feature value. The result comes back as a MyEvent on the main
 * thread. On success the new value is saved on the local key with bit 1 of repeatType set, and
 * updateSpecialValue uploads it. A successful upload clears that bit. The state label and button
 * text always follow the key's current feature value.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityRemoteUnlockSwitchBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class RemoteUnlockSwitchActivity extends BaseKeyActivity {
    private ActivityRemoteUnlockSwitchBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remote_unlock_switch);
        // The receiver uses the base class's filter and is unregistered in onDestroy.
        registerReceiver(mReceiver, getIntentFilter());
        init(getIntent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        EventOperator operator = event.getOperator();
        if (event.isSuccess()) {
            switch (operator) {
                // Both operations take the same path. The event message carries the lock's new
                // feature value.
                case CHECK_REMOTE_UNLOCK_STATE:
                case MODIFY_REMOTE_UNLOCK_SWITCH:
                    // opStatus is 2 while a Bluetooth operation runs (set in bleOperate), 1 after
                    // success and 0 after failure.
                    opStatus = 1;
                    // The low bit of repeatType is set before the upload and cleared only when the
                    // server accepts it. For example, 2 becomes 3 here and returns to 2 after a
                    // successful upload.
                    mDoorkey.setRepeatType(mDoorkey.getRepeatType() | 1);
                    mDoorkey.setFeatureValue(event.getMsg());
                    DBService.getInstance(mContext).updateKey(mDoorkey);
                    // The key is saved locally before the upload, so a failed upload still leaves
                    // the new value in the database with the bit set.
                    updateSpecialValue();
                    initUI();
                    break;
            }
        } else {
            pd.cancel();
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.words_operator_fail);
        }
    }

    private void updateSpecialValue() {
        // When offline, only the progress dialog is closed, and the low bit stays set.
        if (!NetworkUtil.isNetConnected()) {
            pd.cancel();
            return;
        }
        pd.show();
        ScienerApi.updateSpecialValue(mDoorkey.getLockId(), mDoorkey.getFeatureValue()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String result = response.body().string().trim();
                Error error = GsonUtil.toObject(result, Error.class);
                if (error.errorCode == 0) {
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    // The upload succeeded, so the low bit is cleared and the key is saved again.
                    mDoorkey.setRepeatType(mDoorkey.getRepeatType() & ~1);
                    DBService.getInstance(mContext).updateKey(mDoorkey);
                    LogUtil.d("mDoorkey.getRepeatType:" + mDoorkey.getRepeatType(), DBG);
                } else
                    CommonUtils.showLongMessage(error.alert);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    private void init(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        initUI();
        // Registration happens after the key and UI are set up, and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initUI() {
        initActionBar(R.string.words_remote_unlock);
        // The feature value alone decides whether the screen shows on with a turn-off button, or
        // off with a turn-on button.
        if (DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeatureValue())) {
            binding.state.setText(R.string.words_on);
            binding.submit.setText(R.string.words_turn_off);
        } else {
            binding.state.setText(R.string.words_off);
            binding.submit.setText(R.string.words_turn_on);
        }
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, RemoteUnlockSwitchActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

    public void onClick(View view) {
        bleOperate();
    }

    private void bleOperate() {
        // If Bluetooth is off, this only asks to enable it. onActivityResult calls bleOperate
        // again for request code 1 with RESULT_OK.
        if (!MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            MyApplication.mTTLockAPI.requestBleEnable(this);
            return;
        }
        pd.show();
        opStatus = 2;
        // Session number 0 is sent when remote unlock currently reads as on (the turn-off case)
        // and 1 when it reads as off. Both branches then send the same operation to the lock's
        // MAC.
        if (DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeatureValue())) {  // 根据featureValue判断lock是开启状态还是关闭状态
            MyApplication.bleSession.setNo(0L);
            MyApplication.getInstance().doActionAndConnect(Operation.MODIFY_REMOTE_UNLOCK_SWITCH, mDoorkey.getLockMac());
        } else {
            MyApplication.bleSession.setNo(1L);
            MyApplication.getInstance().doActionAndConnect(Operation.MODIFY_REMOTE_UNLOCK_SWITCH, mDoorkey.getLockMac());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and only a RESULT_OK retries the operation.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    bleOperate();
                }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations made in onCreate and init are undone here.
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }
}
