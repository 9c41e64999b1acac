package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAddFailedBinding;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.wirelesskeyboard.model.WirelessKeypad;

/**
 * Result screen when a wireless keypad was set up but the server did not take it: the keypad's
 * name, and a retry that starts the keypad guide again.
 */
public class KeypadAddFailedActivity extends BaseActivity {

    private ActivityAddFailedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_failed);
        init(getIntent());
    }

    public static void launch(Activity activity, WirelessKeypad keypad, VirtualKey key) {
        Intent intent = new Intent(activity, KeypadAddFailedActivity.class);
        intent.putExtra(WirelessKeypad.class.getName(), keypad);
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.words_add_failed);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        WirelessKeypad keypad = (WirelessKeypad) intent.getSerializableExtra(WirelessKeypad.class.getName());
        if (keypad != null) {
            binding.setLockName(keypad.getName());
        }
        binding.battery.setVisibility(View.GONE);
    }

    /**
     * Retry: the keypad guide, as after a failed initialisation.
     */
    public void onClick(View view) {
        AddWirelessKeyboardGuideActivity.launch(this, mDoorkey);
        finish();
    }
}
