/*
 * Shows the outcome of an unlock attempt and closes itself after 2500 ms on success or 4000 ms on
 * failure. The outcome arrives as a serialized UnlockViewModel under the "result_data" extra and
 * goes to the layout binding, which picks the icon and text. On failure, tapping the icon closes
 * it early; both ways end in doFinish.
 */
package com.quavatec.android.client;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.wearable.activity.WearableActivity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.databinding.ActivityUnlockResultBinding;

public class UnlockResultActivity extends WearableActivity {

    private Handler mHandler;

    int SUCCES_DELAY = 2500;
    int FAIL_DELAY = 4000;

    private int mShowInterval = SUCCES_DELAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUnlockResultBinding binder = DataBindingUtil.setContentView(this, R.layout.activity_unlock_result);

        // Requires an UnlockViewModel under "result_data"; without it viewModel is null and
        // reading unlockResult below throws.
        UnlockViewModel viewModel = (UnlockViewModel) getIntent().getSerializableExtra("result_data");

        binder.setViewmodel(viewModel);

        // Enables Always-on
        setAmbientEnabled();

        boolean result = viewModel.unlockResult.get();

        // Set before startCountDown so the posted delay matches the result.
        mShowInterval = result ? SUCCES_DELAY : FAIL_DELAY;

        mHandler = new Handler();

        startCountDown();

        if (!result) {
            binder.ivResultIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doFinish();
                }
            });
        }
    }


    private void startCountDown() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doFinish();
            }
        }, mShowInterval);
    }

    private void doFinish() {
        // Reached from both the timer and the tap, so either way the caller receives
        // KeyListActivity.REQ_CODE as the result code with an empty Intent.
        setResult(KeyListActivity.REQ_CODE, new Intent());
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending finish runnable so it cannot run after the Activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
