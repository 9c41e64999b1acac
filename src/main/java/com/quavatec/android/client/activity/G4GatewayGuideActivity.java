/*
 * Shows the guide for adding a gateway; its onClick handler opens the gateway scan screen and
 * passes 4 as the gateway type.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.View;

import com.quavatec.android.client.R;

public class G4GatewayGuideActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g4_gateway_guide);
        initActionBar(R.string.words_add_gateway);
    }

    public void onClick(View view) {
        ScanGatewayActivity.launch(this,4);
    }

}
