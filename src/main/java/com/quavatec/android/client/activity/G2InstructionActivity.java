/*
 * Shows a help page for a type 2 gateway inside an embedded WebView and passes the device's
 * current language to the page as a query parameter. onCreate sets the bound layout and the
 * language, then init loads the page, keeps link navigation inside the view, and swaps in an empty
 * view with a network error when the main page fails to load. The back key steps through the
 * WebView history before it closes the screen.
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
import com.quavatec.android.client.databinding.ActivityG2InstructionBinding;
import com.quavatec.android.client.utils.AppUtil;
import com.ttlock.bl.sdk.util.LogUtil;

/**
 * 网关2  说明书  webView
 */

public class G2InstructionActivity extends BaseActivity {

    private ActivityG2InstructionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding = DataBindingUtil.setContentView(this,
         R.layout.activity_g2_instruction);
        // The language is applied to both the application context and this activity before init
        // reads the locale, so the page URL reflects the chosen language.
        AppUtil.setLan(MyApplication.getInstance().getApplicationContext());
        AppUtil.setLan(this);
        init(getIntent());


    }


    private void init(Intent intent) {
        initActionBar(R.string.words_normal_problem);

        // The language code, such as "en", is appended to the page URL, so the page follows the
        // locale set above.
        String language = getResources().getConfiguration().locale.getLanguage();
        binding.webView.loadUrl("https://support.example/question.html#/detail/lock/2?language="+language);

        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                // Returning true tells the WebView that this client handled the navigation, since
                // it has already loaded the URL itself.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                super.onReceivedError(view, request, error);
                // Only a failure of the main page shows the error view; failed images or scripts
                // inside a loaded page are ignored.
                if (request.isForMainFrame()) {
                    showEmptyView((ViewGroup) binding.getRoot(), R.mipmap.ic_net_failed, R.string.words_checknetwork);
                }


            }
        });



    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.e("event", DBG);
        // Back steps through the page history first and closes the activity only when there is
        // none left; other keys return false and are left unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();// 返回前一个页面
                LogUtil.e("back", DBG);
                return true;
            } else {
                finish();
            }

        }
        return false;
    }

}
