/*
 * First step of adding a wireless key fob. It receives the fob name, the lock key and validity
 * info, and passes them unchanged to ScanWirelessKeyFobActivity when Next is tapped.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAddWirelessKeyFobGuideBinding;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.entity.ValidityInfo;

public class AddWirelessKeyFobGuideActivity extends BaseActivity {

    private ActivityAddWirelessKeyFobGuideBinding binding;
    private String keyFobName;
    private ValidityInfo validityInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    /**
     * Extras are keyed by class names plus NAME, and init reads them back under the same keys. The
     * key and validity info are read as Serializable.
     */
    public static void launch(Activity activity, String name, VirtualKey key, ValidityInfo info) {
        Intent intent = new Intent(activity, AddWirelessKeyFobGuideActivity.class);
        intent.putExtra(VirtualKey.class.getName(),key);
        intent.putExtra("NAME",name);
        intent.putExtra(ValidityInfo.class.getName(),info);
        activity.startActivity(intent);
    }

    public void init(Intent intent) {
        // The layout is set here rather than in onCreate, so binding exists only after init has
        // run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_wireless_key_fob_guide);
        initActionBar(R.string.add_keyfob);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        keyFobName = intent.getStringExtra("NAME");
        validityInfo = (ValidityInfo) intent.getSerializableExtra(ValidityInfo.class.getName());
    }

    /**
     * Only the Next button is handled; other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                ScanWirelessKeyFobActivity.launch(this, keyFobName, mDoorkey, validityInfo);
                break;
        }
    }
}
