/*
 * Shows an introduction page in a web view, with the app's package name and locale language added
 * as query parameters. Links stay inside the view. A main-frame load error replaces the page with
 * a no-network view, and the back key walks web history before finishing.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityScienerBinding;
import com.quavatec.android.client.utils.AppUtil;

public class IntroduceScienerActivity extends BaseActivity {
    private ActivityScienerBinding binding;
    private WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.
                setContentView(this, R.layout.activity_sciener);
        AppUtil.setLan(MyApplication.getInstance().getApplicationContext());
        AppUtil.setLan(this);
        init();
    }

    private void init() {
        initActionBar(getString(R.string.words_introduce_sicener), getResources().getColor(R.color.white));

        mWebView = (WebView) getView(R.id.introduce_sciener);
        WebSettings wset = this.mWebView.getSettings();
        wset.setJavaScriptEnabled(true);
        // Network images are allowed so the page's pictures load.
        wset.setBlockNetworkImage(false);
        String packageName = AppUtil.getAppPackageName(mContext);
        String language = AppUtil.getLocaleLanguage(mContext);

        // When BASE_URL is empty the URL is built from the default page plus packageName and
        // language; otherwise BASE_URL is used as is.
        String BASE_URL = "";
        String url = TextUtils.isEmpty(BASE_URL) ? "https://servlet.lockvendor.example/page/introduce" +
                "?packageName=" + packageName + "&language=" + language : BASE_URL;

        this.mWebView.loadUrl(url);
        this.mWebView.setWebViewClient(new WebViewClient() {

            // Each link is loaded in the same WebView, and returning true stops the default
            // handling.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the empty view; failed images or scripts leave the
                // page in place.
                if (request.isForMainFrame()) {
                    showEmptyView((ViewGroup) binding.getRoot(), R.mipmap.ic_net_failed, R.string.words_checknetwork);
                }
            }
        });
    }

    /**
     * With web history the key goes back one page and is consumed; without it the activity
     * finishes and false is returned.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            if (this.mWebView.canGoBack()) {
                this.mWebView.goBack();
                return true;
            } else {
                finish();
            }
        return false;
    }
}
