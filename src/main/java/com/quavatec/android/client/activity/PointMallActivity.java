/*
 * Shows a points mall page in a WebView. It asks the server for the mall address, loads it with
 * JavaScript enabled, and keeps every in-page navigation inside the same WebView. The field url
 * holds the last navigated address, and both the toolbar arrow and the hardware back key read it:
 * once it starts with HOME_URL the screen closes, otherwise they step back through WebView history
 * and close when none is left.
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
import com.quavatec.android.client.databinding.ActivityPointMallBinding;
import com.quavatec.android.client.model.MallUrl;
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

public class PointMallActivity extends BaseActivity {
    private ActivityPointMallBinding binding;
    /**
     * Prefix compared with the last navigated address; a match makes back close the screen instead
     * of going back in history.
     */
    private static final String HOME_URL ="http://home.m.duiba.com.cn";
    /**
     * Set only in shouldOverrideUrlLoading, so it stays null until the first in-page navigation,
     * and until then back relies on WebView history alone.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_mall);
        AppUtil.setLan(MyApplication.getInstance().getApplicationContext());
        AppUtil.setLan(this);
        initActionBar(R.string.words_point_mall);
        getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(url!=null&&url.startsWith(HOME_URL)){
                    finish();
                }else {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
        getPointUrl();
    }


    private void getPointUrl() {
        // When offline the method returns with no message and no progress dialog, so the WebView
        // stays blank.
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        pd.show();
        ScienerApi.getMallUrl().execute(new JsonCallback() {
            @Override
            public void onResponse(boolean fromCache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                // The raw body is parsed into MallUrl; errorCode 0 means url holds the page to
                // load, and any other code shows the server's alert text instead.
                MallUrl mallUrl= GsonUtil.toObject(response.body().string().toString(), MallUrl.class);
                if(mallUrl.errorCode==0){
                    showUrl(mallUrl.url);
                }else {
                    CommonUtils.showLongMessage(mallUrl.alert);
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

    private void showUrl(String url){
        // The current time in milliseconds is appended directly to the server's URL string, so
        // each load requests a different address.
        binding.webView.loadUrl(url+System.currentTimeMillis());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("url:"+url, DBG);
                PointMallActivity.this.url=url;
                if(url.startsWith("alipays://")){//支付宝链接不在webView中加载
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed when it goes back in history or closes the screen from a HOME_URL page.
        // With no history it calls finish but still returns false, and every other key returns
        // false without calling super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) )
        {
            if(url!=null&&url.startsWith(HOME_URL)){
                finish();
                return true;
            }else {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();//goBack()表示返回webView的上一页面
                    return true;
                }else {
                    finish();
                }
            }
        }
        return false;
    }
}
