/*
 * Lets the user name a wireless keypad that has just been added, sending the new name to the
 * server for the keypad's id. The name field starts with the keypad's current name, and the text
 * watcher shows the clear button and enables "next" only while there is text. Going back, by the
 * toolbar arrow or the back key, opens the keypad list for the same lock instead of closing the
 * screen. A successful rename also opens that list.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAddKeypadSuccessAndNameBinding;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddKeypadSuccessAndNameActivity extends BaseActivity implements TextWatcher {

    private ActivityAddKeypadSuccessAndNameBinding binding;
    private WirelessKeyboardObj wirelessKeypad;       //需要命名的键盘
    /**
     * Declared here, this hides any inherited field of the same name, so only this class's code
     * sees the key read from the intent.
     */
    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_keypad_success_and_name);
        init(getIntent());
    }

    private void initView() {
        initActionBar(R.string.add_wireless_keyboard);
        // The watcher is added after this setText, so prefilling does not run afterTextChanged and
        // the buttons keep their layout state until the first edit.
        binding.name.setText(wirelessKeypad.wirelessKeypadName);
        getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump();
            }
        });
        binding.name.addTextChangedListener(this);
    }

    private void init(Intent intent) {
        wirelessKeypad = (WirelessKeyboardObj) intent.getSerializableExtra(WirelessKeyboardObj.class.getName());
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        initView();
    }

    public static void launch(Activity activity, WirelessKeyboardObj wirelessKeypad, VirtualKey mMyLockInfo) {
        Intent intent = new Intent(activity, AddKeypadSuccessAndNameActivity.class);
        intent.putExtra(WirelessKeyboardObj.class.getName(), wirelessKeypad);
        intent.putExtra(VirtualKey.class.getName(), mMyLockInfo);
        activity.startActivity(intent);
    }

    private void name() {
        // With no network the request is skipped silently; pd is shown before the call and
        // cancelled in both callbacks.
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            RetrofitAPIManager.provideClientApi().nameWirelessKeyboard(wirelessKeypad.wirelessKeypadId, binding.name.getText().toString().trim()).enqueue(new Callback<Error>() {
                @Override
                public void onResponse(Call<Error> call, Response<Error> response) {
                    pd.cancel();
                    if (response.code() == 200) {
                        Error error = response.body();
                        // errorCode 0 means the rename succeeded; any other value shows the
                        // server's alert.
                        if (error.errorCode == 0) {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            WirelessKeyboardListActivity.launch(AddKeypadSuccessAndNameActivity.this, mDoorkey);
                        } else {
                            CommonUtils.showLongMessage(error.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(Call<Error> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

    /**
     * Dispatches by view id: cancel clears the field, and next sends the rename.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Clearing the text also runs afterTextChanged, which disables next.
                binding.name.setText("");
                binding.cancel.setVisibility(View.GONE);
                break;
            case R.id.next:
                name();
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        binding.cancel.setVisibility(binding.name.getText().length() > 0 ? View.VISIBLE : View.GONE);
        // "next" needs non-blank text: "  " shows the clear button but keeps next disabled,
        // because only the trimmed length is checked here.
        binding.next.setEnabled(binding.name.getText().toString().trim().length()>0?true:false);
    }

    private void jump() {
        WirelessKeyboardListActivity.launch(this, mDoorkey);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of back is consumed, so the matching key-up goes to super while the
        // screen moves to the list instead of finishing.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//如果是按返回键就交给自己去做
            jump();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


}
