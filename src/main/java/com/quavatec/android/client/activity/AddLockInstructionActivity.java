/*
 * Shows a help page about adding locks in a WebView, passing the app's current language code as a
 * query parameter. Links open inside the same WebView. A main-frame load error replaces the
 * content with a network-failure view. The back key walks back through the page history before
 * closing the screen.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAddLockInstructionBinding;
import com.quavatec.android.client.utils.AppUtil;
import com.ttlock.bl.sdk.util.LogUtil;

public class AddLockInstructionActivity extends BaseActivity {

    private ActivityAddLockInstructionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_lock_instruction);
        // The language is applied to both contexts before init, which reads the locale from this
        // activity's configuration to build the URL.
        AppUtil.setLan(MyApplication.getInstance().getApplicationContext());
        AppUtil.setLan(this);
        init(getIntent());
    }

    private void init(Intent intent) {
        initActionBar(R.string.words_normal_problem);
        String language = getResources().getConfiguration().locale.getLanguage();        //获取语言代码
        binding.webView.loadUrl("https://help.example/question.html#/detail/lock/2?language=" + language);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every clicked link inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main page shows the empty view; failed images or scripts
                // are ignored.
                if (request.isForMainFrame()) {
                    showEmptyView((ViewGroup) binding.getRoot(), R.mipmap.ic_net_failed, R.string.words_checknetwork);
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.e("event", DBG);
        // Back goes to the previous web page while there is one, otherwise it finishes the
        // activity; the method returns false in every other case, including after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                LogUtil.e("back", DBG);
                return true;
            } else {
                finish();
            }

        }
        return false;
    }
}
