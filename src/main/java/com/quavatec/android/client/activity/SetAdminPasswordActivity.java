/*
 * Changes a lock's admin keyboard passcode over Bluetooth, or reads it from the lock, and then
 * saves it to the server, or locally when the server can't be reached. The key arrives as the
 * "mDoorkey" extra, and init shows its current code. A new code goes from showInputPasscodeDialog
 * to judge, which checks it against rules that depend on lockType. A Bluetooth operation starts by
 * putting the operation, the lock MAC and the password on the shared MyApplication.bleSession and
 * then connecting. Results come back as MyEvent through EventBus, and a read or set result is
 * shown and uploaded by uploadAdminCode2Server, falling back to savePwdData.
 */
package com.quavatec.android.client.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivitySetadminpasswordBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.ModifyPwdData;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.DigitUtil;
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

/**
 * 管理员密码设置
 */
public class SetAdminPasswordActivity extends BaseKeyActivity{
    public static final String TAG = "SetAdminPasswordActivity";
    /**
     * Holds the last text confirmed in the input dialog; it is assigned just before judge is
     * called.
     */
    private String passcode;//密码
    /**
     * Read from SPUtils with a default of 6, and used only when lockType is 5.
     */
    private int minPasscodeLength;//密码限制长度
    /**
     * Looked up in DBService from the key's lock version id; the value 5 switches judge to the
     * configurable minimum length.
     */
    private int lockType;
    private Dialog mydialog;
    private ActivitySetadminpasswordBinding binding;

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can touch views. The first if/else
     * handles every event by its success flag, and the later chain acts again by operator, so one
     * event can pass through both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent myEvent) {
        if (myEvent.isSuccess()) {

            opStatus = 1;
            // An empty message means there is no code to show, so a random 6-digit code is
            // generated and a Bluetooth set is started with it instead.
            if (myEvent.getOperator() == EventOperator.SET_ADMIN_KEYBOARD_PASSWORD ||  myEvent.getOperator() == EventOperator.GET_ADMIN_CODE) {
                String password = myEvent.getMsg();
                if (TextUtils.isEmpty(password)) {
                    //生成6位默认密码
                    setAdminCodeByBle(DigitUtil.generatePwdByLength(6));
                } else {
                    // A purely numeric code is encoded before it is shown and uploaded, so the key
                    // and the server keep the encoded form; showPwd decodes any non-numeric value
                    // again for display.
                    if (AppUtil.isNumeric(password)) {
                        password = DigitUtil.encodeLockData(password);
                    }
                    showPwd(password);
                    uploadAdminCode2Server(password);
                }
            }
        } else {
            // Any failed event resets opStatus to 0 and dismisses pd, whatever its operator.
            opStatus = 0;
            if (pd != null) {
                pd.dismiss();
            }
        }

        //立即更新状态
        if (myEvent.getOperator() == EventOperator.REFRESH_UI) {
            if (pd != null) {
                pd.dismiss();
            }

            if (myEvent.isSuccess()) {
                opStatus = 1;
            } else {
                opStatus = 0;
            }
        } else if (myEvent.getOperator() == EventOperator.SET_ADMIN_KEYBOARD_PASSWORD_SUCCESSED) {
            opStatus = 1;
            if (pd != null) {
                pd.dismiss();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        isRequestBle = true;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setadminpassword);
        // Both registrations are undone in onDestroy; leaving either in place would keep
        // delivering events or broadcasts to a destroyed activity.
        EventBus.getDefault().register(this);
        registerReceiver(mReceiver, getIntentFilter());
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mReceiver);
    }

    private void init() {
        LogUtil.e(getIntent().toString(), true);
        // Without extras, mDoorkey keeps whatever value BaseKeyActivity already holds.
        if (getIntent().getExtras() != null)
            mDoorkey = (VirtualKey) getIntent().getExtras().getSerializable("mDoorkey");
        minPasscodeLength = (Integer) SPUtils.get("min_passcode_length", Integer.valueOf(6));
        if (mDoorkey != null) {
            lockType = DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey.getLockVersionId());
            initActionBar(getString(R.string.words_setadmin), getResources().getColor(R.color.white));
            String pwd = mDoorkey.getAdminKeyboardPs();
            //16进制转普通密码
            if (CommonUtils.isNotEmpty(pwd) && !AppUtil.isNumeric(pwd)) {
                pwd = DigitUtil.decodeLockData(pwd);
            }
            // The info section is shown only when the key's feature value reports that the admin
            // code can be read from the lock.
            if (DigitUtil.isSupportGetAdminCode(mDoorkey.getFeatureValue())) {
                binding.llInfo.setVisibility(View.VISIBLE);
            } else {
                binding.llInfo.setVisibility(View.GONE);
            }
            binding.tvCode.setText(pwd);
        }
    }


    /**
     * Tapping the code row opens the input dialog; the upload row starts a read of the code stored
     * in the lock.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_code:
                showInputPasscodeDialog();
                break;
            case R.id.tv_upload_lock_admin_code://读锁中的密码
                getAdminCodeByBle();
                break;
        }
    }

    /**
     * Empty values are ignored, so the field keeps its previous text.
     */
    private void showPwd(String password) {
        if (CommonUtils.isNotEmpty(password)) {
            //16进制转普通密码
            if (!AppUtil.isNumeric(password)) {
                password = DigitUtil.decodeLockData(password);
            }
            binding.tvCode.setText(password);
        }
    }

    //读取锁内密码
    private void getAdminCodeByBle() {

        // If Bluetooth is off, this only asks for it to be turned on, and the user has to tap
        // again afterwards.
        if (MyApplication.mTTLockAPI.isBLEEnabled(this)) {
            pd.show();
            // opStatus is 2 while a Bluetooth operation is pending. The session fields must be set
            // before connect, since the handler expects the read result as a GET_ADMIN_CODE event.
            opStatus = 2;
            MyApplication.bleSession.setOperation(Operation.GET_ADMIN_CODE);
            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            //蓝牙连接，读锁内密码
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
        } else {
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }

    /**
     * Uploads with type 1, the same type savePwdData records. Only errorCode 0 updates the key and
     * the local database; any other code shows the server's alert text and leaves the key
     * unchanged.
     */
    private void uploadAdminCode2Server(final String password) {
        if (NetworkUtil.isNetConnected()) {
            ScienerApi.setAdminAndClearPassword(mDoorkey.getLockId(), password, 1).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    // The body is read once and parsed as an Error object; its errorCode decides
                    // success.
                    String json = response.body().string().trim();
                    com.quavatec.android.client.model.Error error = GsonUtil.toObject(json, com.quavatec.android.client.model.Error.class);
                    if (error.errorCode == 0) {
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        mDoorkey.setAdminKeyboardPs(password);
                        //更新本地数据库
                        DBService.getInstance(mContext).updateKey(mDoorkey);
                        showPwd(password);

                    } else {
                        CommonUtils.showLongMessage(error.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    // A network failure keeps the password locally instead of losing it.
                    savePwdData(password);
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        } else {
            pd.cancel();
            savePwdData(password);
        }

    }

    /**
     * Deletes the existing record for this uid, lock and type 1 before saving, so repeated
     * failures leave only the newest password for that lock.
     */
    private void savePwdData(String password) {
        ModifyPwdData data = new ModifyPwdData();
        data.setOperatorUid(mDoorkey.getUid());
        data.setLockId(mDoorkey.getLockId());
        data.setPassword(password);
        data.setPasswordType(1);
        DBService.getInstance(mContext).deletePwdData(mDoorkey.getUid(), mDoorkey.getLockId(), 1);
        data.save();
    }

    /**
     * 输入密码对话框
     */
    private void showInputPasscodeDialog() {
        // The input allows digits only, at most 9 of them, which matches the upper bound judge
        // checks.
        final MultiButtonDialog dialog = new MultiButtonDialog(SetAdminPasswordActivity.this, true);
        dialog.show();
        dialog.setInputTypeNumber();
        dialog.setInputMaxLength(9);
        dialog.setInputCharacteristic("0123456789");
        // For lockType 5 the hint follows the configured minimum: 4 gives the 4–9 hint, any other
        // value the 6–9 hint.
        if (lockType == 5) {//该锁类型的最短长度取自配置
            dialog.setEditInputHint(minPasscodeLength == 4 ? R.string.digits_4_9 : R.string.digits_6_9);
        } else {
            dialog.setEditInputHint(R.string.words_setadmin_info);
        }
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();

                passcode = text;
                // All validation happens in judge; the dialog only limits the characters and the
                // length.
                judge(passcode);
            }
        });
    }

    /**
     * If the lock is already connected, the set command is sent at once with the key's
     * credentials; otherwise it connects and the bleSession fields carry the operation. Either way
     * opStatus is 2 and pd is shown first.
     */
    private void setAdminCodeByBle(String pwd) {
        LogUtil.d("set:" + pwd);
        pd.show();
        opStatus = 2;
        MyApplication.bleSession.setOperation(Operation.SET_ADMIN_KEYBOARD_PASSWORD);
        MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
        MyApplication.bleSession.setPassword(pwd);
        if (MyApplication.mTTLockAPI.isConnected(mDoorkey.getLockMac())) {
            MyApplication.mTTLockAPI.setAdminKeyboardPassword(null, mDoorkey.getUid(),mDoorkey.getLockVersionJson(), mDoorkey.getAdminPs(), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), mDoorkey.getAesKeyStr(),pwd);
        } else {

            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
        }
    }

    //客户设置密码
    private void judge(String s) {
        if (TextUtils.isEmpty(s)) {
            CommonUtils.showShortMessage(mContext,
                    getString(R.string.common_not_null));
        } else {
            if (lockType == 5) {//该锁类型的最短长度取自配置
                if (s.length() < minPasscodeLength || s.length() > 9) {
                    CommonUtils.showShortMessage(mContext,
                            getString(R.string.check_adminpassword_length));
                } else {
                    pd.show();
                    opStatus = 2;
                    MyApplication.bleSession.setOperation(Operation.SET_ADMIN_KEYBOARD_PASSWORD);
                    MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                    MyApplication.bleSession.setPassword(s);
                    MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
                }
            } else {
                if (s.length() >= 7 && s.length() <= 9) {
                    //管理员密码不能与清空密码相同
                    if (s.equals(DigitUtil.decodeLockData(mDoorkey.getDeletePs()))) {
                        CommonUtils.showLongMessage(mContext, getString(R.string.words_admin_code_not_same_erase_code));
                    } else {
                        showDialog(s);
                    }

                } else {
                    CommonUtils.showShortMessage(mContext,
                            getString(R.string.check_adminpassword_length));
                }
            }

        }

    }

    // 初始化menu
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    // 当menu展开之前会调用这个函数。在这个函数中可以根据应用当前的情况来对menu中的 item进行操作。
    public boolean onPrepareOptionsMenu(Menu paramMenu) {
        return super.onPrepareOptionsMenu(paramMenu);
    }

    // 用来处理被选中的menu的item。
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        return super.onOptionsItemSelected(paramMenuItem);
    }

    /**
     * 触摸键盘提示框
     */
    private void showDialog(final String password) {
        mydialog = new Dialog(mContext, R.style.dialog);
        mydialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(mContext, R.layout.dialog_anotherplace_login, null);
        TextView mydialog_title = (TextView) getView(view, R.id.dialog_title);

        TextView mydialog_info = (TextView)view.findViewById(R.id.remind_info);
        mydialog_info.setText(getString(R.string.words_touch_keyborad_info));
        TextView mydialog_sure = (TextView) getView(view, R.id.btn_sure);
        mydialog_title.setText("");
        mydialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the dialog closes and pd is shown, then the operation, MAC and
                // password go on the session before the connect call.
                mydialog.dismiss();
                pd.show();
                MyApplication.bleSession.setOperation(Operation.SET_ADMIN_KEYBOARD_PASSWORD);
                MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                MyApplication.bleSession.setPassword(password);
                //连接蓝牙
                MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
            }
        });
        mydialog.setContentView(view);
        mydialog.show();


    }
}
