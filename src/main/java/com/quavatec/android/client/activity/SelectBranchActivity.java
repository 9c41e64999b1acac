/*
 * Transfers the checked locks to a branch the user picks. BranchAdapter reports selection changes
 * through onStatusChanged, which enables the next button. Clicking runs transferConfirm, which
 * checks the receiver account with the server and stores the returned user before showing a
 * confirmation dialog. Confirming either opens the verification screen, whose success event
 * arrives on EventBus and calls transferLock, or calls transferLock directly. transferLock reads
 * the user stored by transferConfirm, so it must run after a successful confirm; on success it
 * posts a key-list refresh and opens the system settings screen.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.BranchAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivitySelectBranchBinding;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.eventmodel.VerificationSuccesssEvent;
import com.quavatec.android.client.model.Branch;
import com.quavatec.android.client.model.TransferLockModel;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.netapiUtil.OperationVerificationUtil;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;
import com.quavatec.android.client.widgets.dialog.TransferDialog;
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

public class SelectBranchActivity extends BaseActivity implements BranchAdapter.OnStatusChangedListener {
    private ActivitySelectBranchBinding binding;
    /**
     * Branch data shown by the layout and also handed to the adapter; its selBranchId is the
     * transfer target.
     */
    private Branch branch;
    private BranchAdapter adapter;
    /**
     * Holds the lock ids to move and the checked count shown in the dialog.
     */
    private TransferLockModel transfer;
    private String receiverAccount;
    /**
     * Receiver returned by transferConfirm; transferLock reads its uid.
     */
    private User user;
    /**
     * Intent extra key used by both launch and init for the receiver account.
     */
    private static final String RECEIVER_ACCOUNT="receiver_account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_branch);
        // Registered before init so the verification success event can reach onEventMainThread; it
        // is unregistered in onDestroy.
        registerEventBus();
        init(getIntent());
    }


    private void init(Intent intent) {
        branch = (Branch) intent.getSerializableExtra(Branch.class.getName());
        transfer = (TransferLockModel) intent.getSerializableExtra(TransferLockModel.class.getName());
        receiverAccount = intent.getStringExtra(RECEIVER_ACCOUNT);
        initActionBar(R.string.words_select_branch);
        binding.setBranch(branch);

        adapter = new BranchAdapter(this,branch,this);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new RecycleViewDivider(mContext,0));
    }

    /**
     * Runs on the main thread after verification succeeds and continues the transfer from where
     * the confirm dialog left off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VerificationSuccesssEvent event) {
        transferLock();
    }

    public static void launch(Activity activity,Branch branch,TransferLockModel transfer,String receiverAccount) {
        Intent intent = new Intent(activity, SelectBranchActivity.class);
        intent.putExtra(Branch.class.getName(),branch);
        intent.putExtra(RECEIVER_ACCOUNT,receiverAccount);
        intent.putExtra(TransferLockModel.class.getName(),transfer);
        activity.startActivity(intent);
    }

    /**
     * Any click handled here starts the confirmation step; the view is only logged.
     */
    public void onClick(View view) {
        LogUtil.d("view:" + view, DBG);
        transferConfirm();
    }

    /**
     * When verification is needed, the transfer resumes later from the EventBus event instead of
     * here.
     */
    private void transferAction() {
        if (OperationVerificationUtil.isNeedVerify()) {
            OperationVerificationUtil.toVerActivity(SelectBranchActivity.this);
        } else {
            transferLock();
        }
    }

    private void transferLock() {
        if (NetworkUtil.isNetConnected()) {
            showLoadingDialog();

            // Sends the receiver's uid, the chosen branch id and the lock id list; the reply is
            // parsed as a User only to read errorCode and alert.
            ScienerApi.transferToApartment(user.uid,branch.selBranchId,transfer.getLockIdList()).
                    execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                            pd.cancel();
                            String str = response.body().string().trim();
                            User eizuUser = GsonUtil.toObject(str, User.class);
                            if (eizuUser.errorCode == 0) {
                                synData();
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                start_activity(SystemSettingActivity.class);
                            } else {
                                CommonUtils.showLongMessage(eizuUser.alert);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(isFromCache, call, response, e);
                            pd.cancel();
                            // A 504 reply, or an exception whose text contains timeout, shows the
                            // timeout message; anything else, such as a 500 reply, shows the
                            // generic network error.
                            if ((response != null && response.code() == 504)
                                    || (e != null && e.toString().contains("timeout"))) {
                                CommonUtils.showLongMessage(R.string.common_time_out);
                            } else {
                                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            }
                        }
                    });
        }
    }

    private void transferDialog(User user) {
        final TransferDialog dialog =new TransferDialog(this);
        dialog.show();
        dialog.setDialogTitle(R.string.transfer_confirm);
        dialog.setData(transfer.checkedNum,user,true,false);
        dialog.setPositiveClickListener(new TransferDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String value) {
                // Confirming closes the dialog and moves on to verification or the transfer.
                dialog.cancel();
                transferAction();
            }
        });

    }

    private void transferConfirm() {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            // Looks up receiverAccount with the server. A zero errorCode stores the user and opens
            // the confirmation dialog; otherwise the server's alert is shown.
            ScienerApi.transferLockConfirm(receiverAccount,2).
                    execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                            pd.cancel();
                            String str = response.body().string().trim();
                            user = GsonUtil.toObject(str, User.class);
                            if (user.errorCode == 0) {
                                transferDialog(user);
                            } else {
                                CommonUtils.showLongMessage(user.alert);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(isFromCache, call, response, e);
                            pd.cancel();
                            if ((response != null && response.code() == 504)
                                    || (e != null && e.toString().contains("timeout"))) {
                                CommonUtils.showLongMessage(R.string.common_time_out);
                            } else {
                                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            }
                        }
                    });
        }
    }


    @Override
    public void onStatusChanged(boolean status) {
        // The next button follows the adapter's reported status, so it stays enabled only while
        // the adapter last reported true.
        binding.next.setEnabled(status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * Tells key-list subscribers to reload after the locks have moved.
     */
    private void synData() {
        MyEvent event = new MyEvent();
        event.setOperator(EventOperator.REFRESH_MAIN_KEYLIST);
        event.setSuccess(true);
        EventBus.getDefault().post(event);
    }
}
