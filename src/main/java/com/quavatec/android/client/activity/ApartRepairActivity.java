/*
 * Tabbed screen for a VirtualKey with bill and repair tabs, plus a third tab when the key's
 * feature value passes the fingerprint check; it also fetches banner info that holds a
 * customer-service phone number. launch puts the key and a starting tab index into the intent, and
 * init reads them and builds the tabs. onCreate requests banner info only when a key is present,
 * and a successful response is bound to the layout. The phone button dials the number once the
 * banner has loaded, and successful activity results are handed to a fragment.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.ApartRepairTabAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityApartRepairBinding;
import com.quavatec.android.client.model.BannerInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.FingerUtil;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.util.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class ApartRepairActivity extends BaseActivity {
    private VirtualKey mDoorkey;
    /**
     * Index of the tab selected after setup, taken from the "type" extra and defaulting to 0.
     */
    private int showPos;
    private ActivityApartRepairBinding binding;
    /**
     * Null until the banner request returns, so onClick's null check keeps the phone button inert
     * before then.
     */
    private BannerInfo bannerInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =DataBindingUtil.setContentView(this, R.layout.activity_apart_repair);
        init(getIntent());
        if(Build.VERSION.SDK_INT  >= 19)
            setTranslucentStatus(true);
        if(mDoorkey != null){
            getBannerInfo();
        }
    }

    public static void launch(Activity activity, VirtualKey virtualKey,int type){
        Intent intent=new Intent(activity, ApartRepairActivity.class);
        // These extra names must match what init reads: "mDoorkey" for the key and "type" for the
        // starting tab.
        intent.putExtra("mDoorkey", virtualKey);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        mDoorkey=(VirtualKey) intent.getSerializableExtra("mDoorkey");
        showPos=intent.getIntExtra("type",0);
        initView();
    }

    private void initView() {
        binding.toolbar.setNavigationIcon(R.mipmap.icon_back00);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        List<String> tabList=new ArrayList<>();
        tabList.add(getString(R.string.words_bill));
        tabList.add(getString(R.string.words_repail));
        // The fingerprint tab is appended only when the feature value passes the check, so the
        // list holds two or three titles in this order.
        if(DigitUtil.isSupportFingerPrint(mDoorkey.getFeatureValue())){
            tabList.add(getString(FingerUtil.getFingerStringId(mDoorkey)));
        }
        ApartRepairTabAdapter adapter=new ApartRepairTabAdapter(getSupportFragmentManager(), tabList,mDoorkey);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Selects the page given by showPos; for example, launching with type 1 opens the second
        // tab.
        binding.viewPager.setCurrentItem(showPos);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone:
                if(bannerInfo != null)
                    call(bannerInfo.getCustomerServiceTelephone());
                break;
        }
    }



    private void call(String telephone) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
        startActivity(intent);
    }


    private void getBannerInfo() {
        // Without a connection no request is made and bannerInfo stays null, so the phone button
        // has no number to dial.
        if(NetworkUtil.isNetConnected(mContext)){
            pd.show();
            ScienerApi.getBannerInfo(mDoorkey.getCompanyId()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isCache, Object result, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json=response.body().string().trim();
                    bannerInfo=GsonUtil.toObject(json,BannerInfo.class);
                    LogUtil.d("json:"+json,DBG);
                    // The banner is bound only when errorCode is 0 and the activity is still
                    // alive; every other case shows the response's alert text instead.
                    if(bannerInfo.errorCode==0 && !isFinishing() && !isDestroyed()){
                        binding.setInfo(bannerInfo);
                    }else{
                        CommonUtils.showLongMessage(bannerInfo.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    // The progress dialog is dismissed on failure as well, so it is not left on
                    // screen.
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.words_checknetwork);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("data:"+data);
        // Results other than RESULT_OK stop here, and the size check skips forwarding when the
        // manager holds no fragments.
        if(resultCode==RESULT_OK){
            // Pass successful results on to the first tab's fragment
            List<Fragment> fragments=getSupportFragmentManager().getFragments();
            if(fragments!=null&&fragments.size()>0){
                Fragment fragment=fragments.get(0);
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
