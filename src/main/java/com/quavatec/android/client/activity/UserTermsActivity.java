/*
 * Shows the user agreement page in a WebView. The page URL carries the app's package name and
 * locale language as query parameters. Link clicks keep loading inside the same WebView. The
 * toolbar navigation button and the hardware back key both step back through the WebView history
 * first, and close the activity only when there is no history left.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityUserTermsBinding;
import com.quavatec.android.client.utils.AppUtil;

public class UserTermsActivity extends BaseActivity {

    private ActivityUserTermsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_terms);
        initActionBar(getString(R.string.user_terms_and_privacy_policy), getResources().getColor(R.color.white));
        String packageName = AppUtil.getAppPackageName(mContext);
        String language = AppUtil.getLocaleLanguage(mContext);
        // Package name and language are joined into the query string by plain concatenation, in
        // that order, as the values AppUtil returns.
        binding.webView.loadUrl("https://servlet.lockvendor.example/page/agreement?packageName="
                +packageName+"&language="+language);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the page has history, the toolbar button goes back one page; otherwise it
                // closes the screen.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when the WebView went back. A back press with no history calls
        // finish() and still returns false, and any other key also returns false without being
        // handled here.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            if(binding.webView.canGoBack()){
                binding.webView.goBack();
                return  true;
            }else{
                finish();
            }
        }
        return false;
    }
}
