/*
 * Shows the result after a lock is added: its name, its battery level and, for an NB lock not yet
 * registered, a warning with operator and signal. Every way out goes through jump: the toolbar
 * arrow, the on-screen button and the hardware back key. jump opens that key's control panel when
 * the user has exactly one key stored locally, and the main screen otherwise.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityAddSuccessBinding;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.DisplayUtil;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

public class AddSuccessActivity extends BaseActivity {


    ActivityAddSuccessBinding binding;
    String lockName;
    int battery;
    VirtualKey key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_success);
        init(getIntent());
    }

    public static void launch(Activity activity, VirtualKey key, String lockName, int battery){
        Intent intent = new Intent(activity, AddSuccessActivity.class);
        intent.putExtra("lockName", lockName);
        intent.putExtra("battery", battery);
        intent.putExtra("mDoorkey", key);
        activity.startActivity(intent);
    }

    private void init(Intent intent){
        initActionBar(R.string.words_add_success);
        // Replaces the default navigation so the toolbar arrow follows the same route as the other
        // exits.
        getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump();
            }
        });
        lockName = intent.getStringExtra("lockName");
        // Defaults to -1 when the extra is absent. Any negative value hides the battery view;
        // otherwise the view shows the value with a percent sign.
        battery = intent.getIntExtra("battery", -1);
        key = (VirtualKey) intent.getSerializableExtra("mDoorkey");
        binding.setLockName(lockName);
        if(battery<0){
            binding.battery.setVisibility(View.GONE);
        }else {
            binding.battery.setText(battery + "%");
            DisplayUtil.showBattery(mContext, binding.battery, battery);
        }
        if(key != null){
            // Shows the warning only when the key supports NB and nbIsRegister is not 1. The
            // failure text is followed by operator and RSSI joined with a slash.
            if(DigitUtil.isSupportNBLock(key.getFeatureValue()) && key.getNbIsRegister() != 1){
                String register = getString(R.string.words_nb_register_failed) + " " + key.getNbOperator() + "/" + key.getNbRssi();
                binding.tvNbUnregister.setText(register);
                binding.tvNbUnregister.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onClick(View view){
        jump();
    }

    private void jump(){

        // Counts the current user's keys in the local database. With exactly one, that key's panel
        // opens directly instead of the main list.
        int count = DBService.getInstance(AddSuccessActivity.this).getKeyCount(MyApplication.appCache.getUserId());
        if (count == 1) {
            LogUtil.e("只有一把锁", DBG);
            DoorkeyControlPanelActivity.launch(AddSuccessActivity.this, key, true);
        } else {
            start_activity(MainActivity.class);
        }
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Back is taken on key down and consumed, so the activity is not simply finished. The
        // matching key up still reaches super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    jump();
                    return true;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
