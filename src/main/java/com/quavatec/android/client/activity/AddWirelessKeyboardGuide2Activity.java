/*
 * Second guide step for adding a wireless keyboard. It holds the lock key from the intent and
 * opens ScanWirelessKeyboardActivity with it when Next is tapped.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAddWirelessKeyboardGuide2Binding;
import com.quavatec.android.client.model.VirtualKey;

public class AddWirelessKeyboardGuide2Activity extends BaseActivity {
    private VirtualKey mDoorkey;
    private ActivityAddWirelessKeyboardGuide2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_wireless_keyboard_guide2);
        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance re-reads the key from the new intent, so Next uses the latest lock.
        init(intent);
    }

    public static void launch(Activity activity, VirtualKey virtualKey) {
        Intent intent = new Intent(activity, AddWirelessKeyboardGuide2Activity.class);
        intent.putExtra(VirtualKey.class.getName(), virtualKey);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.add_wireless_keyboard);
        // Null if the intent carries no key; it is passed on as is.
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
    }

    public void onClick(View view){
        switch (view.getId()) {
            case R.id.next:
                ScanWirelessKeyboardActivity.launch(this, mDoorkey);
                break;
        }

    }
}
