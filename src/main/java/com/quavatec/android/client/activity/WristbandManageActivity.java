/*
 * Lets the user set a six-digit wristband passcode on a lock and then go on to pair a wristband
 * with it. The key arrives as the "mDoorkey" extra. Confirming the dialog stores the passcode,
 * lock MAC and operation in the shared bleSession and connects to the lock, and the outcome comes
 * back as a MyEvent on the main thread. On success the passcode is written to the key, kept in a
 * local pending table and pushed to the server. Pending rows are retried on every resume. EventBus
 * registration spans onCreate to onDestroy.
 */
package com.quavatec.android.client.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.BondPwdRepeater;
import com.quavatec.android.client.model.ResponseResult;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.util.NetworkUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class WristbandManageActivity extends BaseActivity {

    @Bind(R.id.add_wristband)
    TextView addWristbandView;
    @Bind(R.id.wristband_passcode)
    TextView wristbandPasscodeView;

    private VirtualKey key;
    private String passcode;
    private Dialog mydialog;

    /**
     * Every event dismisses pd, whether it succeeded or not. Only a successful SET_WRIST_KEY event
     * changes state; failures only show the fail message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        LogUtil.d(event.getOperator().toString(), DBG);
        pd.dismiss();
        if (event.isSuccess()) {
            switch (event.getOperator()){
                case SET_WRIST_KEY:

                    // The view is updated first, then the pending row is saved and the key record
                    // updated before uploadBondPassword runs, so the upload finds the new row. A
                    // successful upload for this lock calls init, which re-reads the key's
                    // password.
                    wristbandPasscodeView.setText(passcode);
                    addWristbandView.setEnabled(true);
                    CommonUtils.showLongMessage(this, mContext.getText(R.string.words_operator_success));
                    saveBondPwd(passcode);
                    key.setBondPassword(passcode);
                    key.update(key.getId());

                    uploadBondPassword();
                    break;
                default:
                    break;
            }


        } else {
            CommonUtils.showLongMessage(this, mContext.getText(R.string.words_operator_fail));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wristband_manage);
        // Every later step reads key, so the intent must carry a VirtualKey under "mDoorkey".
        key = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(getString(R.string.words_wristband_manage),getResources().getColor(R.color.white));
        // Registered before init and kept until onDestroy, so results of operations started from
        // this screen reach onEventMainThread.
        EventBus.getDefault().register(WristbandManageActivity.this);
        init();


    }

    /**
     * 保存bond password
     * @param bondPassword
     */
    private void saveBondPwd(String bondPassword) {
        //保存bond password到本地
        BondPwdRepeater bondPwdRepeater = new BondPwdRepeater(MyApplication.appCache.getUserId(), String.valueOf(key.getLockId()), bondPassword);
        // Keeps one pending row per user and lock. No match inserts the new row, and one match has
        // its password overwritten in place. Several matches are cleared and replaced by a fresh
        // insert.
        List<BondPwdRepeater> bondPwdList = DBService.getInstance(mContext).getBondRepeaterWithUidAndLockId(bondPwdRepeater);
        if (bondPwdList == null || bondPwdList.size() == 0) {
            bondPwdRepeater.save();
        } else if (bondPwdList.size() == 1) {
            BondPwdRepeater localBondPwdRepeater = bondPwdList.get(0);
            localBondPwdRepeater.setBondPassword(bondPassword);
            localBondPwdRepeater.update(localBondPwdRepeater.getId());
        } else {
            DBService.getInstance(mContext).clearBondRepeaterWithUidAndLockId(bondPwdRepeater);
            bondPwdRepeater.save();
        }
    }

    /**
     * 上传bond password
     */
    private void uploadBondPassword() {
        // When offline this does nothing; pending rows stay in the table and are tried again from
        // onResume or the next successful set.
        if (!NetworkUtil.isNetConnected(mContext)) {
            return;
        }
        // Uploads every pending row for the current user, not just this lock, so passcodes saved
        // earlier for other locks are pushed here too.
        List<BondPwdRepeater> bondPwdRepeaterList = DBService.getInstance(mContext).getAllBondRepeaterWithUid(MyApplication.appCache.getUserId());
        for (final BondPwdRepeater bondPwdRepeater : bondPwdRepeaterList) {
            //此锁是否已删除
            if (!DBService.getInstance(mContext).isExistLock(Integer.valueOf(bondPwdRepeater.getOperatorUid()), Integer.valueOf(bondPwdRepeater.getLockId()))) {
                // Rows whose lock is no longer in the local lock table are skipped but not
                // deleted.
                continue;
            }
            // Each row gets its own request. A row is deleted only when the reply has errorCode 0,
            // so other replies leave it for the next attempt.
            ScienerApi.setBondPassword(bondPwdRepeater.getOperatorUid(), bondPwdRepeater.getLockId(), bondPwdRepeater.getBondPassword()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean cache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    String json = response.body().string().trim();
                    ResponseResult responseResult = GsonUtil.toObject(json, ResponseResult.class);
                    if (responseResult.errorCode == 0) {
                        // Only a reply for the lock shown on this screen refreshes key and the
                        // displayed passcode through init.
                        if (Integer.valueOf(bondPwdRepeater.getLockId()) == key.getLockId()) {
                            key.setBondPassword(bondPwdRepeater.getBondPassword());
                            init();
                        }
                        bondPwdRepeater.delete();
                    }
                }
            });
        }
    }

    /**
     * Resets passcode to the key's stored value and shows it. add_wristband is enabled only when
     * that value is non-empty; a key with no password keeps the button disabled until a set
     * succeeds.
     */
    private void init() {

        passcode = key.getBondPassword();
        wristbandPasscodeView.setText(passcode);
        addWristbandView.setEnabled(!TextUtils.isEmpty(passcode));

    }

    @OnClick({R.id.add_wristband, R.id.set_passcode})
    public void onClick(View view) {


        // add_wristband hands the current passcode and the key to FoundBongActivity; set_passcode
        // opens the input dialog.
        switch (view.getId()) {
            case R.id.add_wristband:
                Intent i = new Intent(this, FoundBongActivity.class);
                i.putExtra("PASSCODE", passcode);
                i.putExtra("mDoorkey", key);
                start_activity(i);

                break;
            case R.id.set_passcode:

                showSetPasscodeDialog(mContext.getString(R.string.words_set_6_digits));
                break;

        }
    }

    private void showSetPasscodeDialog(String msg) {
        final EditText et_text;
        TextView tv_cancel, tv_sure;
        // The Dialog object is created once and reused, but a new content view is inflated on each
        // call, so the input field starts empty every time.
        if (mydialog == null) {
            mydialog = new Dialog(mContext, R.style.dialog);
        }
        // Taps outside the dialog do not close it.
        mydialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(mContext, R.layout.dialog_common_checkpassword, null);

        TextView dialog_title = (TextView) getView(view, R.id.dialog_title);

        et_text = (EditText) view.findViewById(R.id.et_text);
        et_text.setHint(R.string.words_input_wristband_passcode);
        // The number input type only selects a numeric keyboard; the six-digit rule is checked on
        // confirm.
        et_text.setInputType(InputType.TYPE_CLASS_NUMBER);
        tv_cancel = (TextView) getView(view, R.id.btn_cancel);
        tv_sure = (TextView) getView(view, R.id.btn_sure);

        dialog_title.setText(msg);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialog.dismiss();

                // passcode is overwritten before validation, so rejected input still replaces it.
                // The success handler later displays and saves whatever passcode holds at that
                // time.
                passcode = et_text.getText().toString().trim();
                if (CommonUtils.isNotEmpty(passcode)) {
                    // Only exactly six characters pass: "12345" shows the length message, while
                    // "123456" starts the lock operation.
                    if (passcode.length() != 6) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.check_adminpassword_length));
                    } else {
                        pd.show();
                        // The wrist key, lock MAC and SET_WRIST_BAND_KEY are stored in the shared
                        // bleSession before connect is called with the key's MAC.
                        MyApplication.bleSession.setWristKey(passcode);
                        MyApplication.bleSession.setLockmac(key.getLockMac());
                        MyApplication.bleSession.setOperation(Operation.SET_WRIST_BAND_KEY);
                        MyApplication.mTTLockAPI.connect(key.getLockMac());
                    }
                } else {
                    CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
                }
            }
        });
        mydialog.setContentView(view);
        mydialog.show();
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Retries pending bond passwords whenever the screen comes to the foreground, which
        // includes right after onCreate.
        uploadBondPassword();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Puts the shared session operation back to UNLOCK, so it no longer carries
        // SET_WRIST_BAND_KEY once this screen is hidden.
        MyApplication.bleSession.setOperation(Operation.UNLOCK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(WristbandManageActivity.this);
    }

}
