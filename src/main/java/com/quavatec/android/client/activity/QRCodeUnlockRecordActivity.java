/*
 * Shows the unlock and lock records of one QR code as a paged list. launch puts the QRCodeObj and
 * VirtualKey into the intent, and init reads them back into qrCodeObj and the inherited mDoorkey,
 * sets the title and hands this activity to the PagingRecyclerView as its listener. The recycler
 * calls fetchData with skip and limit, and getUnlockList turns these into a page number. It
 * requests that page of lock records for the key's lock and the QR code number, then returns the
 * parsed list through dataFetchDone. createItemViewHolder and bindData then draw each
 * OpenDoorRecord through UnlockViewHolder.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityQRCodeUnlockRecordBinding;
import com.quavatec.android.client.databinding.ItemQrCodeUnlockRecordBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.OpenDoorRecord;
import com.quavatec.android.client.model.QRCodeObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.ResGetUtils;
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

/**
 * 用于展示二维码开锁记录展示
 */
public class QRCodeUnlockRecordActivity extends BaseActivity implements PagingRecyclerView.SampleActionListener {

    private ActivityQRCodeUnlockRecordBinding binding;
    /**
     * Read from the launching intent; its QR code number filters every record request, and its
     * name becomes the title.
     */
    private QRCodeObj qrCodeObj;

    public static void launch(Activity activity, VirtualKey key, QRCodeObj obj) {
        Intent intent = new Intent(activity, QRCodeUnlockRecordActivity.class);
        intent.putExtra(QRCodeObj.class.getName(), obj);
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_q_r_code_unlock_record);
        init(getIntent());
    }

    private void init(Intent intent) {
        qrCodeObj = (QRCodeObj) intent.getSerializableExtra(QRCodeObj.class.getName());
        // mDoorkey is needed by getUnlockList for the lock id, so it is set here before the
        // recycler is wired to this listener.
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        if(qrCodeObj!=null)
            initActionBar(qrCodeObj.getName());
        // Registers this activity as the recycler's SampleActionListener; the request below also
        // asks for 20 records per page.
        binding.recycler.init(QRCodeUnlockRecordActivity.this, 20);
        binding.recycler.addItemDecoration(new RecycleViewDivider(mContext, 0));
        binding.recycler.setLayoutManager(new LinearLayoutManager(QRCodeUnlockRecordActivity.this));
    }

    private void getUnlockList(int skip, final int limit) {
        if (!NetworkUtil.isNetConnected())
            return;

        // Converts the recycler's offset into a 1-based page: skip 0 with limit 20 gives page 1,
        // skip 40 gives page 3.
        final int pageNo = skip / limit + 1;
        pd.show();
        ScienerApi.getLockRecord("", mDoorkey.getLockId(), 0, qrCodeObj.getQrCodeNumber(), -4, 0L, 0L, pageNo, 20).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean cache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                try {
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    // optInt treats a missing errorCode as 0, so a body without that field is
                    // handled as success.
                    int errCode = jsonObject.optInt("errorCode");
                    pd.cancel();
                    if (errCode != 0) {
                        ErrorUtil.showErrorMsg(jsonObject);
                    } else {
                        // getJSONArray throws when "list" is absent; the catch below then only
                        // prints the stack trace.
                        final ArrayList<OpenDoorRecord> arrayList = GsonUtil.toObject(jsonObject.getJSONArray("list").toString(), new TypeToken<ArrayList<OpenDoorRecord>>() {
                        });

                        if (arrayList != null) {
                            binding.recycler.dataFetchDone(arrayList);
                            // The empty view appears only when the first page has no records; an
                            // empty later page is still passed to the recycler, and the empty view
                            // is removed.
                            if (pageNo == 1 && arrayList.size() == 0) {
                                showEmptyView((ViewGroup) binding.getRoot());
                            } else
                                removeEmptyView();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.cancel();
                    binding.recycler.dataFetchDone(null);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                CommonUtils.showShortMessage(mContext, getString(R.string.Network_error_please_try_again));
                pd.cancel();
                // Reports the failed fetch to the recycler with null instead of a list.
                binding.recycler.dataFetchDone(null);
            }
        });
    }

    @Override
    public void fetchData(int skip, int limit) {
        getUnlockList(skip, limit);
    }

    @Override
    public BaseRvAdapter.SampleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(QRCodeUnlockRecordActivity.this).inflate(R.layout.item_qr_code_unlock_record, parent, false);
        return new UnlockViewHolder(itemView);
    }

    @Override
    public void bindData(BaseRvAdapter.SampleViewHolder holder, int pos, Object itemModel) {
        // Every holder comes from createItemViewHolder, which always builds an UnlockViewHolder;
        // items are the OpenDoorRecord objects passed to dataFetchDone.
        UnlockViewHolder unlockViewHolder = (UnlockViewHolder) holder;
        OpenDoorRecord record = (OpenDoorRecord) itemModel;
        if (record != null)
            unlockViewHolder.bind(record);
    }

    public class UnlockViewHolder extends BaseRvAdapter.SampleViewHolder {
        private ItemQrCodeUnlockRecordBinding itemBinding;

        public UnlockViewHolder(View itemView) {
            super(itemView);
            itemBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(OpenDoorRecord record) {
            String time = DateUtil.getyyMMddHHmm(record.getAppDate());
            // Only record types 57, -3 and 61 set an icon or change the text; any other type shows
            // the bare formatted time.
            itemBinding.ivIcon.setImageResource(R.mipmap.ic_record_user);
            switch (record.getRecordType()) {
                case 57: //二维码进门解锁
                    itemBinding.ivIcon.setImageResource(R.mipmap.lock);
                    time = String.format(Locale.ENGLISH, getString(R.string.words_unlock), time);
                    break;
                case -3:
                    itemBinding.ivIcon.setImageResource(R.mipmap.ic_record_user);
                    // Prefixes the user id and appends a fixed string around the time instead of
                    // using a format string.
                    time = record.getUserid() + " " + time + " " + ResGetUtils.getString(R.string.terify_tf);
                    break;
                case 61:  //二维码进门锁门
                    itemBinding.ivIcon.setImageResource(R.mipmap.lock);
                    time = String.format(Locale.ENGLISH, getString(R.string.words_lock), time);
                    break;
            }
            itemBinding.time.setText(time);
            // The failure marker is hidden only when success equals 1; any other value shows it.
            itemBinding.state.setVisibility(record.getSuccess() == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
