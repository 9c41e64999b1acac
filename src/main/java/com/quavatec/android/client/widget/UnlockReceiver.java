/*
 * Handles the widget's unlock broadcast by first making sure Bluetooth LE is on, turning the
 * adapter on and polling on a pool thread if it is off. It then picks the first stored key of the
 * current user that passes the status, lock-type and scene checks. Keys of type 4 are confirmed
 * with the server in checkValid before sendCommand runs, and other keys go straight to
 * sendCommand. sendCommand sets the shared BLE session to UNLOCK, connects to the lock's MAC, sets
 * the "widget_unlock" preference that UnlockWidget clears when its spinner stops, and asks
 * UnlockWidget to start spinning.
 */
package com.quavatec.android.client.widget;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class UnlockReceiver extends BroadcastReceiver {

    /**
     * Action that UnlockWidget puts on the widget's tap PendingIntent, and the only action
     * onReceive acts on.
     */
    public static final String ACTION_UNLOCK = "unlock";
    public static final String ACTION_NO_LOCK = "no_lock";

    /**
     * Kept in a field so the polling runnable started by checkBleEnable can read it after openBle
     * has returned.
     */
    private BluetoothAdapter bluetoothAdapter;

    @Override
    public void onReceive(final Context context, Intent intent) {
        LogUtil.d("intent:" + intent.getAction().toString());
        // Any other action, ACTION_NO_LOCK included, is only logged.
        if (intent.getAction().equals(ACTION_UNLOCK)) {

            checkBle(context);
        }

    }

    private void checkBle(Context context) {
        // Asks through the app-wide TTLock API with the application context, not the broadcast's
        // context.
        boolean isOpen = MyApplication.mTTLockAPI.isBLEEnabled(MyApplication.getInstance());

        if (isOpen) {
            unlock(context);
        } else {
            openBle(context);
        }
    }

    /**
     * 打开蓝牙
     */
    private void openBle(final Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return;
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null) {
            // enable() only starts the switch-on, so a true result does not mean the adapter is
            // already on; that is why checkBleEnable polls afterwards.
            boolean result = bluetoothAdapter.enable();
            if (!result) {
                CommonUtils.showLongMessage(R.string.words_start_ble_failed);
            } else {
                checkBleEnable(context);
            }
        }
    }


    private void checkBleEnable(final Context context) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                // Spins without sleeping until isEnabled reports true, then runs unlock on this
                // pool thread and returns; it returns only once the adapter is enabled.
                while (true) {
                    if (bluetoothAdapter != null) {
                        boolean enable = bluetoothAdapter.isEnabled();
                        if (enable) {
                            unlock(context);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Used only for keys of type 4: asks the server whether the key is still valid and unlocks
     * only on success; when offline it shows the retry message without calling the server.
     */
    private void checkValid(final Context context, final VirtualKey mDoorkey) {
        if (NetworkUtil.isNetConnected()) {
            ScienerApi.checkValid(mDoorkey.getKeyId()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object data, Request request, @Nullable Response response) throws IOException, JSONException {
                    // The raw body is parsed as an Error, and errorCode 0 means the key passed;
                    // any other code shows the server's alert text instead of unlocking.
                    Error mError = GsonUtil.toObject(response.body().string(), Error.class);
                    if (mError.errorCode == 0) {
                        sendCommand(context, mDoorkey);
                    } else {

                        CommonUtils.showLongMessage(mError.alert);
                    }

                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    // A failed call ends with the same retry message as the offline branch.
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        } else {
            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
        }

    }

    /**
     * The flag and the UNLOCK operation are set before connect, so they are already in place when
     * the connection starts; the rotate broadcast then starts the widget's spinner.
     */
    private void sendCommand(Context context, VirtualKey key) {
        SPUtils.put(context, "widget_unlock", true);
        MyApplication.bleSession.setOperation(Operation.UNLOCK);
        MyApplication.mTTLockAPI.connect(key.getLockMac());
        sendRotateBroadcast(context);
    }

    /**
     * Explicit broadcast to UnlockWidget; it is ignored there while a rotation is already running.
     */
    private void sendRotateBroadcast(Context context) {
        Intent intent = new Intent(context, UnlockWidget.class);
        intent.setAction(UnlockWidget.ACTION_ROTATE);
        context.sendBroadcast(intent);
    }

    /**
     * Scans the current user's stored keys and acts on the first that qualifies, because of the
     * break; the key's lock version decides the lock type and scene used in the test.
     */
    private void unlock(final Context context) {
        boolean hasLock = false;

        DBService mDbService = DBService.getInstance(MyApplication.getInstance());
        List<VirtualKey> mkeylist = mDbService.getKeyListByUid(MyApplication.appCache.getUserId());
        LogUtil.d("size:" + mkeylist.size());
        if (mkeylist != null && mkeylist.size() > 0) {
            int lockType;
            for (VirtualKey mDoorkey : mkeylist) {
                LockVersion lockVersion = DBService.getInstance(MyApplication.getInstance()).getLockTypeByVersionId(mDoorkey);
                lockType = VirtualKey.getLockTypeFromLockVersion(lockVersion);

                // Qualifies only when the status is one of the two codes, the derived lock type is
                // 5, and the scene is none of 5, 6, 7, 10 or 11. For example, status "110401",
                // type 5 and scene 2 is chosen, while status "110411", type 5 and scene 7 is
                // skipped.
                if ((mDoorkey.getKeyStatus().equals("110401") || mDoorkey.getKeyStatus().equals("110411")) && lockType == 5 && lockVersion.getScene() != 5 && lockVersion.getScene() != 6 && lockVersion.getScene() != 10
                        && lockVersion.getScene() != 7 && lockVersion.getScene() != 11
                        ) {
                    hasLock = true;

                    // hasLock is already true here, so the no-locks message is not shown even if
                    // the asynchronous server check later rejects the key.
                    if (mDoorkey.getKeyType() == 4) {
                        checkValid(context, mDoorkey);
                    } else {
                        sendCommand(context, mDoorkey);
                    }
                    break;
                }
            }
        }

        // Reached with hasLock false when the list is empty or no key passed the test.
        if (!hasLock) {
            CommonUtils.showLongMessage(R.string.widget_no_locks);
        }
    }
}
