/*
 * Shown right after a lock has been added: the screen fills a name field with the lock's name and
 * lets the user rename the key on the server. It then moves on to the lock's control panel or the
 * main screen. The toolbar's navigation button, the back key, an empty name and a successful
 * rename all end in jump, which reads the local key count to choose the next screen. A notice
 * appears only for NB-IoT locks whose network registration flag is not 1.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityAddLockBinding;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class AddLockActivity extends BaseActivity implements TextWatcher {


    private VirtualKey key;
    private ActivityAddLockBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_lock);

        init(getIntent());


        CommonUtils.showLongMessage(R.string.words_add_lock_success_and_name);


    }

    private void init(Intent intent) {
        initActionBar(R.string.menu_item_add_lock);

        getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump();
            }
        });
        key = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());

        // The watcher is attached before the name is filled in, so setText on the next line
        // already runs afterTextChanged and shows the clear button for a non-empty name.
        binding.name.addTextChangedListener(this);
        binding.name.setText(key.getLockName());


        // feature bit 16: NB-IoT lock
        if (FeatureValueUtil.isSupportFeature(key.getFeatureValue(), 16)
                && key.getNbIsRegister() != 1) {
            // The notice reads as the failure text, then operator and signal strength joined by a
            // slash.
            String content = getString(R.string.words_nb_register_failed) + " " + key.getNbOperator() + "/" + key.getNbRssi();
            binding.tvNbUnregister.setText(content);
            binding.tvNbUnregister.setVisibility(View.VISIBLE);
        }
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, AddLockActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Names with emoji are rejected here, before any request is sent.
                if (AppUtil.containsEmoji(binding.name.getText().toString().trim())) {
                    CommonUtils.showLongMessage(R.string.invalid_char);
                    return;
                }
                rename();


                break;
            case R.id.cancel:
                binding.name.setText("");
                binding.cancel.setVisibility(View.GONE);
                break;
        }
    }


    private void rename() {
        String name = binding.name.getText().toString().trim();
        // An empty name sends no request and moves on, so the key keeps its current name.
        if (TextUtils.isEmpty(name)) {
            jump();
            return;
        }
        // The progress dialog is closed in both the response and the error callback.
        pd.show();

        ScienerApi.modifyKeyName(MyApplication.appCache.getUserId(), key.getLockId(), key.getKeyId(), name).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isCache, Object data, Request request, @androidx.annotation.Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                // The body is parsed as an Error object; errorCode 0 means the rename succeeded.
                // Any other code shows the server's alert and keeps the user on this screen to try
                // again.
                com.quavatec.android.client.model.Error error = GsonUtil.toObject(response.body().string(), com.quavatec.android.client.model.Error.class);
                if (error.errorCode == 0) {
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    jump();
                } else {
                    CommonUtils.showLongMessage(error.alert);

                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @androidx.annotation.Nullable Response response, @androidx.annotation.Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                // A network failure shows a message only and does not navigate.
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });


    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is visible only while the field holds at least one character.
        binding.cancel.setVisibility(binding.name.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void jump() {
        // Counts the keys stored locally for the current user. With exactly one, for example the
        // user's first lock, the control panel for this key opens; with zero or two or more, the
        // main screen starts.
        int lockCount = DBService.getInstance(AddLockActivity.this).getKeyCount(MyApplication.appCache.getUserId());
        if (lockCount == 1) {
            LogUtil.e("只有一把锁", DBG);
            DoorkeyControlPanelActivity.launch(this, key, true);
        } else {
            start_activity(MainActivity.class);
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled on ACTION_DOWN and consumed by returning true, so the default finish
        // never runs; ACTION_UP still goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    jump();
                    return true;
                default:
                    return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void toAddFailedActivity(VirtualKey key) {

        // The display name is the lock alias when it is non-empty, otherwise the lock name.
        AddFailedActivity.launch(this, key,
                TextUtils.isEmpty(key.getLockAlias()) ? key.getLockName() : key.getLockAlias(),
                key.getBattery());
    }

    private void toAddSuccessActivity(VirtualKey key) {
        AddSuccessActivity.launch(this, key,
                TextUtils.isEmpty(key.getLockAlias()) ? key.getLockName() : key.getLockAlias(),
                key.getBattery());
        // Unlike the failure path, the success path also finishes this activity.
        finish();
    }
}
