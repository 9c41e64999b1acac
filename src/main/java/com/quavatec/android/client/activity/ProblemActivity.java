/*
 * Shows a help page in a WebView, passing the device's locale language as a query parameter, and
 * keeps every followed link inside the same WebView. The toolbar arrow and the hardware back key
 * both step back through WebView history and close the screen once none is left. A failed
 * main-page load replaces the page with an empty network-error view.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityProblemBinding;
import com.quavatec.android.client.utils.AppUtil;
import com.ttlock.bl.sdk.util.LogUtil;

public class ProblemActivity extends BaseActivity {

    private String lan;
    private ActivityProblemBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read before the two setLan calls below, so the query uses the language reported
        // at this point.
        lan = AppUtil.getLocaleLanguage(this);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_problem);
        AppUtil.setLan(MyApplication.getInstance().getApplicationContext());
        AppUtil.setLan(this);
        init(getIntent());
    }

    private void init(Intent intent) {
        initActionBar(R.string.words_normal_problem);
        getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });
        binding.webView.loadUrl("https://help.vendor.example/question.html#/?language="+lan);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link in this WebView instead
                // of handing it to another app.
                view.loadUrl(url);
                LogUtil.d("url:"+url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document shows the empty view; failed images, scripts
                // or other subresources leave the page as it is.
                if (request.isForMainFrame()) {
                    showEmptyView((ViewGroup) binding.getRoot(),R.mipmap.ic_net_failed,R.string.words_checknetwork);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        LogUtil.e("event",DBG);
        // Back is consumed only when a history step happens. Otherwise the screen finishes and
        // false is returned, as for every other key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) )
        {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();//goBack()表示返回webView的上一页面
                LogUtil.e("back",DBG);
                return true;
            }else {
                finish();
            }
        }
        return false;
    }
}
