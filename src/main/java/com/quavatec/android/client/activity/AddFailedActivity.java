package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAddFailedBinding;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.DisplayUtil;

/**
 * Result screen when a lock was set up by Bluetooth but the server did not take it: the lock's
 * name and battery, and a retry that goes back to the scan (the lock has to be reset first).
 */
public class AddFailedActivity extends BaseActivity {

    private ActivityAddFailedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_failed);
        init(getIntent());
    }

    public static void launch(Activity activity, VirtualKey key, String lockName, int battery) {
        Intent intent = new Intent(activity, AddFailedActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        intent.putExtra("lockName", lockName);
        intent.putExtra("battery", battery);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.words_add_failed);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        binding.setLockName(intent.getStringExtra("lockName"));
        // a negative battery means no reading
        int battery = intent.getIntExtra("battery", -1);
        if (battery < 0) {
            binding.battery.setVisibility(View.GONE);
        } else {
            binding.battery.setText(battery + "%");
            DisplayUtil.showBattery(mContext, binding.battery, battery);
        }
    }

    /**
     * Retry: back to the screen that scans for the lock.
     */
    public void onClick(View view) {
        finish();
    }
}
