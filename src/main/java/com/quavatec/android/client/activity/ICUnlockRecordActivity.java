/*
 * Shows a paged list of lock records for one IC card, which launch passes in as an intent extra.
 * The paging recycler asks for data through fetchData. getUnlockList turns the offset into a
 * 1-based page number, requests that card's records on its lock and parses the response's "list"
 * array into ICInfo rows. It hands those rows to the recycler with dataFetchDone, or hands it null
 * on failure. UnlockViewHolder shows each row's time with unlock or lock wording, and shows a
 * failure marker unless the record succeeded.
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
import com.quavatec.android.client.databinding.ActivityIcunlockRecordBinding;
import com.quavatec.android.client.databinding.ItemCardUnlockRecordBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.ICInfo;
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

/**
 * Describe: 卡解锁记录
 */
public class ICUnlockRecordActivity extends BaseActivity implements PagingRecyclerView.SampleActionListener {

    /**
     * Set in onCreate before init runs, so init and the callbacks can reach the recycler through
     * it.
     */
    private ActivityIcunlockRecordBinding binding;
    /**
     * The card whose records are listed; its lockId and cardNumber drive every request.
     */
    private ICInfo icInfo;
    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.
                setContentView(this, R.layout.activity_icunlock_record);
        // Must follow setContentView, because init uses binding.recycler.
        init(getIntent());
    }


    private void init(Intent intent) {
        // The extra key is ICInfo's class name, as written by launch; without that extra icInfo is
        // null and reading lockId on the next line throws a NullPointerException.
        icInfo = (ICInfo) intent.getSerializableExtra(ICInfo.class.getName());
        mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndLockId(MyApplication.appCache.getUserId(), icInfo.lockId);
        // The title falls back to the card number when the card name is null or empty.
        String title = !TextUtils.isEmpty(icInfo.cardName) ? icInfo.cardName : icInfo.cardNumber;
        initActionBar(title);
        // Hands this activity, as listener for fetchData, createItemViewHolder and bindData, to
        // the paging recycler with a page size of 20.
        binding.recycler.init(this, 20);
        binding.recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
    }


    public static void launch(Activity context, ICInfo ic) {
        Intent intent = new Intent(context, ICUnlockRecordActivity.class);
        intent.putExtra(ICInfo.class.getName(), ic);
        context.startActivity(intent);
    }

    private void getUnlockList(int offset, int pageSize) {
        // When offline it returns without showing the progress dialog and without calling
        // dataFetchDone.
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        //页码pageNo（从1开始）,每页记录条数pageSize
        int index = offset / pageSize;
        // Converts the offset to a 1-based page: offset 0 gives page 1, and offset 40 with
        // pageSize 20 gives index 2, so page 3.
        int pageNo = index + 1;
        pd.show();

        String cardName = "";
        // Filters by this card's lock id and card number with an empty name, and asks for page
        // pageNo with 20 records per page.
        ScienerApi.
                getLockRecord(cardName, icInfo.lockId, 0, icInfo.cardNumber,
                        7, 0L, 0L, pageNo, 20).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object values, Request request, @Nullable Response response) throws IOException, JSONException {
                try {
                    // If response is null or its body can't be read, the exception falls into the
                    // catch below.
                    String jsonStr = response.body().string();
                    JSONObject json = new JSONObject(jsonStr);
                    int errCode = json.optInt("errorCode");
                    // The dialog is dismissed before errCode is checked, so it closes on both
                    // success and server-error paths.
                    pd.cancel();
                    if (errCode != 0) {
                        // On a server error the message is shown and the method returns without
                        // calling dataFetchDone.
                        ErrorUtil.showErrorMsg(json);
                        return;
                    }
                    JSONArray array = json.getJSONArray("list");
                    String json1 = array.toString();
                    // Records are parsed into ICInfo, whose recordType, appDate and success fields
                    // UnlockViewHolder reads.
                    ArrayList<ICInfo> list = GsonUtil.toObject(json1, new TypeToken<ArrayList<ICInfo>>() {
                    });
                    if (list != null) {
                        binding.recycler.dataFetchDone(list);
                    }
                } catch (Exception e) {
                    // Any parse or read failure closes the dialog and passes null to
                    // dataFetchDone.
                    e.printStackTrace();
                    pd.cancel();
                    binding.recycler.dataFetchDone(null);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                // A transport failure shows a toast, closes the dialog and passes null to
                // dataFetchDone, like the parse-failure path.
                CommonUtils.showShortMessage(mContext, getString(R.string.Network_error_please_try_again));
                pd.cancel();
                binding.recycler.dataFetchDone(null);
            }
        });
    }


    @Override
    public void fetchData(int offset, int pageSize) {
        getUnlockList(offset, pageSize);
    }

    @Override
    public BaseRvAdapter.SampleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_card_unlock_record, parent, false);
        // Every row uses item_card_unlock_record wrapped in UnlockViewHolder, which bindData
        // depends on when it casts.
        return new UnlockViewHolder(view);
    }

    @Override
    public void bindData(BaseRvAdapter.SampleViewHolder holder, int Position, Object item) {
        UnlockViewHolder viewHolder = (UnlockViewHolder) holder;
        // Items are the ICInfo records delivered by getUnlockList; null items are skipped, so the
        // holder keeps its earlier content.
        ICInfo mICInfo = (ICInfo) item;
        if (mICInfo != null) {
            viewHolder.bind(mICInfo);
        }
    }

    /**
     * Non-static inner class so bind can call the activity's getString.
     */
    public class UnlockViewHolder extends BaseRvAdapter.SampleViewHolder {
        private ItemCardUnlockRecordBinding itemBinding;

        public UnlockViewHolder(View itemView) {
            super(itemView);
            itemBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(ICInfo mic) {
            String dateStr = DateUtil.getyyMMddHHmm(mic.appDate);
            // recordType 7 formats the time into the unlock wording and 35 into the lock wording;
            // any other type shows the bare time.
            switch (mic.recordType) {
                case 7:
                    dateStr = String.format(Locale.ENGLISH, getString(R.string.words_unlock), dateStr);
                    break;
                case 35:   //锁门
                    dateStr = String.format(Locale.ENGLISH, getString(R.string.words_lock), dateStr);
                    break;
                default:
                    break;
            }

            itemBinding.time.setText(dateStr);
            // The state marker is hidden only when success is 1; any other value, including 0,
            // shows it.
            itemBinding.state.setVisibility(mic.success == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
