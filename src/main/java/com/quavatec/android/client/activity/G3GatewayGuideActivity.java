/*
 * Shows the guide for adding a gateway; onClick, the handler for a view click, opens the gateway
 * scan screen and passes 3 as the gateway type.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.View;

import com.quavatec.android.client.R;

/**
 * 网关新增，扫描引导页
 */

public class G3GatewayGuideActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g3_gateway_guide);
        initActionBar(R.string.words_add_gateway);
    }

    public void onClick(View view) {
        ScanGatewayActivity.launch(this,3);
    }

}
