/*
 * Keeps static, process-wide state for one pending face authentication and wraps the face-auth
 * server endpoints. The state covers the key, the Bluetooth device, a type, the success time, the
 * submitted record id and an in-progress flag. Each network method checks connectivity and
 * enqueues a Retrofit call. It then reports the parsed body or true on success, and null or false
 * otherwise, through SuccessListenerUtil.callback, usually showing the server alert or a generic
 * network error. faceAuth stores the record id returned on success. doUploadFaceAuthRecord later
 * reports the unlock for that same key if it runs within three minutes of the time set through
 * setAuthSuccessTime, and then calls clearData. The show helpers decide visibility from the
 * locale, the app package name and the lock type.
 */
package com.quavatec.android.client.netapiUtil;

import android.app.Activity;
import android.content.Intent;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.eventmodel.KeyFaceAuthObj;
import com.quavatec.android.client.face.OnlineFaceLivenessActivity;
import com.quavatec.android.client.model.FaceAuthInfoObj;
import com.quavatec.android.client.model.PurchasePackageObj;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnResultListener;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.pay.model.PayOrderInfoObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaceAuthUtil {

    /**
     * Possible values for the type field, 1 to 3; clearData resets type to 0, which matches none
     * of them.
     */
    public final static int TOUCH = 1;
    public final static int CLICK = 2;
    public final static int REMOTE = 3;
    /**
     * These fields are static, so one pending authentication is shared by every caller in the
     * process, and setting any of them replaces the previous value.
     */
    private static ExtendedBluetoothDevice extendedBluetoothDevice;
    private static VirtualKey key;
    private static int type;
    /**
     * Epoch milliseconds, compared against System.currentTimeMillis in doUploadFaceAuthRecord.
     */
    private static long authSuccessTime;
    /**
     * Becomes true only through setFaceAuthing; it is set back to false by that setter or by a
     * transport failure in isKeyNeedFaceAuth, and clearData leaves it alone.
     */
    private static boolean faceAuthing;
    //人脸识别结果提交记录id
    private static int faceAuthRecordId;

    /**
     * Resets everything except faceAuthing, so the in-progress flag must be managed separately;
     * doUploadFaceAuthRecord calls this once the unlock report returns.
     */
    public static void clearData() {
        type = 0;
        key = null;
        extendedBluetoothDevice = null;
        authSuccessTime = 0L;
        faceAuthRecordId = 0;
    }

    public static int getFaceAuthRecordId() {
        return faceAuthRecordId;
    }

    public static void setFaceAuthRecordId(int faceAuthRecordId) {
        FaceAuthUtil.faceAuthRecordId = faceAuthRecordId;
    }

    public static long getAuthSuccessTime() {
        return authSuccessTime;
    }

    public static void setAuthSuccessTime(long authSuccessTime) {
        FaceAuthUtil.authSuccessTime = authSuccessTime;
    }

    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        FaceAuthUtil.type = type;
    }

    public static VirtualKey getKey() {
        return key;
    }

    public static void setKey(VirtualKey key) {
        FaceAuthUtil.key = key;
    }

    public static ExtendedBluetoothDevice getExtendedBluetoothDevice() {
        return extendedBluetoothDevice;
    }

    public static void setExtendedBluetoothDevice(ExtendedBluetoothDevice extendedBluetoothDevice) {
        FaceAuthUtil.extendedBluetoothDevice = extendedBluetoothDevice;
    }

    public static void setFaceAuthing(boolean faceAuthing) {
        FaceAuthUtil.faceAuthing = faceAuthing;
    }

    public static boolean isFaceAuthing() {
        // Every read is logged, which records each time callers check the flag.
        LogUtil.d("faceAuthing:" + faceAuthing);
        return faceAuthing;
    }


    //锁的剩余次数
    public static void getLockFaceAuthTimes(int lockId, OnResultListener<FaceAuthInfoObj> onResultListener) {
        // The request sends the lock id as its only parameter and delivers the body only for a 200
        // response whose isSuccess is true; otherwise it delivers null.
        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onResultListener, null);
            return;
        }
        // The map keys are the parameter names sent to the API, and every value is sent as a
        // string, so lock id 1234 goes as "1234".
        Map<String, String> map = new HashMap<>();
        map.put("lockId", String.valueOf(lockId));

        RetrofitAPIManager.provideClientApi().getLockFaceAuthTimes(map).enqueue(new Callback<FaceAuthInfoObj>() {
            @Override
            public void onResponse(Call<FaceAuthInfoObj> call, Response<FaceAuthInfoObj> response) {
                if (response.code() == 200) {
                    FaceAuthInfoObj faceAuthInfo = response.body();
                    if (faceAuthInfo != null && faceAuthInfo.isSuccess()) {
                        SuccessListenerUtil.callback(onResultListener, faceAuthInfo);
                    } else {
                        SuccessListenerUtil.callback(onResultListener, null);
                        // A 200 response with no body delivers null silently; only a parsed body
                        // with isSuccess false shows its alert.
                        if (faceAuthInfo != null) CommonUtils.showLongMessage(faceAuthInfo.alert);
                    }
                } else {
                    SuccessListenerUtil.callback(onResultListener, null);
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<FaceAuthInfoObj> call, Throwable throwable) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                SuccessListenerUtil.callback(onResultListener, null);
            }
        });
    }

    /**
     * Same flow as getLockFaceAuthTimes but with no parameters, so it asks for information not
     * tied to any one lock.
     */
    public static void getFaceAuthInfo(OnResultListener<FaceAuthInfoObj> onResultListener) {
        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onResultListener, null);
            return;
        }
        RetrofitAPIManager.provideClientApi().getFaceAuthInfo().enqueue(new Callback<FaceAuthInfoObj>() {
            @Override
            public void onResponse(Call<FaceAuthInfoObj> call, Response<FaceAuthInfoObj> response) {
                if (response.code() == 200) {
                    FaceAuthInfoObj faceAuthInfo = response.body();
                    if (faceAuthInfo != null && faceAuthInfo.isSuccess()) {
                        SuccessListenerUtil.callback(onResultListener, faceAuthInfo);
                    } else {
                        SuccessListenerUtil.callback(onResultListener, null);
                        if (faceAuthInfo != null) CommonUtils.showLongMessage(faceAuthInfo.alert);
                    }
                } else {
                    SuccessListenerUtil.callback(onResultListener, null);
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<FaceAuthInfoObj> call, Throwable throwable) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                SuccessListenerUtil.callback(onResultListener, null);
            }
        });
    }

    /**
     * Creates a payment order from the chosen package, sending its price and count; the listener
     * receives the order details only for a 200 response whose isSuccess is true.
     */
    public static void faceAuthRecharge(PurchasePackageObj packageObj, OnResultListener<PayOrderInfoObj> onResultListener) {
        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onResultListener, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("amount", String.valueOf(packageObj.getPrice()));
        map.put("num", String.valueOf(packageObj.getNum()));
        // The type parameter is always 3 for this request, whatever package is passed in.
        map.put("type", String.valueOf(3));
        RetrofitAPIManager.provideClientApi().serviceRecharge(map).enqueue(new Callback<PayOrderInfoObj>() {
            @Override
            public void onResponse(Call<PayOrderInfoObj> call, Response<PayOrderInfoObj> response) {
                if (response.code() == 200) {

                    PayOrderInfoObj orderInfoObj = response.body();
                    if (orderInfoObj != null && orderInfoObj.isSuccess()) {
                        SuccessListenerUtil.callback(onResultListener, orderInfoObj);
                    } else {
                        SuccessListenerUtil.callback(onResultListener, null);
                        // A 200 response whose body reports failure delivers null and shows the
                        // server's alert.
                        CommonUtils.showLongMessage(orderInfoObj.alert);
                    }
                } else {
                    SuccessListenerUtil.callback(onResultListener, null);
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<PayOrderInfoObj> call, Throwable throwable) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                SuccessListenerUtil.callback(onResultListener, null);
            }
        });
    }

    /**
     * Cancels a transaction on behalf of the signed-in user, whose id comes from
     * MyApplication.appCache; the listener gets true only for a 200 response whose isSuccess is
     * true.
     */
    public static void cancelOrder(int transactionRecordId, OnSuccessListener onSuccessListener) {
        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onSuccessListener, false);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("operatorUid", String.valueOf(MyApplication.appCache.getUserId()));
        map.put("transactionRecordId", String.valueOf(transactionRecordId));

        RetrofitAPIManager.provideClientApi().cancelOrder(map).enqueue(new Callback<ServerError>() {
            @Override
            public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                if (response.code() == 200) {
                    ServerError serverError = response.body();
                    if (serverError != null && serverError.isSuccess()) {
                        SuccessListenerUtil.callback(onSuccessListener, true);
                    } else {
                        SuccessListenerUtil.callback(onSuccessListener, false);
                        CommonUtils.showLongMessage(serverError.alert);
                    }
                } else {
                    SuccessListenerUtil.callback(onSuccessListener, false);
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<ServerError> call, Throwable throwable) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                SuccessListenerUtil.callback(onSuccessListener, false);
            }
        });
    }


    /**
     * Asks whether the key must pass face authentication; the listener receives the parsed answer
     * on success and null otherwise.
     */
    public static void isKeyNeedFaceAuth(int keyId, OnResultListener<KeyFaceAuthObj> onResultListener) {
        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onResultListener, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("keyId", String.valueOf(keyId));

        RetrofitAPIManager.provideClientApi().isNeedFaceAuth(map).enqueue(new Callback<KeyFaceAuthObj>() {
            @Override
            public void onResponse(Call<KeyFaceAuthObj> call, Response<KeyFaceAuthObj> response) {
                if (response.code() == 200) {
                    KeyFaceAuthObj faceAuthInfo = response.body();
                    if (faceAuthInfo != null && faceAuthInfo.isSuccess()) {
                        SuccessListenerUtil.callback(onResultListener, faceAuthInfo);
                    } else {
                        SuccessListenerUtil.callback(onResultListener, null);
                        if (faceAuthInfo != null) CommonUtils.showLongMessage(faceAuthInfo.alert);
                    }
                } else {
                    SuccessListenerUtil.callback(onResultListener, null);
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<KeyFaceAuthObj> call, Throwable throwable) {
                // Only a transport failure clears faceAuthing here; a non-200 status or an
                // unsuccessful body leaves the flag as it was.
                faceAuthing = false;
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                SuccessListenerUtil.callback(onResultListener, null);
            }
        });
    }

    /**
     * Submits the captured image for the key; unlike the other methods, any parsed 200 body is
     * passed on even when isSuccess is false, so the listener must check isSuccess itself. No
     * alert is shown in that case.
     */
    public static void faceAuth(int keyId, String image, OnResultListener<KeyFaceAuthObj> onResultListener) {
        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onResultListener, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("keyId", String.valueOf(keyId));
        map.put("image", image);

        RetrofitAPIManager.provideClientApi().faceAuth(map).enqueue(new Callback<KeyFaceAuthObj>() {
            @Override
            public void onResponse(Call<KeyFaceAuthObj> call, Response<KeyFaceAuthObj> response) {
                if (response.code() == 200) {
                    KeyFaceAuthObj faceAuthInfo = response.body();
                    if (faceAuthInfo != null) {
                        if (faceAuthInfo.isSuccess()) {
                            // Replaces any earlier record id, and doUploadFaceAuthRecord reports
                            // this id later.
                            setFaceAuthRecordId(faceAuthInfo.getFaceAuthRecordId());
                        }
                        SuccessListenerUtil.callback(onResultListener, faceAuthInfo);
                    } else {
                        SuccessListenerUtil.callback(onResultListener, null);
                    }
                } else {
                    SuccessListenerUtil.callback(onResultListener, null);
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<KeyFaceAuthObj> call, Throwable throwable) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                SuccessListenerUtil.callback(onResultListener, null);
            }
        });
    }

    /**
     * Does nothing unless a key is stored, a positive record id was saved by faceAuth, and keyId
     * matches the stored key.
     */
    public static void doUploadFaceAuthRecord(final int keyId) {
        if (getKey() == null || getFaceAuthRecordId() <= 0 || keyId != getKey().getKeyId()) {
            return;
        }
        // Example: if authentication succeeded at T and this runs at T plus 120000 ms, the elapsed
        // 120000 is below the 180000 ms limit, so the record is uploaded; at T plus 200000 ms
        // nothing is sent and the state is kept.
        long time = System.currentTimeMillis() - getAuthSuccessTime();
        if (time < 3 * 60 * 1000) {
            FaceAuthUtil.faceAuthUnlocked(keyId, FaceAuthUtil.getFaceAuthRecordId(), obj -> {
                // The Boolean result is ignored, so the stored state is reset after the report
                // returns whether or not the server accepted it.
                FaceAuthUtil.clearData();
            });
        }
    }


    /**
     * Reports to the server that the key was used to unlock after the given face-auth record; the
     * listener gets true only for a 200 response whose isSuccess is true.
     */
    public static void faceAuthUnlocked(int keyId, int faceRecordId, OnSuccessListener onSuccessListener) {
        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onSuccessListener, false);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("keyId", String.valueOf(keyId));
        map.put("faceAuthRecordId", String.valueOf(faceRecordId));

        RetrofitAPIManager.provideClientApi().faceAuthUnlocked(map).enqueue(new Callback<ServerError>() {
            @Override
            public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                if (response.code() == 200) {
                    ServerError serverError = response.body();
                    if (serverError != null && serverError.isSuccess()) {
                        SuccessListenerUtil.callback(onSuccessListener, true);
                    } else {
                        SuccessListenerUtil.callback(onSuccessListener, false);
                        if (serverError != null) CommonUtils.showLongMessage(serverError.alert);
                    }
                } else {
                    SuccessListenerUtil.callback(onSuccessListener, false);
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<ServerError> call, Throwable throwable) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                SuccessListenerUtil.callback(onSuccessListener, false);
            }
        });
    }


    /**
     * A null key counts as needing face auth; otherwise the key needs face auth on and must not be
     * an admin key, so an admin key with face auth on returns false.
     */
    public static boolean isKeyNeedRequestFaceAuth(VirtualKey key) {
        if (key == null) return true;
        return key.isFaceAuthOn() && !key.isAdmin();
    }

    /**
     * Adds a lock-type check to the showFaceAuthFunction checks: lock types 6 and 8 return false.
     * The key must be non-null, because its lock type is read.
     */
    public static boolean showLockFaceAuthFunction(VirtualKey key) {
        MyApplication myApplication = MyApplication.getInstance();
        String localeLanguage = AppUtil.getLocaleLanguage(myApplication);
        if (!"zhCN".equals(localeLanguage)) return false;
        String appPackageName = AppUtil.getAppPackageName(myApplication);
        if (!"com.quavatec.android.client".equals(appPackageName) && !"com.tongtongsuo.app".equals(appPackageName)) {
            return false;
        }
        int lockType = key.getLockType();
        return lockType != 6 && lockType != 8;
    }

    /**
     * True only when the locale string is "zhCN" and the app package is one of the two listed
     * names; any other locale or package returns false.
     */
    public static boolean showFaceAuthFunction() {
        MyApplication myApplication = MyApplication.getInstance();
        String localeLanguage = AppUtil.getLocaleLanguage(myApplication);
        if (!"zhCN".equals(localeLanguage)) return false;
        String appPackageName = AppUtil.getAppPackageName(myApplication);
        if ("com.quavatec.android.client".equals(appPackageName) || "com.tongtongsuo.app".equals(appPackageName)) {
            return true;
        }
        return false;
    }

    //start activity
    public static void startFaceAuthActivity(Activity activity, VirtualKey key) {
        // Returns without starting anything if the calling activity is missing or already
        // finishing or destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Intent intent = new Intent(activity, OnlineFaceLivenessActivity.class);
        // The key travels under VirtualKey's class name as the extra name, so the face liveness
        // screen must read it with that same name.
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

}
