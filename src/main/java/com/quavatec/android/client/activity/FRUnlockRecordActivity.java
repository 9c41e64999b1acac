/*
 * Shows a paged list of the unlock records of one fingerprint. launch passes the FRInfo in the
 * intent, and init reads it, titles the screen and registers this activity as the listener of the
 * PagingRecyclerView. The recycler calls fetchData with an item offset and a page size.
 * getUnlockList turns that into a server page, requests the records and hands the parsed FRInfo
 * list back through dataFetchDone. createItemViewHolder and bindData then render each record
 * through UnlockViewHolder.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityFrunlockRecordBinding;
import com.quavatec.android.client.databinding.ItemFrUnlockRecordBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.BaseRvAdapter;
import com.quavatec.android.client.view.recycler.PagingRecyclerView;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FRUnlockRecordActivity extends BaseActivity implements PagingRecyclerView.SampleActionListener {


    private FRInfo frInfo;
    private ActivityFrunlockRecordBinding binding;
    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_frunlock_record);
        init(getIntent());
    }

    private void init(Intent intent) {
        frInfo = (FRInfo) intent.getSerializableExtra(FRInfo.class.getName());
        // mDoorkey is this user's current key for the fingerprint's lock, looked up in the local
        // database.
        mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndLockId(MyApplication.appCache.getUserId(), frInfo.lockId);
        String fingerprintName = frInfo.fingerprintName;
        // The fingerprint's name is the title; when it is null or empty, the fingerprint number is
        // shown instead.
        initActionBar(TextUtils.isEmpty(fingerprintName)?frInfo.fingerprintNumber:fingerprintName);

        // The recycler gets this activity as its listener and 20, the same count the request below
        // asks for per page.
        binding.recycler.init(this, 20);
        binding.recycler.addItemDecoration(new RecycleViewDivider(mContext, 0));
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    public static void launch(Activity context, FRInfo frInfo) {
        Intent intent = new Intent(context, FRUnlockRecordActivity.class);
        intent.putExtra(FRInfo.class.getName(), frInfo);
        context.startActivity(intent);
    }

    private void getUnlockList(int startPage, int pageSize) {
        // With no network the method returns before showing the dialog or sending a request, so
        // dataFetchDone is not called for this page.
        if (!NetworkUtil.isNetConnected())
            return;
        // startPage arrives as an item offset and the server counts pages from 1: offset 0 with
        // size 20 gives page 1, and offset 40 gives page 3.
        startPage = startPage / pageSize + 1;//服务器页码从1开始
        pd.show();
        ScienerApi.getLockRecord("", frInfo.lockId, 0, frInfo.fingerprintNumber, 8, 0L, 0L, startPage, 20)
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object body, Request request, @Nullable Response response) throws IOException, JSONException {
                        try {
                            String responseBodys = response.body().string();
                            JSONObject response1 = new JSONObject(responseBodys);
                            // optInt with no default yields 0 when errorCode is absent, so a reply
                            // without it is read as success.
                            int errorCode = response1.optInt("errorCode");
                            // The dialog is closed once the reply has parsed, before either the
                            // error path or the success path.
                            pd.cancel();
                            if (errorCode != 0) {
                                ErrorUtil.showErrorMsg(response1);
                                return;
                            }
                            // The records arrive in the list array and Gson parses them into
                            // FRInfo objects, the same type that describes the fingerprint itself.
                            ArrayList<FRInfo> list = GsonUtil.toObject(response1.getJSONArray("list").toString(),
                                    new TypeToken<ArrayList<FRInfo>>() {
                                    });
                            // A null parse result is not passed to the recycler.
                            if (list != null)
                                binding.recycler.dataFetchDone(list);
                        } catch (Exception e) {
                            // Any failure while reading or parsing is printed, the dialog is
                            // closed and the recycler receives null, as when the request fails.
                            e.printStackTrace();
                            pd.cancel();
                            binding.recycler.dataFetchDone(null);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable okhttp3.Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        CommonUtils.showShortMessage(mContext, getString(R.string.Network_error_please_try_again));
                        pd.cancel();
                        // The recycler receives null in place of a list when the request fails.
                        binding.recycler.dataFetchDone(null);
                    }
                });
    }

    @Override
    public void fetchData(int startPage, int pageSize) {
        getUnlockList(startPage, pageSize);
    }

    @Override
    public BaseRvAdapter.SampleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_fr_unlock_record, parent, false);
        return new UnlockViewHolder(view);
    }

    @Override
    public void bindData(BaseRvAdapter.SampleViewHolder holder, int position, Object o) {
        UnlockViewHolder viewHolder = (UnlockViewHolder) holder;
        FRInfo unlockEvent = (FRInfo) o;
        // Null items are left unbound.
        if(unlockEvent!=null){
            viewHolder.bind(unlockEvent);
        }
    }


    public class UnlockViewHolder extends BaseRvAdapter.SampleViewHolder {

        private ItemFrUnlockRecordBinding itemBinding;

        public UnlockViewHolder(View itemView) {
            super(itemView);
            itemBinding = DataBindingUtil.bind(itemView);
        }
        
        public void bind(FRInfo thisRecord){
            // The date is formatted first; recordType 8 wraps it in the unlock string, 33 wraps it
            // in the lock string, and any other type shows the bare time.
            String time = DateUtil.getyyMMddHHmm(thisRecord.appDate);
            if(thisRecord.recordType == 8)//描述事件名
                time = String.format(Locale.ENGLISH, getString(R.string.words_unlock), time);//开锁
            else if (thisRecord.recordType== 33)
                time = String.format(Locale.ENGLISH, getString(R.string.words_lock), time);//锁门
            itemBinding.time.setText(time);
            // The state view is hidden only when success is 1; any other value, 0 included, shows
            // it.
            itemBinding.state.setVisibility(thisRecord.success==1?View.GONE:View.VISIBLE);
        }
    }
}
