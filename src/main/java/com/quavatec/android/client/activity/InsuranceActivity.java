/*
 * Hosts a web view on a fixed promotion page and decides how each navigation is handled. URLs for
 * payment apps are opened outside the app with ACTION_VIEW, and a dialog is shown when no app can
 * open them. A payment check URL is reloaded in the view with a Referer header, and all other URLs
 * load in the same view. The toolbar arrow and the back key both step back through web history
 * before they finish the activity.
 */
package com.quavatec.android.client.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityInsuranceBinding;
import com.quavatec.android.client.utils.AppUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class InsuranceActivity extends BaseActivity {

    ActivityInsuranceBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.
                setContentView(this, R.layout.activity_insurance);
        AppUtil.setLan(MyApplication.getInstance().getApplicationContext());
        // AppUtil.setLan is applied to the application context and to this activity before init
        // reads string resources for the title.
        AppUtil.setLan(this);
        init();
    }


    private void init() {
        initActionBar(getString(R.string.menu_item_safe), getResources().getColor(R.color.white));
        // The toolbar arrow behaves like the back key: web history first, then finish.
        getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.insurance.canGoBack()) {
                    binding.insurance.goBack();
                } else {
                    finish();
                }
            }
        });

        String BASE_URL = "https://ztg.zhongan.com/promote/entrance/promoteEntrance.do?redirectType=h5&promotionCode=YOUR_PROMOTION_CODE&productCode=PRD180301642284&promoteCategory=single_product&token=";
        binding.insurance.loadUrl(BASE_URL);
        binding.insurance.getSettings().setJavaScriptEnabled(true);
        binding.insurance.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("url:" + url, DBG);
                if (url.contains("weixin://")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                .setMessage("未检测到微信客户端，请安装后重试。")
                                .setPositiveButton("知道了", null);
                        builder.show();
                    }
                    return true;
                } else if (url.contains("wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {//微信支付
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://www.zhongan.com");
                    view.loadUrl(url, extraHeaders);

                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {//支付宝支付
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(mContext)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                } else {
                    // Other URLs load in this same view instead of an outside browser.
                    view.loadUrl(url);
                }
                // Returning true for every URL means the WebView never navigates by itself; each
                // URL is either loaded explicitly or handed to another app.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is no history, the activity finishes and false is returned, so the key event
        // is left unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.insurance.canGoBack()) {
                binding.insurance.goBack();
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

}
