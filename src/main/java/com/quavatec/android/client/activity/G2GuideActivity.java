package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityG2GuideBinding;

/**
 * First step of adding a G2 (Wi-Fi) gateway: tells the user to put the gateway in setting mode,
 * then scans for G2 gateways. Its instructions page is G2InstructionActivity.
 */
public class G2GuideActivity extends BaseActivity {

    /** gateway type of a G2 gateway in the scan */
    private static final int GATEWAY_G2 = 2;

    private ActivityG2GuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_g2_guide);
        initActionBar(R.string.words_add_gateway);
        binding.status.setText(R.string.press_setting_key);
        binding.info.setText(R.string.words_normal_problem);
        binding.info.setOnClickListener(v -> start_activity(G2InstructionActivity.class));
        binding.progress.setVisibility(View.GONE);
        binding.submit.setOnClickListener(v -> ScanGatewayActivity.launch(G2GuideActivity.this, GATEWAY_G2));
    }
}
