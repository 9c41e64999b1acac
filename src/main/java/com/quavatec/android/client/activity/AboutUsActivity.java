package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.AppUtil;

import java.util.Calendar;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "AboutUsActivity";
    private TextView versionInfo;
    private TextView tv_rule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        init();
    }

    private void init(){
        initActionBar(getString(R.string.menu_item_about),getResources().getColor(R.color.white));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        versionInfo = (TextView) getView(R.id.about_us_version_tv);
        tv_rule= (TextView) getView(R.id.tv_rule);
        final String appVersion = AppUtil.getAppVersion();
        // When getAppVersion gives null or an empty string, the version view keeps the text from
        // the layout.
        if (!TextUtils.isEmpty(appVersion)) {
            versionInfo.setText(getString(R.string.app_name) + " " + appVersion);
        }
        TextView tv_copy_right=(TextView) getView(R.id.tv_copy_right);
        tv_copy_right.setText(getString(R.string.copyright_c_2016_sciener,year));

    }

    @Override
    public void onClick(View v) {
        // Ids not matched by any case do nothing.
        switch (v.getId()) {

            case R.id.about_us_version_rv:
                // This branch passes a built Intent while the other branches pass only the target
                // class to the same base helper.
                start_activity(new Intent(this, IntroduceScienerActivity.class));
                break;

            case R.id.tv_rule:
                start_activity(UserXiyiActivity.class);
                break;

            case R.id.share:
                start_activity(ShareActivity.class);
                break;

        }
    }


}
