/*
 * Shows a paged list of the unlock records made with one keyboard passcode, fetched from the
 * server. init reads the passcode from the launching intent, titles the screen with its name or
 * the raw passcode, and hands this activity to the paging recycler with 20 as page size. The
 * recycler asks for pages through fetchData, which turns the offset into a page number, requests
 * the records and hands them back through dataFetchDone, or passes null on failure.
 * createItemViewHolder and bindData then render each record with UnlockViewHolder.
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

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityPasscodeUnlockRecordBinding;
import com.quavatec.android.client.databinding.ItemPwdUnlockRecordBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.PasswordOpenDoorRecord;
import com.quavatec.android.client.model.UserPasswordManager;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.BaseRvAdapter;
import com.quavatec.android.client.view.recycler.PagingRecyclerView;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the SampleActionListener of its own paging recycler, so list paging, row creation and
 * row binding all call back into this activity.
 */
public class PasscodeUnlockRecordActivity extends BaseActivity implements PagingRecyclerView.SampleActionListener {

    private ActivityPasscodeUnlockRecordBinding binding;
    private UserPasswordManager mUserPasswordManager;
    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passcode_unlock_record);
        init(this.getIntent());
    }

    private void init(Intent intent) {
        // Read under the class name, the key launch writes it with; without it nothing below runs,
        // so the screen gets no title and the recycler is never set up.
        mUserPasswordManager = (UserPasswordManager) intent.getSerializableExtra(UserPasswordManager.class.getName());
        if (mUserPasswordManager != null) {
            mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndLockId(MyApplication.appCache.getUserId(), mUserPasswordManager.getLockId());
            String title = mUserPasswordManager.getKeyboardPwdName();
            initActionBar(TextUtils.isEmpty(title) ? mUserPasswordManager.getKeyboardPwd() : title);

            // Passes this activity as listener and 20, the same number the server request below
            // uses as its page size.
            binding.recycler.init(this, 20);
            binding.recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
            binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    public static void launch(Activity context, UserPasswordManager userPwd) {
        Intent intent = new Intent(context, PasscodeUnlockRecordActivity.class);
        intent.putExtra(UserPasswordManager.class.getName(), userPwd);
        context.startActivity(intent);
    }

    /**
     * Converts an offset into a page request; when offline it returns at once, sending nothing and
     * calling no dataFetchDone.
     */
    private void getUnlockList(int startId, int limit) {
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        // One-based page number from the offset: offset 0 with limit 20 gives page 1, offset 40
        // gives page 3, and an offset inside a page such as 25 rounds down to that page, here 2.
        int pageNo = startId / limit + 1;
        pd.show();
        // Asks for records of this lock and this passcode with record type 4, the type bind labels
        // as unlock, for the computed page in pages of 20.
        ScienerApi.getLockRecord("", mUserPasswordManager.getLockId(), 0, mUserPasswordManager.getKeyboardPwd(), 4, 0L, 0L, pageNo, 20).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                try {
                    // A null response throws here and lands in the catch below, which ends the
                    // fetch with null.
                    JSONObject json = new JSONObject(response.body().string());
                    // optInt yields 0 when the field is missing, so a body without errorCode
                    // counts as success.
                    int errorCode = json.optInt("errorCode");
                    pd.cancel();
                    if (errorCode != 0) {
                        ErrorUtil.showErrorMsg(json);
                        // Passing null ends the fetch without items, as the catch and onError also
                        // do.
                        binding.recycler.dataFetchDone(null);
                    } else {
                        ArrayList<PasswordOpenDoorRecord> passwordOpenDoorRecords = (ArrayList) PasswordOpenDoorRecord.parseList(json);
                        // When parseList returns null, dataFetchDone is not called for this page.
                        if (passwordOpenDoorRecords != null)
                            binding.recycler.dataFetchDone(passwordOpenDoorRecords);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.cancel();
                    binding.recycler.dataFetchDone(null);
                }
            }

            @Override
            public void onError(boolean isSuccess, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isSuccess, call, response, e);
                // Transport failure: a toast, the progress dialog closed and the fetch ended with
                // null, as for a server error.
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
        // Inflated against the parent for its layout params but not attached; the holder binds it.
        View view = LayoutInflater.from(this).inflate(R.layout.item_pwd_unlock_record, parent, false);
        return new UnlockViewHolder(view);
    }

    @Override
    public void bindData(BaseRvAdapter.SampleViewHolder viewHolder, int position, Object itemModel) {
        UnlockViewHolder pwdholder = (UnlockViewHolder) viewHolder;
        // Items are the PasswordOpenDoorRecord objects passed to dataFetchDone; a null item leaves
        // the row as it was last bound.
        PasswordOpenDoorRecord record = (PasswordOpenDoorRecord) itemModel;
        if (record != null) {
            pwdholder.bind(record);
        }
    }

    public class UnlockViewHolder extends BaseRvAdapter.SampleViewHolder {
        private ItemPwdUnlockRecordBinding itemBinding;

        public UnlockViewHolder(View itemView) {
            super(itemView);
            itemBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(PasswordOpenDoorRecord record) {
            String localTime = record.getOpendoortime();
            // 4: unlock record, 34: lock record
            switch (record.recordType) {
                case 4:
                    // The localized template gets the record's time inserted; any type other than
                    // 4 or 34 keeps the bare time.
                    localTime = String.format(Locale.ENGLISH, getString(R.string.words_unlock), localTime);
                    break;
                case 34:
                    localTime = String.format(Locale.ENGLISH, getString(R.string.words_lock), localTime);
                    break;
            }
            itemBinding.time.setText(localTime);
            // The state view shows only for records where isOpenDoor is false.
            itemBinding.state.setVisibility(record.isOpenDoor() ? View.GONE : View.VISIBLE);
        }
    }
}
