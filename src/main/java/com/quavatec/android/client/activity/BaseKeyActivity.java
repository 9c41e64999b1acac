/*
 * Base screen for lock-key activities that handles Bluetooth LE disconnects, a few server calls
 * driven by handler messages, the location permission needed before a scan, and the home-screen
 * unlock widget. mReceiver only acts when this activity's class is the application's top activity,
 * and when the disconnected device's address matches mDoorkey's lock MAC; it then clears opStatus
 * and operation. The handler turns RESET_KEYBOARD_PASSWORD and SET_VALID_PWD_NUM messages into
 * server requests, and each one first stores its code in requestId so that MethodCallBack can tell
 * them apart. scanLeDevice, onRequestPermissionsResult and onActivityResult call each other so
 * that a scan starts only after location permission is granted.
 */
package com.quavatec.android.client.activity;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widget.UnlockWidget;
import com.ttlock.bl.sdk.callback.OnScanFailedListener;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class BaseKeyActivity extends BaseActivity {
    public Operation operation;
    /**
     * Starts at -1. The receiver compares it with RESET_KEYBOARD_PASSWORD and sets it back to -1
     * after a disconnect of mDoorkey's lock.
     */
    public int opStatus = -1;//0表示失败，1表示成功

    /**
     * Passed as the enable flag to most LogUtil calls in this class.
     */
    public static boolean DBG = true;
    /**
     * Request code that onRequestPermissionsResult checks before it retries scanLeDevice.
     */
    private final static int REQUEST_PERMISSION_REQ_CODE = 100;
    /**
     * Request code that onActivityResult checks: a RESULT_OK return for it starts a scan.
     */
    private final static int BIND_ADMIN = 1;

    /**
     * Used both as handler message codes and as requestId values; RESET_KEYBOARD_PASSWORD is also
     * compared with opStatus.
     */
    private static final int RESET_KEYBOARD_PASSWORD = 2;
    private static final int SET_VALID_PWD_NUM = 3;


    /**
     * Key of the lock this screen works on; a disconnect broadcast for any other MAC is only
     * logged.
     */
    protected VirtualKey mDoorkey;
    /**
     * Read in onCreate, so a subclass must set it to true before onCreate runs if it wants the
     * Bluetooth enable request.
     */
    protected boolean isRequestBle = false;

    /**
     * Lists the three actions mReceiver tests for; registering the receiver with it is left to
     * callers.
     */
    protected IntentFilter getIntentFilter() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION.ACTION_BLE_DEVICE);
        myIntentFilter.addAction(ACTION.ACTION_BLE_DISCONNECTED);
        myIntentFilter.addAction(ACTION.ACTION_BLE_CONNECTED);
        return myIntentFilter;
    }

    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If a top activity is known and its class name differs from this screen's, the
            // broadcast is ignored, so only the visible screen reacts; a null top activity lets it
            // through.
            if (MyApplication.getInstance().getTopActivity() != null && !mContext.getClass().getName().equals(MyApplication.getInstance().getTopActivity().getClass().getName())) {
                return;
            }
            String action = intent.getAction();
            if (opStatus != -1 && ACTION.ACTION_BLE_CONNECTED.equals(action)) {

            } else if (ACTION.ACTION_BLE_DISCONNECTED.equals(action)) {
                cancelDialog();
                // Assumes the broadcast carries extras holding the device under
                // "ExtendedBluetoothDevice".
                ExtendedBluetoothDevice mDevice = intent.getExtras().getParcelable("ExtendedBluetoothDevice");
                if (mDevice != null && mDoorkey != null && mDoorkey.getLockMac().equals(mDevice.getAddress())) {

                    LogUtil.d("opStatus:" + opStatus, DBG);
                    if (opStatus == RESET_KEYBOARD_PASSWORD) {
                        doBleFailure();
                        // A disconnectStatus of 1 selects the "lock is nearby" failure text; every
                        // other value shows the generic failure text.
                        if (mDevice.disconnectStatus == 1) {
                            CommonUtils.showLongMessageBottom(R.string.words_operate_failed_lock_is_nearby);
                        } else {
                            CommonUtils.showLongMessageBottom(R.string.words_operator_fail);
                        }
                    }

                    // Both fields are cleared so that a later broadcast is not tied to the
                    // operation that just ended.
                    opStatus = -1;
                    operation = null;
                } else {
                    LogUtil.w("mDoorkey:" + mDoorkey, DBG);
                }
            }
        }
    };

    /**
     * Closes the inherited progress dialog pd.
     */
    protected void cancelDialog() {
        pd.cancel();
    }

    /**
     * Built without an explicit Looper, so the Handler uses the looper of the thread that creates
     * the activity. Senders put the device and the per-message values in the message's data
     * bundle.
     */
    protected Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case RESET_KEYBOARD_PASSWORD:
                    Bundle bundle = msg.getData();
                    ExtendedBluetoothDevice mDevice = (ExtendedBluetoothDevice) bundle.get("ExtendedBluetoothDevice");
                    LogUtil.e("HANDLER_RESET_PWD" + mDevice, DBG);
                    String pwdInfo = (String) bundle.get("PwdInfo");
                    // The bundle must hold "Timestamp", because unboxing a missing value throws
                    // NullPointerException.
                    long timestamp = (long) bundle.get("Timestamp");
                    // The key is looked up by the current user id together with the device's name
                    // or MAC.
                    VirtualKey key = DBService.getInstance(BaseKeyActivity.this).getKeyFromUidAndLocknameOrLockmac(MyApplication.appCache.getUserId(), mDevice.getName(), mDevice.getAddress());
                    resetKeyboardPassword(key, pwdInfo, timestamp);
                    break;

                case SET_VALID_PWD_NUM:
                    bundle = msg.getData();
                    mDevice = (ExtendedBluetoothDevice) bundle.get("ExtendedBluetoothDevice");
                    int validPwdNum = bundle.getInt("ValidPwdNum");
                    VirtualKey mkey = DBService.getInstance(BaseKeyActivity.this).getKeyFromUidAndLocknameOrLockmac(MyApplication.appCache.getUserId(), mDevice.getName(), mDevice.getAddress());
                    // Set before the request so that MethodCallBack logs the generic success text
                    // for this call.
                    requestId = SET_VALID_PWD_NUM;
                    new ScienerApi(BaseKeyActivity.this, OkHttpUtils.getInstance()).setValidPwdNum(mkey.getUid(), mkey.getLockId(), validPwdNum)
                            .execute(new MethodCallBack<RequestInfo>(BaseKeyActivity.this, RequestInfo.class));
                    break;
            }
            // Returning false passes the message on to the Handler's own handleMessage.
            return false;
        }
    });

    /**
     * Code of the most recently started server request; resetKeyboardPassword and the handler
     * write it, and MethodCallBack reads it.
     */
    private int requestId;


    protected void resetKeyboardPassword(VirtualKey key, String pwdInfo, long timestamp) {
        requestId = RESET_KEYBOARD_PASSWORD;
        // When offline it shows a short toast and sends no request, but requestId has already been
        // set.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }
        new ScienerApi(mContext, OkHttpUtils.getInstance()).resetKeyboardPassword(key.getUid(), key.getLockId(), pwdInfo, timestamp)
                .execute(new MethodCallBack<RequestInfo>(BaseKeyActivity.this, RequestInfo.class));
    }

    /**
     * Empty hook that subclasses can override; the receiver calls it when mDoorkey's lock
     * disconnects while opStatus equals RESET_KEYBOARD_PASSWORD.
     */
    public void doBleFailure() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("请求ble enable", DBG);
        if (isRequestBle) {
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }


    /**
     * Handed to the application's startScan by scanLeDevice.
     */
    protected OnScanFailedListener onScanFailedListener;

    public OnScanFailedListener getOnScanFailedListener() {
        return onScanFailedListener;
    }

    public void setOnScanFailedListener(OnScanFailedListener onScanFailedListener) {
        this.onScanFailedListener = onScanFailedListener;
    }

    /**
     * Passed as the first argument of startScan.
     */
    protected boolean scanAll;

    public boolean isScanAll() {
        return scanAll;
    }

    public void setScanAll(boolean scanAll) {
        this.scanAll = scanAll;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * On API 23 and later, a missing location permission triggers a request and an early return,
     * and onRequestPermissionsResult calls this method again once it is granted. Below API 23 the
     * user only sees a reminder and the scan still goes ahead.
     */
    @TargetApi(23)
    protected void scanLeDevice() {
        int status = ContextCompat.checkSelfPermission(BaseKeyActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        LogUtil.d("status:" + status, DBG);
        if (status != PackageManager.PERMISSION_GRANTED) {
            LogUtil.d("requestPermissions", DBG);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                        android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_REQ_CODE);
                return;
            } else {
                CommonUtils.showLongMessage(BaseKeyActivity.this, mContext.getResources().getText(R.string.words_position_remind));
            }
        }
        LogUtil.d("PERMISSION_GRANTED", DBG);
        // API 18 is the first Android level with Bluetooth LE, so older devices never start a
        // scan.
        if (Build.VERSION.SDK_INT >= 18) {
            ((MyApplication) MyApplication.getContext()).startScan(scanAll, onScanFailedListener);
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        LogUtil.d("requestCode:" + requestCode, DBG);
        LogUtil.d("resultCode:" + resultCode, DBG);
        // Only a RESULT_OK return for BIND_ADMIN starts a scan; every other result is just logged
        // and passed to super.
        if ((resultCode == RESULT_OK)) {
            if ((requestCode == BIND_ADMIN)) {
                scanLeDevice();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty result arrays, which occur when the request is interrupted, are ignored.
        if (permissions == null || grantResults == null || permissions.length <= 0
                || grantResults.length <= 0) {
            return;
        }
        if (requestCode == REQUEST_PERMISSION_REQ_CODE) {
            // Only the first entry is checked, since scanLeDevice requests a single permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtil.d("PERMISSION_GRANTED", DBG);
                scanLeDevice();
            } else {
                if (permissions[0].equals(android.Manifest.permission.ACCESS_FINE_LOCATION))
                    CommonUtils.showLongMessage(BaseKeyActivity.this, mContext.getResources().getText(R.string.words_position_remind));
                LogUtil.w("Permission denied.", true);
            }
        }
    }

    /**
     * Recomputes the "have_lock" preference from the user's stored keys and then pushes the
     * unlock_widget layout to UnlockWidget.
     */
    protected void updateWidget() {
        List<VirtualKey> list = DBService.getInstance(MyApplication.getInstance()).getAllKeyListByUid(MyApplication.appCache.getUserId());
        boolean haveLock = false;
        if (list != null && list.size() > 0) {
            for (VirtualKey key : list) {
                LockVersion lockVersion = DBService.getInstance(mContext).getLockTypeByVersionId(key);
                int lockType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
                // For example, a key with status "110411", lock type 5 and scene 3 sets haveLock
                // and ends the loop; the same key with scene 6 is skipped.
                if ((key.getKeyStatus().equals("110401") || key.getKeyStatus().equals("110411")) && (lockType == 5)) {
                    if (!(lockVersion.getScene() == 5 || lockVersion.getScene() == 6 || lockVersion.getScene() == 10 || lockVersion.getScene() == 7 || lockVersion.getScene() == 11)) {
                        haveLock = true;
                        break;
                    }
                }
            }
        }
        // haveLock stays false when the list is null or empty, or when no key passes both tests.
        SPUtils.put(this, "have_lock", haveLock);
        LogUtil.d("haveLock:" + haveLock);
        ComponentName componentName = new ComponentName(this, UnlockWidget.class);
        // Nothing is set on these RemoteViews, so the widget receives the bare layout.
        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.unlock_widget);
        AppWidgetManager.getInstance(this).updateAppWidget(componentName,
                remoteViews);
    }

    /**
     * Callback shared by both server requests in this class: it reports a non-zero errorCode
     * through ErrorUtil and otherwise logs success according to requestId.
     */
    protected class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, Response response) {
            String body = null;
            try {
                // Parses the raw response body as JSON; a missing errorCode counts as 0, which
                // means success.
                body = response.body().string();
                JSONObject jsonObject = new JSONObject(body);
                int code = jsonObject.optInt("errorCode", 0);
                jsonObject.optString("description", "");
                if (code != 0) {
                    ErrorUtil.showErrorMsg(jsonObject);
                } else {
                    if (requestId != RESET_KEYBOARD_PASSWORD) {
                        LogUtil.d("success", DBG);
                    } else {
                        LogUtil.d("重置成功", DBG);
                    }
                }
            } catch (Exception e) {
                // Read and parse failures are only printed, and no message is shown to the user.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Errors go straight to DialogCallback's handling.
            super.onError(isFromCache, call, response, e);

        }
    }
}
