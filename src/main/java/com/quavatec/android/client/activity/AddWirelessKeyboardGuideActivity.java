/*
 * Guide screen that reads a VirtualKey from its starting intent and, through onClick, passes it to
 * either the keyboard scan screen or the second setup guide. init runs on both onCreate and
 * onNewIntent, so the stored key always comes from the latest intent.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAddWirelessKeyboardGuideBinding;
import com.quavatec.android.client.model.VirtualKey;

public class AddWirelessKeyboardGuideActivity extends BaseActivity {
    private ActivityAddWirelessKeyboardGuideBinding binding;
    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this, R.layout.activity_add_wireless_keyboard_guide);

        init(getIntent());
    }

    public static void launch(Activity activity, VirtualKey lock){
        Intent intent=new Intent(activity, AddWirelessKeyboardGuideActivity.class);
        // The class name of VirtualKey is the extra key, and init reads it back under the same
        // name, so changing only one side leaves mDoorkey null.
        intent.putExtra(VirtualKey.class.getName(),lock);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.add_wireless_keyboard);
        mDoorkey= (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());

    }

    /**
     * Ids other than the two handled buttons do nothing.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.next:
                ScanWirelessKeyboardActivity.launch(this,mDoorkey);
                break;
            case R.id.to_setting_guide:
                AddWirelessKeyboardGuide2Activity.launch(this,mDoorkey);
                break;
        }
    }
}
