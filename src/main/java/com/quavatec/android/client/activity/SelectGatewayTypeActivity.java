/*
 * Shows the gateway types and opens the setup screen that matches the tapped view. For the g1 view
 * it goes on only while Wi-Fi is connected; ids other than the four listed do nothing.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.View;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.NetworkUtil;

public class SelectGatewayTypeActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gateway_type);
        initActionBar(R.string.select_gateway_type);
    }

    public void onClick(View v){
        int id = v.getId();
        switch (id){
            case R.id.g1:
                // When Wi-Fi is not connected, nothing is started here.
                if(NetworkUtil.isWifiConnected()){
                    start_activity(GatewayActivity.class);
                }
                break;
            case R.id.g2:
                start_activity(G2GuideActivity.class);
                break;
            case R.id.g3:
                start_activity(G3GatewayGuideActivity.class);
                break;
            case R.id.g4:
                start_activity(G4GatewayGuideActivity.class);
                break;
        }
    }
}
