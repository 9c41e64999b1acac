/*
 * Shows the upgrade guide for a plug and forwards to PlugUpgradeActivity on click. The plug and
 * update info arrive in the intent under their class names, are passed on unchanged, and are
 * reloaded by onNewIntent.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityPlugUpgradeGuideBinding;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.model.PlugUpdateInfo;

public class PlugUpgradeGuideActivity extends BaseActivity {
    private ActivityPlugUpgradeGuideBinding binding;
    private Plug plug;
    private PlugUpdateInfo plugUpdateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plug_upgrade_guide);
        init(getIntent());
    }

    private void init(Intent intent) {
        initActionBar(R.string.gateway_upgrade);
        plug = intent.getParcelableExtra(Plug.class.getName());
        plugUpdateInfo = (PlugUpdateInfo) intent.getSerializableExtra(PlugUpdateInfo.class.getName());
    }

    /**
     * Both extras are keyed by class name, and init reads them back the same way;
     * PlugUpgradeActivity uses its own key for the plug, which its launch sets.
     */
    public static void launch(Activity activity, Plug plug, PlugUpdateInfo plugUpdateInfo) {
        Intent intent = new Intent(activity, PlugUpgradeGuideActivity.class);
        intent.putExtra(PlugUpdateInfo.class.getName(), plugUpdateInfo);
        intent.putExtra(Plug.class.getName(), plug);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    /**
     * Any view bound to this handler starts the upgrade with the stored plug and update info,
     * whichever view was tapped.
     */
    public void onClick(View view) {
        PlugUpgradeActivity.launch(this, plug, plugUpdateInfo);
    }
}
