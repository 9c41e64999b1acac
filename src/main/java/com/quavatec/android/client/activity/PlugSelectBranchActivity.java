/*
 * Lets the user pick a branch for an apartment account and then transfers the plugs in a
 * TransferGatewayObj to it. launch packs the Branch list, transfer and receiver account into the
 * intent. init unpacks them, binds the Branch to the layout and hands it to BranchAdapter, whose
 * status callback enables the next button. Next calls transferConfirm, which stores the confirmed
 * user and shows a confirmation dialog; confirming runs transferAction, which either calls
 * transferGateway directly or opens verification and relies on a VerificationSuccesssEvent to call
 * it later. transferGateway sends the stored user's uid, branch.selBranchId and the plug ids, so
 * it needs a successful transferConfirm first.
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
import com.quavatec.android.client.eventmodel.VerificationSuccesssEvent;
import com.quavatec.android.client.model.Branch;
import com.quavatec.android.client.model.TransferGatewayObj;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.netapiUtil.OperationVerificationUtil;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;
import com.quavatec.android.client.widgets.dialog.TransferDialog;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class PlugSelectBranchActivity extends BaseActivity implements BranchAdapter.OnStatusChangedListener {
    private TransferGatewayObj transfer;
    private ActivitySelectBranchBinding binding;
    private String receiverAccount;
    /**
     * Intent key shared by launch and init for the apartment account typed on the previous screen.
     */
    private static final String RECEIVER_ACCOUNT = "receiver_account";
    /**
     * Set by a successful transferConfirm; transferGateway reads its uid.
     */
    private User user;
    /**
     * The same Branch object is bound to the layout and given to the adapter; transferGateway
     * reads its selBranchId.
     */
    private Branch branch;
    private BranchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_branch);
        registerEventBus();
        init(getIntent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VerificationSuccesssEvent event) {
        // Every VerificationSuccesssEvent received while registered starts transferGateway with no
        // flag check, so the user field must already be set by then.
        transferGateway();
    }

    private void init(Intent intent) {
        branch = (Branch) intent.getSerializableExtra(Branch.class.getName());
        transfer = intent.getParcelableExtra(TransferGatewayObj.class.getName());
        receiverAccount = intent.getStringExtra(RECEIVER_ACCOUNT);
        initActionBar(R.string.words_select_branch);
        binding.setBranch(branch);
        // This activity is also the adapter's OnStatusChangedListener, so selection changes reach
        // onStatusChanged.
        adapter = new BranchAdapter(this, branch, this);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
    }

    public static void launch(Activity activity, Branch branch, TransferGatewayObj transfer, String receiverAccount) {
        final Intent intent = new Intent(activity, PlugSelectBranchActivity.class);
        intent.putExtra(Branch.class.getName(), branch);
        intent.putExtra(RECEIVER_ACCOUNT, receiverAccount);
        intent.putExtra(TransferGatewayObj.class.getName(), transfer);
        activity.startActivity(intent);
    }

    /**
     * Any click routed here starts transferConfirm, whichever view sent it.
     */
    public void onClick(View view) {
        transferConfirm();
    }

    private void transferGateway() {
        if (NetworkUtil.isNetConnected()) {
            showLoadingDialog();
            // Sends the confirmed receiver's uid, the branch id held in branch.selBranchId and the
            // plug ids from transfer.
            ScienerApi.PlugTransferToApartment(user.uid, branch.selBranchId, transfer.getPlugIdList())
                    .execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                            pd.cancel();
                            User user = GsonUtil.toObject(response.body().string().trim(), User.class);
                            if (user.errorCode == 0) {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                start_activity(SystemSettingActivity.class);
                            } else {
                                CommonUtils.showLongMessage(user.alert);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                            super.onError(isFromCache, call, response, exception);
                            pd.cancel();
                            // An HTTP 504 or an exception whose text contains timeout shows the
                            // time-out message; other failures show the generic network error.
                            if ((response != null && response.code() == 504) || (exception != null && exception.toString().contains("timeout"))) {
                                CommonUtils.showLongMessage(R.string.common_time_out);
                            } else {
                                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            }
                        }
                    });
        }
    }

    private void transferAction() {
        // When verification is needed the transfer waits for onEventMainThread; otherwise it runs
        // at once.
        if (OperationVerificationUtil.isNeedVerify()) {
            OperationVerificationUtil.toVerActivity(this);
        } else {
            transferGateway();
        }
    }

    private void transferDialog(final User user) {
        final TransferDialog transferDialog = new TransferDialog(this);
        transferDialog.show();
        transferDialog.setDialogTitle(R.string.transfer_confirm);
        transferDialog.setData(transfer.checkedNum, user, true, true);
        transferDialog.setPositiveClickListener(new TransferDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String data) {
                // The dialog is closed before transferAction starts verification or the transfer.
                transferDialog.cancel();
                transferAction();
            }
        });
    }

    private void transferConfirm() {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            // Passes the receiver account from the intent with 4 as the second argument, where the
            // receiver screen passes 3.
            ScienerApi.transferPlugConfirm(receiverAccount, 4)
                    .execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                            pd.cancel();
                            String u = response.body().string().trim();
                            // Kept in the field because transferGateway later reads user.uid.
                            user = GsonUtil.toObject(u, User.class);
                            if (user.errorCode == 0) {
                                transferDialog(user);
                            } else {
                                CommonUtils.showLongMessage(user.alert);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                            super.onError(isFromCache, call, response, exception);
                            pd.cancel();
                            if ((response != null && response.code() == 504) || (exception != null && exception.toString().contains("timeout"))) {
                                CommonUtils.showLongMessage(R.string.common_time_out);
                            } else {
                                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            }
                        }
                    });
        }
    }

    @Override
    public void onStatusChanged(boolean enabled) {
        // The adapter's enabled flag directly drives the next button.
        binding.next.setEnabled(enabled);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in onCreate.
        unregisterEventBus();
    }

}
