/*
 * Shows a paged list of lock records for one key fob on one lock, both passed in by launch. Both
 * pull-to-refresh and the paging recycler's fetchData call getUnlockList. It stops early when
 * offline or when the fob or key is missing. Otherwise it computes a 1-based page, requests
 * records by lock id and fob MAC, and parses them into OpenDoorRecord. It shows an empty view when
 * the first page has nothing and passes the list to the recycler. Each row shows the time with
 * lock or unlock wording chosen by keyId, plus a failure marker unless the record succeeded.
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
import com.quavatec.android.client.databinding.ActivityKeyFobUnlockRecordBinding;
import com.quavatec.android.client.databinding.ItemCardUnlockRecordBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.KeyFobObj;
import com.quavatec.android.client.model.OpenDoorRecord;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyFobUnlockRecordActivity extends BaseActivity implements PagingRecyclerView.SampleActionListener {
    private ActivityKeyFobUnlockRecordBinding binding;
    /**
     * The fob whose records are listed; its MAC selects them in each request.
     */
    private KeyFobObj keyFobObj;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.
                setContentView(this, R.layout.activity_key_fob_unlock_record);
        init(getIntent());
    }


    private void init(Intent intent) {
        keyFobObj = (KeyFobObj) intent.getSerializableExtra(KeyFobObj.class.getName());
        // The key from the second extra; its lock id scopes the request, and getUnlockList does
        // nothing while it or keyFobObj is null.
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        // The title is only set when the fob extra is present.
        if (keyFobObj != null) {
            initActionBar(keyFobObj.getName());
        }
        binding.recycler.init(this, 20);
        binding.recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh reloads from offset 0, which is page 1 with 20 rows.
        binding.srFresh.setOnRefreshListener(() -> {
            getUnlockList(0, 20);
        });
    }


    /**
     * Both extras are keyed by their class names, matching the reads in init.
     */
    public static void launch(Activity context, KeyFobObj keyFobObj, VirtualKey mDoorkey) {
        Intent intent = new Intent(context, KeyFobUnlockRecordActivity.class);
        intent.putExtra(KeyFobObj.class.getName(), keyFobObj);
        intent.putExtra(VirtualKey.class.getName(), mDoorkey);
        context.startActivity(intent);
    }


    private void getUnlockList(int offset, int pageSize) {
        if (!NetworkUtil.isNetConnected()) {
            // The refresh spinner is cleared so it doesn't stay on; no request is made and the
            // recycler isn't notified.
            binding.srFresh.setRefreshing(false);
            return;
        }
        if (mDoorkey == null || keyFobObj == null) {
            // Same early exit when either the key or the fob extra is missing.
            binding.srFresh.setRefreshing(false);
            return;
        }
        //页码pageNo（从1开始）,每页记录条数pageSize
        int index = offset / pageSize;
        // For example, offset 0 gives page 1, and offset 20 with pageSize 20 gives index 1, so
        // page 2.
        int pageNo = index + 1;
        // The spinner is shown for paging loads as well as pulls.
        binding.srFresh.setRefreshing(true);
        // Asks for this fob's records on the key's lock, with an empty name and 20 per page.
        ScienerApi.getLockRecord("", mDoorkey.getLockId(), 0,
                keyFobObj.getMac(),
                55, 0L, 0L, pageNo, 20).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object values, Request request, @Nullable Response response) throws IOException, JSONException {
                try {
                    String jsonStr = response.body().string();
                    JSONObject json = new JSONObject(jsonStr);
                    int errCode = json.optInt("errorCode");
                    // The spinner is stopped before errCode is checked, so both success and
                    // server-error paths clear it.
                    binding.srFresh.setRefreshing(false);
                    if (errCode != 0) {
                        // On a server error the message is shown and the method returns without
                        // calling dataFetchDone.
                        ErrorUtil.showErrorMsg(json);
                        return;
                    }
                    JSONArray array = json.getJSONArray("list");
                    String json1 = array.toString();
                    ArrayList<OpenDoorRecord> list = GsonUtil.toObject(json1, new TypeToken<ArrayList<OpenDoorRecord>>() {
                    });
                    // The empty view appears only when page 1 returns no records; any other
                    // result, including an empty later page, removes it.
                    if (pageNo == 1 && list.size() == 0) {
                        showEmptyView(true);
                    } else {
                        showEmptyView(false);
                    }

                    if (list != null) {
                        binding.recycler.dataFetchDone(list);
                    }
                } catch (Exception e) {
                    // A parse or read failure stops the spinner, shows a network-error toast and
                    // passes null to the recycler.
                    e.printStackTrace();
                    binding.srFresh.setRefreshing(false);
                    CommonUtils.showShortMessage(mContext, getString(R.string.Network_error_please_try_again));
                    binding.recycler.dataFetchDone(null);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                // A transport failure follows the same path: toast, spinner off, null to
                // dataFetchDone.
                CommonUtils.showShortMessage(mContext, getString(R.string.Network_error_please_try_again));
                binding.srFresh.setRefreshing(false);
                binding.recycler.dataFetchDone(null);
            }
        });
    }

    /**
     * Maps the flag onto the base activity's showEmptyView on the root view or removeEmptyView.
     */
    private void showEmptyView(boolean isShow) {
        if (isShow) {
            showEmptyView((ViewGroup) binding.getRoot());
        } else {
            removeEmptyView();
        }
    }


    @Override
    public void fetchData(int offset, int pageSize) {
        getUnlockList(offset, pageSize);
    }

    @Override
    public BaseRvAdapter.SampleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Reuses the card record row layout; bindData casts to the UnlockViewHolder created here.
        View view = LayoutInflater.from(this).inflate(R.layout.item_card_unlock_record, parent, false);
        return new UnlockViewHolder(view);
    }

    @Override
    public void bindData(BaseRvAdapter.SampleViewHolder holder, int Position, Object item) {
        UnlockViewHolder viewHolder = (UnlockViewHolder) holder;
        // Items are OpenDoorRecord objects delivered by getUnlockList; null items are skipped.
        OpenDoorRecord mKeyFobObj = (OpenDoorRecord) item;
        if (mKeyFobObj != null) {
            viewHolder.bind(mKeyFobObj);
        }
    }

    public class UnlockViewHolder extends BaseRvAdapter.SampleViewHolder {
        private ItemCardUnlockRecordBinding itemBinding;

        public UnlockViewHolder(View itemView) {
            super(itemView);
            itemBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(OpenDoorRecord mOpenDoorRecord) {
            String dateStr = DateUtil.getyyMMddHHmm(mOpenDoorRecord.getAppDate());
            // keyId 1 formats the time into the unlock wording and 2 into the lock wording; any
            // other value shows the bare time.
            switch (mOpenDoorRecord.getKeyId()) {
                case 2:
                    dateStr = String.format(Locale.ENGLISH, getString(R.string.words_lock), dateStr);
                    break;
                case 1:
                    dateStr = String.format(Locale.ENGLISH, getString(R.string.words_unlock), dateStr);
                    break;
                default:
                    break;
            }

            itemBinding.time.setText(dateStr);
            // The state marker is hidden only when getSuccess() is 1; any other value shows it.
            itemBinding.state.setVisibility(mOpenDoorRecord.getSuccess() == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
