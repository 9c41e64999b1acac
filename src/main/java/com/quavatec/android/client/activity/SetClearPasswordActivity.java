/*
 * Changes a lock's clear (delete) keyboard code over Bluetooth. The key arrives as the "mDoorkey"
 * extra and is kept in both key and mDoorkey, and onResume shows its current clear code. A new
 * code goes from the input dialog to judge, which checks its length and that it differs from the
 * admin code, and then to a confirm dialog that puts SET_DELETE_PASSWORD, the MAC and the password
 * on MyApplication.bleSession. Results come back as MyEvent on the main thread, and a success
 * closes the screen.
 */
package com.quavatec.android.client.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.DigitUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 清空密码设置
 */
public class SetClearPasswordActivity extends BaseKeyActivity {
    public static final String TAG = "SetClearPasswordActivity";
    private TextView deleteCodeView;
    private VirtualKey key;
    private Dialog mydialog;

    /**
     * Only REFRESH_UI and SET_DELETE_KEYBOARD_PASSWORD_SUCCESSED are acted on. A successful
     * REFRESH_UI closes the screen, while a failed one sets opStatus to 0 and keeps it open so the
     * user can retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent myEvent) {
        Log.e(TAG, "evnet----->" + myEvent.getOperator());
        if (myEvent.getOperator() == EventOperator.REFRESH_UI) {
            if (pd != null) {
                pd.dismiss();
            }

            if (myEvent.isSuccess()) {
                opStatus = 1;

                finish();
            } else {
                opStatus = 0;
            }
        } else if (myEvent.getOperator() == EventOperator.SET_DELETE_KEYBOARD_PASSWORD_SUCCESSED) {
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
        setContentView(R.layout.activity_setdeletepassword);
        registerReceiver(mReceiver, getIntentFilter());
        // Both registrations are undone in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen becomes visible, so the shown code follows the key's current
        // clear code. A non-numeric stored value is decoded first.
        String pwd = key.getDeletePs();
        //16进制转普通密码
        if (pwd != null && !AppUtil.isNumeric(pwd)) {
            pwd = DigitUtil.decodeLockData(pwd);
        }
        deleteCodeView.setText(pwd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        // Any exception, such as missing extras, is only printed, and key and deleteCodeView stay
        // unset.
        try {
            key = (VirtualKey) getIntent().getExtras().getSerializable("mDoorkey");
            // mDoorkey is the same key, kept in the base class's field as well.
            mDoorkey = key;
            initActionBar(getString(R.string.words_del_password), getResources().getColor(R.color.white));

            deleteCodeView = (TextView) getView(R.id.tv_code);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_code://重置密码
                showInputPasscodeDialog();
                break;
        }

    }

    /**
     * 输入清空密码对话框
     */
    private void showInputPasscodeDialog() {
        // The input allows digits only and at most 9 characters; judge checks the lower bound.
        final MultiButtonDialog dialog = new MultiButtonDialog(SetClearPasswordActivity.this, true);
        dialog.show();
        dialog.setInputTypeNumber();
        dialog.setInputMaxLength(9);
        dialog.setInputCharacteristic("0123456789");
        dialog.setEditInputHint(R.string.words_input_checkpassword);

        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();
                judge(text);
            }
        });
    }

    /**
     * Accepts 7 to 9 digits that differ from the decoded admin code. For example, "12345" is
     * rejected for its length, while "1234567" goes on to the confirm dialog unless it equals the
     * admin code.
     */
    private void judge(String s) {
        if (TextUtils.isEmpty(s)) {
            CommonUtils.showShortMessage(mContext,
                    getString(R.string.common_not_null));
        } else {
            //只接受7到9位
            if (s.length() >= 7 && s.length() <= 9) {
                //清空密码不能与管理员密码相同
                if (s.equals(DigitUtil.decodeLockData(key.getAdminKeyboardPs()))) {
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

        // 设置提示信息
        TextView mydialog_info = (TextView)view.findViewById(R.id.remind_info);
        mydialog_info.setText(getString(R.string.words_touch_keyborad_info));
        TextView mydialog_sure = (TextView) getView(view, R.id.btn_sure);
        mydialog_title.setText("");
        mydialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialog.dismiss();

                pd.show();
                // opStatus 2 marks the operation as pending until an event sets it to 1 or 0.
                opStatus = 2;
                MyApplication.bleSession.setOperation(Operation.SET_DELETE_PASSWORD);
                MyApplication.bleSession.setLockmac(key.getLockMac());
                MyApplication.bleSession.setPassword(password);
            }
        });



        mydialog.setContentView(view);
        mydialog.show();


    }
}
