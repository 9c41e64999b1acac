/*
 * Shows one rent bill, fetched from the server by its record id, and reacts to the outcome of
 * paying it. launch passes the key and the record id as extras; onCreate reads them, requests the
 * bill detail and registers with EventBus. A successful detail reply fills the data binding with
 * the bill and with paid and offline flags. A pay result arrives either as a PayRealResultObj
 * event or from the delayed query in resultTimeOutRunable. On success both paths show a message,
 * post a new Bill.ListBean event and finish. onDestroy cancels the transaction on the server while
 * payCount is non-zero.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityRentDetailBinding;
import com.quavatec.android.client.model.Bill;
import com.quavatec.android.client.model.BillDetail;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.pay.PayResultQueryUtils;
import com.quavatec.android.client.pay.model.PayOrderInfoObj;
import com.quavatec.android.client.pay.model.PayRealResultObj;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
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

public class RentDetailActivity extends BaseActivity {
    /**
     * Extra key shared by launch and init for the bill record id.
     */
    private static final String RECORD_ID="record_id";//列表id
    private ActivityRentDetailBinding binding;
    private VirtualKey mDoorkey;
    private boolean isPaid;
    private BillDetail billDetail;
    private int rentCollectRecordId;
    /**
     * Reset to 0 on a successful payment and when a cancel is sent. onDestroy only calls
     * cancelTransation while it is non-zero.
     */
    private int payCount;//当前支付次数
    public static final int PAY_MAX_COUNT=3;//最大支付次数
    private PayOrderInfoObj payOrderInfoObj;
    private boolean paySuccess;
    /**
     * Runs after the delay set in startPayResultCountDown and asks the server for the result of
     * the current transaction. It closes the progress dialog in every case, but only a successful
     * result is acted on; a failure shows no message.
     */
    private Runnable resultTimeOutRunable=new Runnable() {
        @Override
        public void run() {
            PayResultQueryUtils.getRealPayResult(payOrderInfoObj.getTransactionRecordId(), new PayResultQueryUtils.PayResultResponse() {
                @Override
                public void onPayResult(boolean success) {
                    pd.cancel();
                    if (success) {
                        payCount = 0;
                        CommonUtils.showLongMessage(R.string.pay_success);
                        EventBus.getDefault().post(new Bill.ListBean());
                        finish();
                    }
                }
            });
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayRealResultObj realResultObj){
        if (realResultObj==null||payOrderInfoObj==null)return;
        // Results for any other transaction are ignored, so only the current order's result can
        // close this screen.
        if (realResultObj.getTransactionRecordId()!=payOrderInfoObj.getTransactionRecordId())return;
        pd.cancel();
        paySuccess=true;
        // Removing the pending query stops resultTimeOutRunable from reporting the same payment a
        // second time.
        if (mHandler!=null)mHandler.removeCallbacks(resultTimeOutRunable);
        if (realResultObj.getErrorCode()==0){
            payCount=0;
            CommonUtils.showLongMessage(R.string.pay_success);
            EventBus.getDefault().post(new Bill.ListBean());
            finish();
        }else {
            CommonUtils.showLongMessage(R.string.pay_fail);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_rent_detail);
        init(getIntent());
        // Registration matches the unregister call at the end of onDestroy.
        EventBus.getDefault().register(this);
    }

    private void init(Intent intent) {
        mDoorkey= (VirtualKey) intent.getSerializableExtra("mDoorkey");
        // A missing extra gives record id 0, and that 0 is still sent to getBillDetail.
        rentCollectRecordId=intent.getIntExtra(RECORD_ID,0);
        initActionBar(R.string.words_rent_detail);
        getBillDetail();
    }

    /**
     * 启动界面
     * @param activity
     * @param mDoorkey
     */
    public static void launch(Activity activity,VirtualKey mDoorkey,int rentCollectRecordId){
        Intent intent=new Intent(activity,RentDetailActivity.class);
        intent.putExtra("mDoorkey",mDoorkey);
        intent.putExtra(RECORD_ID,rentCollectRecordId);
        activity.startActivity(intent);
    }

    /**
     *初始化界面
     */
    private void initView() {
        // Only status 1 counts as unpaid. For example, status 2 sets isPaid to true.
        if (!(billDetail.getStatus()==1)){
            isPaid=true;
        }else {
            isPaid=false;
        }
        // Only onlineRentFlag 1 is treated as online. Any other value, including 0, binds the
        // offline variant.
        if (billDetail.getOnlineRentFlag()==1){

            binding.setIsOffline(false);
        }else {

            binding.setIsOffline(true);
        }
        binding.setDetail(billDetail);
        binding.setIsPaid(isPaid);
    }

    /**
     *获取账单详情信息
     */
    private void getBillDetail() {
        // Without a network nothing is requested and no message is shown, so the screen stays
        // unbound.
        if(NetworkUtil.isNetConnected()){
            pd.show();
            ScienerApi.getBillDetail(rentCollectRecordId).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object c, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json=response.body().string().trim();
                    LogUtil.d("json:"+json,DBG);
                    // The whole body is parsed into BillDetail, whose errorCode and alert carry
                    // the server status. initView runs only for errorCode 0, so the binding is
                    // filled only from a successful reply.
                    billDetail=GsonUtil.toObject(json,BillDetail.class);
                    if (billDetail.errorCode==0) {
                        initView();
                    }else {
                        CommonUtils.showLongMessage(billDetail.alert);
                    }
                }
                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.words_checknetwork);
                }
            });
        }

    }

    public void onClick(View view){
    }

    /**
     *取消交易
     */
    private void cancelTransation() {
        // payCount is cleared before the request, so a later onDestroy does not send a second
        // cancel. Only a non-zero server errorCode shows its alert; success is silent.
        if (NetworkUtil.isNetConnected()){
            payCount=0;
            pd.show();
            ScienerApi.cancelTransaction(payOrderInfoObj.getTransactionRecordId()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object c, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json=response.body().string().trim();
                    Error error=GsonUtil.toObject(json,Error.class);
                    if (error.errorCode!=0){
                        CommonUtils.showLongMessage(error.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

    /**
     * 正式支付一段事件如果没有回调则取查询
     */
    private void startPayResultCountDown() {
        initHandler();
        // 3*2000 gives a 6000 ms wait before the result is queried. A matching event arriving
        // first removes this callback.
        mHandler.postDelayed(resultTimeOutRunable,3*2000);
    }


    @Override
    protected void onDestroy() {
        // The cancel is sent before super.onDestroy, and unregistering from EventBus comes last.
        if (payCount!=0)cancelTransation();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
