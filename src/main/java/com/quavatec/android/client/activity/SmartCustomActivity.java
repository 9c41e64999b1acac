/*
 * Shows an online customer service page inside a WebView. On open it asks the server for the page
 * URL, and a zero errorCode loads that URL with JavaScript, pop-up windows and DOM storage
 * enabled. Any other errorCode shows the server's alert text instead. Both the toolbar navigation
 * button and the hardware back key step back through the WebView history first, and close the
 * screen only when there is no earlier page.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivitySmartCustomBinding;
import com.quavatec.android.client.model.CustomerUrl;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class SmartCustomActivity extends BaseActivity {
    private ActivitySmartCustomBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_custom);
        // The language is applied to both the application context and this activity, and this
        // happens before initActionBar reads the title string.
        AppUtil.setLan(MyApplication.getInstance().getApplicationContext());
        AppUtil.setLan(this);
        initActionBar(R.string.words_smart_customer);
        getUrl();
        // This replaces the toolbar's default navigation action with the same history-first rule
        // that onKeyDown applies to the back key.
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
    }

    /**
     * 获取智能客服url
     */
    private void getUrl() {
        if (NetworkUtil.isNetConnected()) {
            // The progress dialog is shown only when a request is actually sent, and both
            // onResponse and onError cancel it.
            pd.show();
            ScienerApi.getCustomerUrl().execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object cacheKey, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    // The body is read once as a string and trimmed before Gson parses it into
                    // CustomerUrl.
                    String json = response.body().string().trim();
                    LogUtil.d("json:" + json, DBG);
                    CustomerUrl customerUrl = GsonUtil.toObject(json, CustomerUrl.class);
                    // An errorCode of 0 means the URL is usable; any other code only shows
                    // customerUrl.alert and leaves the WebView empty.
                    if (customerUrl.errorCode == 0) {
                        showUrl(customerUrl.getCustomerServiceUrl());
                    } else {
                        CommonUtils.showLongMessage(customerUrl.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    CommonUtils.showShortMessage(mContext, getString(R.string.Network_error_please_try_again));
                    pd.cancel();
                }
            });
        }
    }

    private void showUrl(String customerUrl) {
        // The current millisecond count is appended as-is, with no separator added, so every load
        // requests a different address.
        binding.webView.loadUrl(customerUrl + System.currentTimeMillis());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is loaded again in this same WebView, and returning
                // true stops the default handling from taking the link elsewhere.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; when there is nothing to go back to, the activity
        // finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        // False is returned for every other key and after finish, so those events are left
        // unconsumed.
        return false ;
    }
}
