/*
 * Turns a lock key's feature value into a first-in, first-out queue of data-reading steps, and
 * provides one upload method per step that posts that step's data for the key's lock to the
 * server. The class supports this order: call setKey, then genOperationQueue, then take steps with
 * getOperationAndRemove until isFinish returns true, calling the matching upload method with each
 * step's data. Every upload reads the response body as a ServerError. On failure it shows the
 * server alert or a network error message, and it always ends by passing true or false to the
 * listener through callback.
 */
package com.quavatec.android.client.vm;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class UploadLogViewModel extends BaseViewModel {

    public ObservableArrayList<ExtendedBluetoothDevice> items = new ObservableArrayList<>();

    /**
     * Must be set through setKey before any upload method runs, because each upload reads
     * key.getLockId() with no null check.
     */
    private VirtualKey key;
    //memo queue of operations.
    public Queue<Operation> operationQueue = new LinkedList<>();

    public UploadLogViewModel(Application application) {
        super(application);
    }

    public void setKey(VirtualKey key) {
        this.key = key;
    }

    /**
     *
     * @return  true when no operation is left in the queue
     */
    public boolean isFinish() {
        return operationQueue.size() == 0;
    }


    /**
     *
     * @return  next operation, removed from the queue, or null if empty
     */
    public Operation getOperationAndRemove() {
        // poll returns null on an empty queue instead of throwing, so a caller can keep taking
        // steps until it gets null.
        return operationQueue.poll();
    }



    /**
     * gen oper queue
     */
    public void genOperationQueue() {
        // With no key the queue is left exactly as it was, and is not cleared.
        if (key != null) {
            // Clearing first means calling this again rebuilds the steps from scratch rather than
            // appending a second set.
            operationQueue.clear();

            // Steps run in the order they are added. For example, a feature value that supports
            // only index 0 and index 37 gives GET_PASSCODE_DATA, GET_FR_DATA, READ_OPERATE_LOG.
            if (FeatureValueUtil.isSupportFeature(key.getFeatureValue(), 0)) {
                operationQueue.add(Operation.GET_PASSCODE_DATA);
            }

            if (FeatureValueUtil.isSupportFeature(key.getFeatureValue(), 1)) {
                operationQueue.add(Operation.GET_IC_DATA);
            }

            // Either of the two indices queues a single GET_FR_DATA step; both together do not add
            // it twice.
            if (FeatureValueUtil.isSupportFeature(key.getFeatureValue(), 2) ||
                    FeatureValueUtil.isSupportFeature(key.getFeatureValue(), 37)) {
                operationQueue.add(Operation.GET_FR_DATA);
            }

            // Added unconditionally and last, so a key that supports none of the checked features
            // still gets one step, and isFinish is false right after generation.
            operationQueue.add(Operation.READ_OPERATE_LOG);
        }
    }
    /**
     * upload passcode data
     */
    public void uploadPasscode(String info, OnSuccessListener onSuccessListener) {
        // Success is judged by re-reading the raw body as a ServerError, not by the parsed object
        // t, so the result depends only on ServerError.isSuccess.
        ScienerApi.uploadPasscodeInfo(key.getLockId(), info).execute(new JsonCallback(RequestInfo.class) {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                // With OkHttp, body().string() consumes the response body, so it can be read only
                // once in this handler.
                ServerError error = GsonUtil.toObject(response.body().string(), ServerError.class);
                if (error.isSuccess()) {
                    callback(onSuccessListener, true);
                } else {
                    CommonUtils.showLongMessage(error.alert);
                    callback(onSuccessListener, false);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Runs the base class's error handling first, then shows the generic network
                // message; the listener always gets false here.
                super.onError(isFromCache, call, response, e);
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                callback(onSuccessListener, false);
            }
        });
    }

    /**
     * upload ic
     */
    public void uploadIC(String info, OnSuccessListener onSuccessListener) {
        // Same request and result pattern as uploadPasscode, sent through the IC upload endpoint.
        ScienerApi.uploadICInfo(key.getLockId(), info).execute(new JsonCallback(RequestInfo.class) {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                ServerError error = GsonUtil.toObject(response.body().string(), ServerError.class);
                if (error.isSuccess()) {
                    callback(onSuccessListener, true);
                } else {
                    CommonUtils.showLongMessage(error.alert);
                    callback(onSuccessListener, false);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                callback(onSuccessListener, false);
            }
        });
    }

    /**
     * upload fr
     */
    public void uploadFR(String info, OnSuccessListener onSuccessListener) {
        // Same request and result pattern as uploadPasscode, sent through the FR upload endpoint.
        ScienerApi.uploadFRInfo(key.getLockId(), info).execute(new JsonCallback(RequestInfo.class) {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                ServerError serverError = GsonUtil.toObject(response.body().string(), ServerError.class);
                if (serverError.isSuccess()) {
                    callback(onSuccessListener, true);
                } else {
                    CommonUtils.showLongMessage(serverError.alert);
                    callback(onSuccessListener, false);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                callback(onSuccessListener, false);
            }
        });
    }

    /**
     * upload lock records
     */
    public void uploadLockRecords(String records, OnSuccessListener onSuccessListener) {
        // Unlike the other uploads, this request also sends the current user id from the
        // application cache.
        ScienerApi.sendLockRecords(MyApplication.appCache.getUserId(), key.getLockId(), records)
                .execute(new JsonCallback(RequestInfo.class) {
                    @Override
                    public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                        ServerError serverError = GsonUtil.toObject(response.body().string(), ServerError.class);
                        if (serverError.isSuccess()) {
                            // Only this upload shows a success message before reporting true.
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            callback(onSuccessListener, true);
                        } else {
                            CommonUtils.showLongMessage(serverError.alert);
                            callback(onSuccessListener, false);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        callback(onSuccessListener, false);
                    }
                });
    }

    /**
     * A null listener is allowed and simply receives nothing. Every response and error branch
     * above calls this exactly once.
     */
    public void callback(OnSuccessListener onSuccessListener, boolean success) {
        if (onSuccessListener != null) {
            onSuccessListener.onSuccess(success);
        }
    }

    /**
     * Left empty: this model has nothing to load on its own.
     */
    @Override
    public void loadData(boolean loadMore) {

    }
}
