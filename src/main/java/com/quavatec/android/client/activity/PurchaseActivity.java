/*
 * Lets the user buy a package. The view model fills a two-column grid, and selecting a package
 * opens a bottom payment window. Choosing an option there creates a recharge order and passes its
 * order string to AlipayUtils. The outcome can come from two sources, in either order: a
 * PayRealResultObj posted on EventBus for the same transaction, or the payment callback. If the
 * payment callback reports success before any pushed result has arrived, the code waits six
 * seconds and then queries the result. payOrderInfoObj and paySuccess are the state these paths
 * share; success posts FaceAuthPaySuccessEvent and shows a dialog that closes the screen.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.popwindow.PayWayChooseWindow;
import com.quavatec.android.client.databinding.ActivityPurchaseBinding;
import com.quavatec.android.client.databinding.ItemPurchaseBinding;
import com.quavatec.android.client.eventmodel.FaceAuthPaySuccessEvent;
import com.quavatec.android.client.model.PurchasePackageObj;
import com.quavatec.android.client.netapiUtil.FaceAuthUtil;
import com.quavatec.android.client.pay.AlipayUtils;
import com.quavatec.android.client.pay.PayResultQueryUtils;
import com.quavatec.android.client.pay.model.PayOrderInfoObj;
import com.quavatec.android.client.pay.model.PayRealResultObj;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.vm.PurchaseViewModel;
import com.ttlock.bl.sdk.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买人脸识别次数
 */
public class PurchaseActivity extends BaseActivity {

    private ActivityPurchaseBinding binding;
    private PurchaseViewModel viewModel;
    private CommomRvAdapter<PurchasePackageObj>adapter;
    private PayWayChooseWindow mWindow;

    private PayOrderInfoObj payOrderInfoObj;
    /**
     * Set to true when the pushed result for the current order arrives, whatever its error code,
     * and reset to false each time a new order is created.
     */
    private boolean paySuccess;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayRealResultObj realResultObj) {
        LogUtil.d("realResultObj:" + realResultObj);
        // Events for any other transaction are ignored. A match removes the pending timeout query
        // so that it does not report the same order a second time.
        if (realResultObj != null && realResultObj.getTransactionRecordId() == payOrderInfoObj.getTransactionRecordId()) {
            dismissLoadingDialog();
            paySuccess = true;
            if (mHandler != null) {
                mHandler.removeCallbacks(resultTimeOutRunable);
            }
            if (realResultObj.getErrorCode() == 0) {
                doPaySuccess();
            }else {
                showPayFailedDialog();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    private void init(Intent intent) {
        binding= DataBindingUtil.setContentView(this,R.layout.activity_purchase);
        EventBus.getDefault().register(this);
        initActionBar(R.string.purchase_face_auth_count);
        viewModel = obtainViewModel(PurchaseViewModel.class);
        initRv();
        getPackageList();
    }

    private void initRv() {
        binding.setViewModel(viewModel);
        binding.rvContent.setLayoutManager(new GridLayoutManager(this,2));
        adapter=new CommomRvAdapter<PurchasePackageObj>(viewModel.items,R.layout.item_purchase) {
            @Override
            public void onBind(CommomViewHolder holder, PurchasePackageObj itemData, int position) {
                ItemPurchaseBinding itemBinding=(ItemPurchaseBinding)holder.getItemBinding();
                itemBinding.setData(itemData);
                // The background follows each item's checked flag, which is why a click redraws
                // the whole list with notifyDataSetChanged.
                itemBinding.getRoot().setBackgroundResource(itemData.isChecked()?R.drawable.bg_package_checked:R.drawable.bg_package_unchecked);
                itemBinding.getRoot().setOnClickListener((view) -> {
                    viewModel.setNewCheckedItem(itemData);
                    notifyDataSetChanged();
                    showPayWindow();
                });
                itemBinding.executePendingBindings();
            }
        };
        binding.rvContent.setAdapter(adapter);
    }

    private void getPackageList() {
        showLoadingDialog();
        viewModel.getFacePackageList((success)->{
            dismissLoadingDialog();
            if(success){
                // After a successful load, the payment window opens at once with whichever item
                // the view model currently reports as checked.
                showPayWindow();
            }
        });
    }

    private void showPayWindow() {
        // The window is built once and reused; each call only refreshes the fee and shows the
        // window at the bottom if it is not already visible.
        if(mWindow==null){
            mWindow = new PayWayChooseWindow(this, new PayWayChooseWindow.onPayWayChooseResult() {
                @Override
                public void onSelectPayWay(int payWay) {
                    // The payWay argument is not read here. A null order from the recharge call
                    // ends the flow with no message.
                    FaceAuthUtil.faceAuthRecharge(viewModel.getCheckedItem(), (obj)->{
                        if(obj!=null){
                            PurchaseActivity.this.payOrderInfoObj=obj;
                            paySuccess = false;
                            AlipayUtils.callAlipay(PurchaseActivity.this, obj.getAlipayOrderString(), (success)->{
                                // If the payment succeeds and no pushed result has arrived yet,
                                // the six-second query starts; if the result already arrived,
                                // success is reported directly. A payment failure cancels the
                                // order and shows the failure dialog.
                                if(success){
                                    if(!paySuccess){
                                        startPayResultCountDown();
                                    }else {
                                        doPaySuccess();
                                    }
                                }else {
                                    doPayFailed();
                                }
                            });
                        }
                    });
                }
            });
        }
        mWindow.updateFee(viewModel.getTotalFee());
        if (!mWindow.isShowing()) {
            mWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
    }

    private void doPaySuccess() {
        dismissLoadingDialog();
        showPaySuccessDialog();
        EventBus.getDefault().post(new FaceAuthPaySuccessEvent());
    }

    private void doPayFailed() {
        dismissLoadingDialog();
        cancelTransation();
        showPayFailedDialog();
    }

    private void cancelTransation() {
        // Cancels the order created by faceAuthRecharge; the result of the cancel call is ignored.
        FaceAuthUtil.cancelOrder(payOrderInfoObj.getTransactionRecordId(),(success)->{
        });
    }

    /**
     * 支付结果没有马上返回成功  需启动一个6秒的定时，主动去查询支付结果
     */
    private void startPayResultCountDown() {
        // The Handler is created once and then reused, so the event handler can remove the same
        // pending runnable from it.
        if(mHandler==null){
            mHandler = new Handler();
        }
        mHandler.postDelayed(resultTimeOutRunable, 6000);
    }

    private Runnable resultTimeOutRunable =new Runnable() {
        @Override
        public void run() {
            // Only a successful query reports success; a failed query just closes the loading
            // dialog and shows nothing.
            PayResultQueryUtils.getRealPayResult(payOrderInfoObj.getTransactionRecordId(), new PayResultQueryUtils.PayResultResponse() {
                @Override
                public void onPayResult(boolean isSuccess) {
                    dismissLoadingDialog();
                    if (isSuccess) {
                        doPaySuccess();
                    }
                }
            });
        }
    };


    private void showPaySuccessDialog() {
        // Confirming the success dialog finishes the screen; the failure dialog has no callback,
        // so the user stays on the screen to choose again.
        DialogUtils.showSingleIconAlertDialog(this,R.string.icon_circle_checked,R.color.purchase_success,R.string.purchase_success,()->{
            finish();
        });
    }

    private void showPayFailedDialog() {
        DialogUtils.showSingleIconAlertDialog(this,R.string.icon_cancel,R.color.purchase_failed,R.string.purchase_failed,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);
    }
}
