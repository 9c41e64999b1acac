/*
 * Shows the unlock records of one virtual key in a paging recycler. The key arrives as the
 * serializable extra "mDoorkey". After recreation it is read from the saved state and put back
 * into the intent, so init() always reads it from the intent. The recycler asks for pages through
 * fetchData with a start offset and page size. getUnlockList turns these into a page number, calls
 * the lock record API, parses the JSON reply into OpenDoorRecord items and returns them with
 * dataFetchDone. createItemViewHolder and bindData then render each record through
 * UnlockViewHolder.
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

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityUserUnlockRecordBinding;
import com.quavatec.android.client.databinding.ItemUserUnlockRecordBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.OpenDoorRecord;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.BaseRvAdapter;
import com.quavatec.android.client.view.recycler.PagingRecyclerView;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUnlockRecordActivity extends BaseActivity implements PagingRecyclerView.SampleActionListener {
    private ActivityUserUnlockRecordBinding binding;
    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_unlock_record);
        // Writing the restored key back into the intent lets init() use one source whether the
        // screen is new or recreated.
        if (savedInstanceState != null) {
            mDoorkey = (VirtualKey) savedInstanceState.getSerializable("mDoorkey");
            getIntent().putExtra("mDoorkey", mDoorkey);
        }
        init(getIntent());
    }

    private void init(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra("mDoorkey");
        // Without a key nothing is set up: the title and the recycler are left uninitialised.
        if (null != mDoorkey) {
            initActionBar(mDoorkey.getKeyName());
            // Passes this activity as the recycler's SampleActionListener, so its fetchData,
            // createItemViewHolder and bindData drive paging and rows.
            binding.recycler.init(this, 20);
            binding.recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
            binding.recycler.setLayoutManager(new LinearLayoutManager(this));

        }
    }

    public static void launch(Activity context, VirtualKey mDoorkey) {
        Intent intent = new Intent(context, UserUnlockRecordActivity.class);
        intent.putExtra("mDoorkey", mDoorkey);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("mDoorkey", mDoorkey);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void fetchData(int start, int pageSize) {
        getUnlockList(start, pageSize);
    }

    private void getUnlockList(final int start, int pageSize) {
        // When offline, it returns before the progress dialog is shown and without calling
        // dataFetchDone.
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        // Integer division maps the start offset to a 1-based page. For example, start 0 with
        // pageSize 20 gives page 1, and start 40 gives 40/20+1 = 3. A pageSize of 0 would throw
        // ArithmeticException.
        int pageNo = start / pageSize + 1;
        pd.show();
        // The request sends a fixed page size of 20, the same number given to
        // binding.recycler.init.
        ScienerApi.getLockRecord("", mDoorkey.getLockId(), mDoorkey.getKeyId(), "", 0, 0L, 0L
                , pageNo, 20).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                try {
                    // Reading the body and parsing the JSON happen inside the try. Any exception,
                    // such as a null response or bad JSON, goes to the catch, which cancels the
                    // dialog and reports null to the recycler.
                    String strContent = response.body().string();
                    JSONObject object = new JSONObject(strContent);
                    // optInt yields 0 when "errorCode" is missing, so a reply without that field
                    // is treated as success.
                    int errorCode = object.optInt("errorCode");
                    pd.cancel();
                    if (errorCode != 0) {
                        ErrorUtil.showErrorMsg(object);
                    } else {
                        ArrayList<OpenDoorRecord> list = (ArrayList<OpenDoorRecord>) OpenDoorRecord.parseList(object);
                        // If parseList returns null, dataFetchDone is not called for this page.
                        if (list != null) {
                            binding.recycler.dataFetchDone(list);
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
                // Network failures show a toast, close the progress dialog and report null to the
                // recycler, the same ending as the parse-failure path.
                CommonUtils.showShortMessage(mContext, getString(R.string.Network_error_please_try_again));
                pd.cancel();
                binding.recycler.dataFetchDone(null);
            }
        });
    }

    @Override
    public BaseRvAdapter.SampleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_user_unlock_record, parent, false);
        return new UnlockViewHolder(view);
    }

    @Override
    public void bindData(BaseRvAdapter.SampleViewHolder holder, int pos, Object item) {
        // The casts rely on holders coming from createItemViewHolder and on items being
        // OpenDoorRecord instances.
        UnlockViewHolder myHolder = (UnlockViewHolder) holder;
        OpenDoorRecord record = (OpenDoorRecord) item;
        if (null != record) {
            myHolder.bind(record);
        }
    }

    public class UnlockViewHolder extends BaseRvAdapter.SampleViewHolder {

        private ItemUserUnlockRecordBinding itemBinding;

        public UnlockViewHolder(View view) {
            super(view);
            itemBinding = DataBindingUtil.bind(view);
        }

        public void bind(OpenDoorRecord record) {
            itemBinding.setRecord(record);
            // The state view is shown only for records where isOpenDoor() is false.
            itemBinding.state.setVisibility(record.isOpenDoor() ? View.GONE : View.VISIBLE);

            int type = record.getRecordType();
            // Record types 5, 6 and 11 set the clock text to fixed labels. This method does not
            // touch the clock text for any other type.
            switch (type) {
                case 5:
                    itemBinding.clock.setText(R.string.words_car_up);
                    break;
                case 6:
                    itemBinding.clock.setText(R.string.words_car_down);
                    break;
                case 11:
                    itemBinding.clock.setText(R.string.words_app_lock);
                    break;
            }

        }
    }
}
