/*
 * Reads an NFC card's id while this screen is in the foreground and submits it, with card details
 * passed in by the caller, to the server to add the card to a lock remotely. init reads the key
 * and card info, starts a 20-second no-card timer and builds a pending intent that routes tags
 * back to this same activity. onResume and onPause switch foreground dispatch on and off. A
 * discovered tag cancels the timer, shows the card number and enables submit. Submitting first
 * tries the gateway type and may retry once as the NB type.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityRemoteAddCardBinding;
import com.quavatec.android.client.model.ICInfo;
import com.quavatec.android.client.model.ICObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.SingleButtonAlertDialog;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteAddCardActivity extends BaseActivity {
    private VirtualKey key;
    private ActivityRemoteAddCardBinding binding;
    private NfcAdapter mNfcAdapter;
    private PendingIntent pi;
    private String cardNo;
    private ICInfo icInfo;
    /**
     * These values are sent as "isRemoteAdd": 1 on the first attempt and 3 on the fallback retry.
     */
    public final int TYPE_GATEWAY = 1;
    public final int TYPE_NB = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remote_add_card);
        init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch must be enabled only while resumed, paired with the disable in
        // onPause. A null adapter means the device has no NFC, so both calls are skipped.
        if (mNfcAdapter != null) mNfcAdapter.enableForegroundDispatch(this, pi, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null) mNfcAdapter.disableForegroundDispatch(this);
    }

    private void init(Intent intent) {
        icInfo = (ICInfo) intent.getSerializableExtra(ICInfo.class.getName());
        key = (VirtualKey) intent.getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_remote_add_ic);
        mHandler = new Handler();
        // 20 * 1000 = 20,000 ms. If no tag has been processed by then, the no-card dialog appears.
        // processIntent and onDestroy remove the callback.
        mHandler.postDelayed(noFoundCardRunable, 20 * 1000);
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        LogUtil.d("mNfcAdapter:" + mNfcAdapter, DBG);
        // FLAG_ACTIVITY_SINGLE_TOP delivers the tag to this existing instance through onNewIntent
        // instead of starting a new activity.
        pi = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Because dispatch is enabled with null filters and tech lists, every tag arrives with
        // ACTION_TAG_DISCOVERED. Any other action is ignored.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction()))
            processIntent(intent);
    }

    private Runnable noFoundCardRunable = new Runnable() {
        @Override
        public void run() {
            showDialog();
        }
    };

    private void showDialog() {
        LogUtil.d("显示对话框", DBG);
        SingleButtonAlertDialog dialog = new SingleButtonAlertDialog(mContext);
        dialog.show();
        dialog.setTitle(R.string.words_no_card);
        dialog.setContentText(R.string.words_make_sure_support_nfc);
    }

    private void processIntent(Intent intent) {
        mHandler.removeCallbacks(noFoundCardRunable);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        LogUtil.d("id:" + DigitUtil.byteArrayToHexString(tag.getId()), DBG);
        // The card number is the tag id read as a long and written in decimal. The hex form is
        // only logged.
        cardNo = String.valueOf(DigitUtil.bytesToLong(tag.getId()));
        binding.icNo.setText(cardNo);
        binding.submit.setEnabled(true);
    }

    /**
     * @param info     卡的信息
     *                 去远程添加卡
     */
    public static void launch(Activity activity, VirtualKey key, ICInfo info) {
        Intent intent = new Intent(activity, RemoteAddCardActivity.class);
        intent.putExtra("mDoorkey", key);
        intent.putExtra(ICInfo.class.getName(), info);
        activity.startActivity(intent);
    }

    /**
     * Every click starts with the gateway attempt.
     */
    public void onClick(View view) {
        addIcCard2Server(TYPE_GATEWAY);
    }

    private void addIcCard2Server(int type) {
        // A missing key or no network ends the call silently, apart from closing any loading
        // dialog.
        if (key == null) {
            dismissLoadingDialog();
            return;
        }
        if (!NetworkUtil.isNetConnected()) {
            dismissLoadingDialog();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("lockId", key.getLockId());
        params.put("isRemoteAdd", type);
        params.put("cardName", icInfo.cardName);
        params.put("cardNumber", cardNo);
        params.put("startDate", icInfo.startDate);
        params.put("endDate", icInfo.endDate);
        params.put("cardType", icInfo.cardType);

        // Only card type 4 sends a cyclic configuration. Other types send just the start and end
        // dates.
        if (icInfo.cardType == 4) params.put("cyclicConfig", GsonUtil.toJson(icInfo.cyclicConfig));

        showLoadingDialog();
        RetrofitAPIManager.provideClientApi().addIcCard(params).enqueue(new Callback<ICObj>() {
            @Override
            public void onResponse(Call<ICObj> call, Response<ICObj> response) {
                LogUtil.d("res:" + response);
                dismissLoadingDialog();
                // A non-200 status is reported as a network error, and no retry is made.
                if (response.code() == 200) {
                    ICObj obj = response.body();
                    if (obj.errorCode == 0) {
                        if (type == TYPE_NB) CommonUtils.showLongMessage(R.string.nb_operate_success);
                        else
                            CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                        // On success the management screen opens, and this activity is not
                        // finished.
                        start_activity(UserManagerManagementActivity.class);
                    } else if (type == TYPE_GATEWAY && DigitUtil.isSupportNBLock(key.getFeatureValue()) && icInfo.cardType != 4 && obj.errorCode != -4056) {
                        addIcCard2Server(TYPE_NB);
                    } else
                        CommonUtils.showLongMessage(obj.alert);
                } else
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }

            @Override
            public void onFailure(Call<ICObj> call, Throwable t) {
                LogUtil.d("t:" + t);
                dismissLoadingDialog();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending timer is removed so the dialog can't appear after the activity is gone.
        mHandler.removeCallbacks(noFoundCardRunable);
    }
}
