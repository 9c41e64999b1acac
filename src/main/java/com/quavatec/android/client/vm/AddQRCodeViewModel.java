/*
 * Creates a QR code on the server for the lock of a held virtual key, then asks the server for a
 * share link to it and builds the text to share. The caller sets the key, then calls addQRCode; a
 * 200 response leaves its body in qrCodeObj, which shareQRCode needs. shareQRCode then stores the
 * share object whose link getShareText appends. Each request reports once through the given
 * listener, with true only when the HTTP code is 200 and the body reports success, and it shows a
 * message on every outcome after a request is sent.
 */
package com.quavatec.android.client.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.QRCodeObj;
import com.quavatec.android.client.model.ShareQRCodeObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.netapiUtil.SuccessListenerUtil;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.ResGetUtils;
import com.ttlock.bl.sdk.entity.ValidityInfo;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddQRCodeViewModel extends BaseViewModel {

    /**
     * Set through setKey; addQRCode refuses to send while it is null and takes the lock id from
     * it.
     */
    private VirtualKey key;
    /**
     * Body of the last add response with HTTP code 200, stored even when it reports failure;
     * shareQRCode reads its QR code id and refuses while it is null.
     */
    private QRCodeObj qrCodeObj;
    /**
     * Body of the last share response with HTTP code 200; getShareText appends its link when it is
     * present.
     */
    private ShareQRCodeObj shareQRCodeObj;

    public AddQRCodeViewModel(Application application) {
        super(application);
    }

    @Override
    public void loadData(boolean isShow) {

    }

    /**
     * Returns the localized share message plus a newline, followed by the share link once
     * shareQRCode has stored a result; before that the text ends with the bare newline.
     */
    public String getShareText() {


        String shareText = ResGetUtils.getString(R.string.qr_code_share_text) + "\n";

        if (shareQRCodeObj != null) {
            shareText += shareQRCodeObj.getLink();
        }

        return shareText;

    }

    public VirtualKey getKey() {
        return key;
    }

    public void setKey(VirtualKey key) {
        this.key = key;
    }

    public void addQRCode(String name, ValidityInfo validityInfo, final OnSuccessListener listener) {

        // A missing network, key, name or validity fails at once with false and no message, so no
        // request is made.
        if (!NetworkUtil.isNetConnected() || key == null || TextUtils.isEmpty(name) || validityInfo == null) {
            SuccessListenerUtil.callback(listener, false);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("lockId", String.valueOf(key.getLockId()));
        map.put("name", name);
        map.put("type", String.valueOf(validityInfo.type));
        map.put("startDate", String.valueOf(validityInfo.startDate));
        map.put("endDate", String.valueOf(validityInfo.endDate));
        // The cyclic config is sent only when non-empty, so a validity without one omits the field
        // rather than sending an empty value.
        if (!TextUtils.isEmpty(validityInfo.cyclicConfig)) {
            map.put("cyclicConfig", validityInfo.cyclicConfig);
        }
        RetrofitAPIManager.provideClientApi().addQRCode(map)
                .enqueue(new Callback<QRCodeObj>() {
                    @Override
                    public void onResponse(@NonNull Call<QRCodeObj> call, @NonNull Response<QRCodeObj> response) {

                        // Any status other than 200, including other 2xx codes, is shown as a
                        // network error.
                        if (response.code() != 200) {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            SuccessListenerUtil.callback(listener, false);
                            return;
                        }

                        // Stored before the success check, so a parsed failure still replaces the
                        // QR code object that shareQRCode would use.
                        qrCodeObj = response.body();

                        if (!qrCodeObj.isSuccess()) {
                            CommonUtils.showLongMessage(qrCodeObj.alert);
                            SuccessListenerUtil.callback(listener, false);
                            return;
                        }

                        CommonUtils.showLongMessage(R.string.words_operator_success);

                        SuccessListenerUtil.callback(listener, true);
                    }

                    @Override
                    public void onFailure(@NonNull Call<QRCodeObj> call, @NonNull Throwable t) {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        SuccessListenerUtil.callback(listener, false);
                    }
                });
    }

    /**
     * Requests a share link for the QR code stored by the last addQRCode response, so it only
     * proceeds after that call has received a 200.
     */
    public void shareQRCode(final OnSuccessListener listener) {

        if (!NetworkUtil.isNetConnected() || qrCodeObj == null) {
            SuccessListenerUtil.callback(listener, false);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("qrCodeId", String.valueOf(qrCodeObj.getQrCodeId()));
        RetrofitAPIManager.provideClientApi().shareQRCode(map).enqueue(new Callback<ShareQRCodeObj>() {
            @Override
            public void onResponse(@NonNull Call<ShareQRCodeObj> call, @NonNull Response<ShareQRCodeObj> response) {

                if (response.code() != 200) {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    SuccessListenerUtil.callback(listener, false);
                    return;
                }

                // Stored before the success check, so getShareText reads this object even when the
                // server reported failure.
                shareQRCodeObj = response.body();

                if (!shareQRCodeObj.isSuccess()) {
                    CommonUtils.showLongMessage(shareQRCodeObj.alert);
                    SuccessListenerUtil.callback(listener, false);
                    return;
                }

                CommonUtils.showLongMessage(R.string.words_operator_success);
                SuccessListenerUtil.callback(listener, true);

            }

            @Override
            public void onFailure(@NonNull Call<ShareQRCodeObj> call, @NonNull Throwable t) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                SuccessListenerUtil.callback(listener, false);
            }
        });

    }


}
