/*
 * Shows one service's link in a WebView inside the app. launch packs the MoreServiceObj into the
 * intent under its class name. onCreate applies the language setting, inflates the layout and
 * passes the intent to init, which reads the object back with the same key, titles the bar with
 * the service name and loads its link URL. Back navigation from the toolbar or the hardware key
 * walks the WebView history first and closes the page only when no history is left.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityMoreServiceWebPageBinding;
import com.quavatec.android.client.model.MoreServiceObj;
import com.quavatec.android.client.utils.AppUtil;
import com.ttlock.bl.sdk.util.LogUtil;

public class MoreServiceWebPageActivity extends BaseActivity {
    private ActivityMoreServiceWebPageBinding binding;
    private MoreServiceObj moreServiceObj;
    private String lan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lan = AppUtil.getLocaleLanguage(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_service_web_page);
        // The language is applied to both the application context and this activity, so resources
        // resolved through either one use the same locale.
        AppUtil.setLan(MyApplication.getInstance().getApplicationContext());
        AppUtil.setLan(this);
        init(this.getIntent());
    }

    public static void launch(Activity activity, MoreServiceObj obj) {
        Intent intent = new Intent(activity, MoreServiceWebPageActivity.class);
        intent.putExtra(MoreServiceObj.class.getName(), obj);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        // The key must match the one used in launch; without the extra the method returns early,
        // leaving no title, no toolbar handler and nothing loaded.
        moreServiceObj = (MoreServiceObj) intent.getSerializableExtra(MoreServiceObj.class.getName());
        if (moreServiceObj == null)
            return;
        initActionBar(moreServiceObj.getName());
        getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.webView.canGoBack())
                    binding.webView.goBack();
                else
                    finish();
            }
        });
        binding.webView.loadUrl(moreServiceObj.getLinkUrl());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }


            // Loading the URL in this same view and returning true keeps every followed link
            // inside the WebView rather than passing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //不用系统浏览器打开网页
                view.loadUrl(url);
                return true;
            }


        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.e("event", DBG);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // When the WebView has history, the back key steps back one page and is consumed
                // by returning true.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                    LogUtil.e("back", DBG);
                    return true;
                } else
                    finish();
            }
        }
        return false;
    }
}
