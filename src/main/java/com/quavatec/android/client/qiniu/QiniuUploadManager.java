/*
 * Uploads files or byte arrays to Qiniu cloud storage through one shared, preconfigured
 * UploadManager, and fetches the upload token from the app's server first. A token request returns
 * an UploadObj holding an error code, an alert message, a target directory and the token itself.
 * getTokenAndUpload chains the two steps, while callApiGetUploadToken plus upload(UploadObj, ...)
 * lets a caller fetch a token once and then upload separately. Success is reported as a public URL
 * built from a fixed base address and the object key. Every key comes from getKey.
 */
package com.quavatec.android.client.qiniu;

import androidx.annotation.Nullable;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.qiniu.model.UploadObj;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class QiniuUploadManager {

    public static final String IMG_TYPE_REPAIR = "1";
    public static final String IMG_TYPE_PORTRAIT ="2";
    UploadManager mUploadManager;

    /**
     * Holder idiom: the JVM creates the instance lazily and thread-safely on the first getInstance
     * call.
     */
    static class SingletonHolder {
        static final QiniuUploadManager instance = new QiniuUploadManager();
    }

    public static QiniuUploadManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The response timeout of 60 is passed to the Qiniu builder unchanged, and every upload goes
     * to the fixed zone0 region.
     */
    QiniuUploadManager() {
        Configuration config = new Configuration.Builder()
                .responseTimeout(60)  //超时
                .zone(FixedZone.zone0)
                .build();
        // 重用uploadManager。
        mUploadManager = new UploadManager(config);
    }

    public void upload(String filePath, String key, String token, UpCompletionHandler completionHandler) {
        this.upload(filePath, key, token, completionHandler, null);
    }

    /**
     * Passes the progress handler through UploadOptions and leaves the other option slots null or
     * false; a null handler means no progress callbacks.
     */
    public void upload(String filePath, String key, String token, UpCompletionHandler completionHandler, UpProgressHandler upProgressHandler) {
        mUploadManager.put(filePath, key, token, completionHandler, new UploadOptions(null, null,
                false, upProgressHandler, null));
    }

    public void upload(byte[] data, String key, String token, UpCompletionHandler completionHandler) {
        this.upload(data, key, token, completionHandler, null);
    }

    public void upload(byte[] data, String key, String token, UpCompletionHandler completionHandler, UpProgressHandler progressHandler) {
        mUploadManager.put(data, key, token, completionHandler,
                new UploadOptions(null, null, false, progressHandler, null));
    }

    /**
     * The listener gets the parsed UploadObj even when errorCode is nonzero, after the alert has
     * been shown, so callers must check errorCode themselves.
     */
    public void callApiGetUploadToken(String type, GetTokenListener getTokenListener) {
        ScienerApi.getUpToken(type).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                UploadObj uploadObj = GsonUtil.toObject(response.body().string().trim(), UploadObj.class);
                if (uploadObj.errorCode != 0) {
                    CommonUtils.showLongMessage(uploadObj.alert);
                }
                if (getTokenListener != null) {
                    getTokenListener.onGetToken(uploadObj);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if (getTokenListener != null) {
                    getTokenListener.onGetTokenNetworkFail(e);
                }
            }
        });
    }

    /**
     * A token with errorCode 0 starts the file upload. Any other code calls uploadFail with the
     * server alert. In both cases onGetToken fires afterwards.
     */
    public void getTokenAndUpload(String type, String filePath, UpLoadListener upLoadListener) {
        ScienerApi.getUpToken(type).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                UploadObj uploadObj = GsonUtil.toObject(response.body().string().trim(), UploadObj.class);
                if (uploadObj.errorCode == 0) {
                    String key = getKey(uploadObj.getDir() + File.separator);
                    // The lambda parameter k is the stored key, and it becomes the path part of
                    // the returned URL.
                    QiniuUploadManager.getInstance().upload(filePath, key, uploadObj.getUpToken(), (k, info, response1) -> {
                        if (info.isOK()) {
                            String url = String.format("%s/%s", "http://uploads.example", k);
                            if (upLoadListener != null) {
                                // Width and height are always sent as 0 here; no image size is
                                // read.
                                upLoadListener.uploadSuccess(url, 0, 0);
                            }
                        } else {
                            if (upLoadListener != null) {
                                upLoadListener.uploadFail(info.error);
                            }
                        }
                    }, (s, v) -> LogUtil.d("v:" + v));
                } else {
                    if (upLoadListener != null) {
                        upLoadListener.uploadFail(uploadObj.alert);
                    }
                }
                if (upLoadListener != null) {
                    upLoadListener.onGetToken(uploadObj);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if (upLoadListener != null) {
                    upLoadListener.onGetTokenNetworkFail(e);
                }
            }
        });
    }

    /**
     * Uses a token fetched earlier, so no server request is made; a fresh key is built from the
     * object's directory.
     */
    public void upload(UploadObj object, String filePath, FileUploadListener listener, UpProgressHandler progressHandler) {
        this.upload(filePath, getKey(object.getDir() + File.separator), object.getUpToken(), (k, info, response1) -> {
            if (info.isOK()) {
                String url = String.format("%s/%s", "http://uploads.example", k);
                if (listener != null) {
                    listener.uploadSuccess(url, 0, 0);
                }
            } else {
                if (listener != null) {
                    listener.uploadFail(info.error);
                }
            }
        }, progressHandler);
    }

    /**
     * The key is directory plus separator, then user id, then the current millis, then ".jpg". For
     * example, "a/" with user "7" at 1000 gives "a/71000.jpg". The extension is always jpg
     * whatever the file holds.
     */
    private String getKey(String resClassfiyStore) {
        return String.format("%s%s%s.%s", resClassfiyStore, MyApplication.appCache.getUserId(),
                String.valueOf(System.currentTimeMillis()), "jpg");
    }

    public interface GetTokenListener {
        void onGetToken(UploadObj uploadObj);

        void onGetTokenNetworkFail(Exception e);
    }

    /**
     * Extends GetTokenListener so a single listener can follow both the token step and the upload
     * step of getTokenAndUpload.
     */
    public interface UpLoadListener extends GetTokenListener {
        void uploadSuccess(String fileUrl, int width, int height);

        void uploadFail(String errorMsg);
    }

    /**
     * Used when the token was fetched beforehand, so there are no token callbacks.
     */
    public interface FileUploadListener {
        void uploadSuccess(String fileUrl, int width, int height);

        void uploadFail(String errorMsg);
    }
}
