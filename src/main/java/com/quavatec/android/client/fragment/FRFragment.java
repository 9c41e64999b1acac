/*
 * Shows the fingerprint record that the server holds for one lock, and lets the user either add
 * that fingerprint to the lock or write a changed validity period to it over Bluetooth. The lock
 * key comes in through the arguments, and each resume fetches the record again through getFR. The
 * record's status decides which of three panels is visible and what its button does. A validity
 * write is queued in the shared bleSession and started by connecting to the lock. The result comes
 * back as a MyEvent, and on success updateFR reports the change to the server, then calls getFR to
 * refresh the screen. The inherited fields opStatus, pd, operation, mContext and mReceiver carry
 * state between these steps.
 */
package com.quavatec.android.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.AddFRActivity;
import com.quavatec.android.client.activity.ApartRepairActivity;
import com.quavatec.android.client.databinding.FragmentFrBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FRFragment extends BaseFragment {
    /**
     * Created in onCreateView; the getFR callbacks write to its views and to its root.
     */
    private FragmentFrBinding binding;
    /**
     * Holds the last record getFR received, or null; updateFR and modifyByBle read its ids, number
     * and dates.
     */
    private FRInfo frInfo;

    /**
     * Stores the key under "mDoorkey", which is the same string onCreate uses to read it back.
     */
    public static FRFragment newInstance(VirtualKey key) {
        FRFragment fragment = new FRFragment();
        Bundle args = new Bundle();
        args.putSerializable("mDoorkey", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDoorkey = (VirtualKey) getArguments().getSerializable("mDoorkey");
            // Registration happens only when arguments are present, so this fragment gets
            // Bluetooth result events and broadcasts only once it has a key.
            EventBus.getDefault().register(this);
            getActivity().registerReceiver(mReceiver,getIntentFilter());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fr, container, false);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        // Drops events unless the fragment is attached and ApartRepairActivity is the top
        // activity, so events meant for another screen do nothing here.
        if (getActivity() == null || !(MyApplication.getInstance().getTopActivity() instanceof ApartRepairActivity))
            return;
        EventOperator operator = event.getOperator();
        if (event.isSuccess()) {
            switch (operator) {
                // Only a successful MODIFy_FR_PERIOD is acted on: it sets opStatus to 1 and
                // reports the new period to the server.
                case MODIFy_FR_PERIOD:
                    opStatus = 1;
                    updateFR();
                    break;
            }
        } else {
            // Any failed event, whatever its operator, closes the dialog and resets opStatus to 0.
            pd.cancel();
            opStatus = 0;
            CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from AddFRActivity shows the server's updated state.
        initView();
    }

    @Override
    protected void initView() {
        getFR();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sends the lock id, fingerprintId and fingerprintNumber to the server. On errorCode 0 it
     * leaves the loading dialog open, because the getFR call that follows closes it.
     */
    public void updateFR() {
        if (mDoorkey != null && NetworkUtil.isNetConnected()) {
            Call<ServerError> call = RetrofitAPIManager.provideClientApi().addOrUpdateFingerprint(mDoorkey.getLockId(), frInfo.fingerprintId, frInfo.fingerprintNumber);
            showLoadingDialog();
            call.enqueue(new Callback<ServerError>() {
                @Override
                public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                    LogUtil.d("response:" + response);
                    // HTTP 200 with errorCode 0 counts as success. HTTP 200 with any other
                    // errorCode shows the server's alert text instead.
                    if (response.code() == 200) {
                        if (response.body().errorCode == 0) {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            getFR();
                        } else {
                            dismissLoadingDialog();
                            CommonUtils.showLongMessage(response.body().alert);
                        }
                    } else {
                        dismissLoadingDialog();
                        CommonUtils.showLongMessage(R.string.words_operator_fail);
                    }
                }

                @Override
                public void onFailure(Call<ServerError> call, Throwable t) {
                    LogUtil.d("t:" + t);
                    if (getActivity() != null) {
                        dismissLoadingDialog();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }
            });
        } else {
            // With no key or no network, no request is made and only the dialog is closed.
            dismissLoadingDialog();
        }
    }

    /**
     * Fetches the lock's fingerprint record, stores it in frInfo, and shows either the empty view
     * or one of three panels.
     */
    public void getFR() {
        if (mDoorkey != null && NetworkUtil.isNetConnected()) {
            Call<FRInfo> call = RetrofitAPIManager.provideClientApi().getFingerprint(mDoorkey.getLockId());
            showLoadingDialog();
            call.enqueue(new Callback<FRInfo>() {
                @Override
                public void onResponse(Call<FRInfo> call, Response<FRInfo> response) {
                    LogUtil.d("response:" + response);
                    // The dialog is closed before the body is checked, so every path below leaves
                    // it closed. A non-200 code shows no message at all.
                    dismissLoadingDialog();
                    if (response.code() == 200) {
                        frInfo = response.body();
                        LogUtil.d("frInfo:" + frInfo);
                        // A null body and a fingerprintId of 0 are both treated as "no
                        // fingerprint" and show the empty view.
                        if (frInfo == null) {
                            showEmptyView((ViewGroup) binding.getRoot());
                            return;
                        }
                        if (frInfo.errorCode == 0) {
                            if (frInfo.fingerprintId == 0) {
                                showEmptyView((ViewGroup) binding.getRoot());
                                return;
                            }
                            removeEmptyView();
                            String startDate = DateUtil.getyyMMddHHmm(frInfo.startDate);
                            String endDate = DateUtil.getyyMMddHHmm(frInfo.endDate);
                            // Both timestamps are formatted by DateUtil and joined as "start -
                            // end"; the English locale keeps the separator format fixed.
                            String time = String.format(Locale.ENGLISH, "%s - %s", startDate, endDate);
                            // Each handled status shows one panel and hides the other two. Any
                            // other status leaves the panels as they were.
                            switch (frInfo.status) {
                                case 1:// set fr normally
                                    binding.rlNormalFr.setVisibility(View.VISIBLE);
                                    binding.llAddFr.setVisibility(View.GONE);
                                    binding.llUpdateValidity.setVisibility(View.GONE);
                                    binding.tvValidity.setText(time);
                                    break;
                                case 10:// fr not added to the lock yet
                                    binding.llAddFr.setVisibility(View.VISIBLE);
                                    binding.llUpdateValidity.setVisibility(View.GONE);
                                    binding.rlNormalFr.setVisibility(View.GONE);
                                    binding.llAddFr.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The record's admin password is copied into the key
                                            // and saved before the lock is contacted. The adding
                                            // screen is then opened with fingerprintType 1 and
                                            // ApartRepairActivity as its target class.
                                            mDoorkey.setAdminPs(frInfo.adminPwd);
                                            mDoorkey.update(mDoorkey.getId());
                                            frInfo.fingerprintType = 1;
                                            AddFRActivity.launch(getActivity(), mDoorkey, frInfo, ApartRepairActivity.class);
                                        }
                                    });
                                    break;
                                case 11:// validity changed and has to be written to the lock
                                    binding.llUpdateValidity.setVisibility(View.VISIBLE);
                                    binding.rlNormalFr.setVisibility(View.GONE);
                                    binding.llAddFr.setVisibility(View.GONE);
                                    binding.tvUpdatedValidity.setText(time);
                                    binding.tvUpdate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The admin password is saved into the key the same
                                            // way, then the new period is written to the lock over
                                            // Bluetooth.
                                            mDoorkey.setAdminPs(frInfo.adminPwd);
                                            mDoorkey.update(mDoorkey.getId());
                                            modifyByBle();
                                        }
                                    });
                                    break;
                            }
                        } else {
                            // A nonzero errorCode on an HTTP 200 response shows the server's
                            // alert, and the panels stay unchanged.
                            CommonUtils.showLongMessage(frInfo.alert);
                        }
                    }
                }

                @Override
                public void onFailure(Call<FRInfo> call, Throwable t) {
                    LogUtil.d("t:" + t);
                    if (getActivity() != null) {
                        // Closes the dialog only while attached, so a late failure after detach
                        // shows nothing.
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }
            });
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * If Bluetooth is on, sets opStatus to 2, shows the dialog, fills bleSession with the
     * fingerprint number, the MODIFY_FR_PERIOD operation and both dates, and connects to the
     * lock's MAC. The outcome comes back later through onEventMainThread. If Bluetooth is off, it
     * remembers the operation and asks the user to turn Bluetooth on; onActivityResult then
     * retries.
     */
    private void modifyByBle() {
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            // Without a fetched record there is no number or period to write, so it returns before
            // touching the session.
            if (frInfo == null) return;
            opStatus = 2;
            pd.show();
            MyApplication.bleSession.setNo(Long.valueOf(frInfo.fingerprintNumber));
            MyApplication.bleSession.setOperation(Operation.MODIFY_FR_PERIOD);
            MyApplication.bleSession.setStartDate(frInfo.startDate);
            MyApplication.bleSession.setEndDate(frInfo.endDate);
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
        } else {
            pd.cancel();
            operation = Operation.MODIFY_FR_PERIOD;
            MyApplication.mTTLockAPI.requestBleEnable(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code 1: bluetooth enable request
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (operation != null && operation == Operation.MODIFY_FR_PERIOD) {
                    modifyByBle();
                }
            }
            // The pending operation is cleared whether or not the user accepted, so a later result
            // cannot replay it.
            operation = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends both registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(mReceiver);
    }
}
