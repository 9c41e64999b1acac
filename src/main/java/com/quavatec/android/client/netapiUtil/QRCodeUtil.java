/*
 * Wraps the server calls for sharing, renaming and deleting QR codes, and builds the share text.
 * Each networked call checks connectivity first and reports through SuccessListenerUtil, so
 * results reach the listener on the main thread. Offline, the listener gets false or null at once
 * with no toast. Otherwise a toast goes with every outcome: success gives true or the share
 * object, and failure gives false or null.
 */
package com.quavatec.android.client.netapiUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.ShareQRCodeObj;
import com.quavatec.android.client.myinterface.OnResultListener;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.ResGetUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 二维码操作，运营修改名称，删除， 分享
 *
 */

public class QRCodeUtil {

    /**
     * Delivers the ShareQRCodeObj only when the reply is 200 and marked successful. Every other
     * path, including no network, delivers null, so callers must handle a null result.
     */
    public static void shareQRCode(int qrCodeId, OnResultListener<ShareQRCodeObj> onResultListener) {

        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onResultListener, null);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("qrCodeId", String.valueOf(qrCodeId));
        RetrofitAPIManager.provideClientApi()
                .shareQRCode(map)
                .enqueue(new Callback<ShareQRCodeObj>() {
                    @Override
                    public void onResponse(Call<ShareQRCodeObj> call, Response<ShareQRCodeObj> response) {
                        if (response.code() == 200) {
                            ShareQRCodeObj shareQRCodeObj = response.body();
                            // A rejected request shows the server's alert text instead of the
                            // generic error.
                            if (!shareQRCodeObj.isSuccess()) {
                                CommonUtils.showLongMessage(shareQRCodeObj.alert);
                                SuccessListenerUtil.callback(onResultListener, null);
                            } else {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                SuccessListenerUtil.callback(onResultListener, shareQRCodeObj);
                            }
                        } else {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            SuccessListenerUtil.callback(onResultListener, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ShareQRCodeObj> call, Throwable t) {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        SuccessListenerUtil.callback(onResultListener, null);
                    }
                });
    }

    /**
     * Builds the two-field map and delegates to updateQRCode. The name is not checked here and is
     * sent as given.
     */
    public static void updateQRCodeName(int qrCodeId, String name, OnSuccessListener onSuccessListener) {
        Map<String, String> map = new HashMap<>();
        map.put("qrCodeId", String.valueOf(qrCodeId));
        map.put("name", name);
        updateQRCode(map, onSuccessListener);
    }

    /**
     * 修改二维码信息
     *
     * @param map 二维码信息，如二维码id、名字
     */
    public static void updateQRCode(Map<String, String> map, OnSuccessListener onSuccessListener) {
        // Checked before the request, so an offline call reports false right away with no toast.
        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onSuccessListener, false);
            return;
        }
        // The map is sent as given, so the caller chooses which fields change. Only a 200 reply
        // with isSuccess counts as success.
        RetrofitAPIManager.provideClientApi()
                .updateQRCode(map)
                .enqueue(new Callback<ServerError>() {
                    @Override
                    public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                        if (response.code() == 200) {
                            ServerError qrCodeServerError = response.body();
                            if (!qrCodeServerError.isSuccess()) {
                                CommonUtils.showLongMessage(qrCodeServerError.alert);
                                SuccessListenerUtil.callback(onSuccessListener, false);
                            } else {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                SuccessListenerUtil.callback(onSuccessListener, true);
                            }
                        } else {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            SuccessListenerUtil.callback(onSuccessListener, false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerError> call, Throwable t) {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        SuccessListenerUtil.callback(onSuccessListener, false);
                    }
                });
    }

    /**
     * 删除二维码
     *
     * @param qrCodeId 二维码id
     */
    public static void deleteQRCode(int qrCodeId, OnSuccessListener onSuccessListener) {
        // The same offline rule as updateQRCode applies. The id is sent as its decimal string
        // under qrCodeId.
        if (!NetworkUtil.isNetConnected()) {
            SuccessListenerUtil.callback(onSuccessListener, false);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("qrCodeId", String.valueOf(qrCodeId));

        RetrofitAPIManager.provideClientApi()
                .deleteQRCode(map)
                .enqueue(new Callback<ServerError>() {
                    @Override
                    public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                        // Outcome handling matches updateQRCode: the success toast and true come
                        // only for a 200 reply with isSuccess.
                        if (response.code() == 200) {
                            ServerError qrCodeServerError = response.body();
                            if (!qrCodeServerError.isSuccess()) {
                                CommonUtils.showLongMessage(qrCodeServerError.alert);
                                SuccessListenerUtil.callback(onSuccessListener, false);
                            } else {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                SuccessListenerUtil.callback(onSuccessListener, true);
                            }
                        } else {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            SuccessListenerUtil.callback(onSuccessListener, false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerError> call, Throwable t) {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        SuccessListenerUtil.callback(onSuccessListener, false);
                    }
                });
    }

    /**
     * Puts the localized share text and the link on separate lines, giving text + "\n" + link. A
     * null object yields just the text followed by a newline.
     */
    public static String getShareText(ShareQRCodeObj shareQRCodeObj) {
        String message = ResGetUtils.getString(R.string.qr_code_share_text) + "\n";
        if (shareQRCodeObj != null) {
            message = message + shareQRCodeObj.getLink();
        }
        return message;
    }
}
