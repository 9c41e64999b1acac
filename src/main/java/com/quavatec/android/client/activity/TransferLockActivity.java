/*
 * Loads the user's transferable locks from the server into a checkable list, lets the user filter
 * and select some or all of them, then passes the selection to ReceiverInfoActivity. The parsed
 * TransferLockModel is the shared state. It holds the check flags and checkedNum, and the adapter,
 * the select-all menu item and the next button all read it. Row changes come back through
 * onStatusChanged, and the search and cancel actions also call statusUpdate, which re-syncs the
 * next button and the menu title. The menu item must exist before the list response or the toggle
 * can use it.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.TransferLockAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityTransferLockBinding;
import com.quavatec.android.client.model.TransferLockModel;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class TransferLockActivity extends BaseActivity implements TransferLockAdapter.OnStatusChangedListener {


    private ActivityTransferLockBinding binding;
    /**
     * Parsed server response. It stays null until the first response arrives, and it is the single
     * source of check state for the menu, the next button and the adapter.
     */
    private TransferLockModel transferLock;
    /**
     * Created only when the server returns a non-empty list, so it stays null on error or for an
     * empty list.
     */
    private TransferLockAdapter adapter;
    /**
     * The only menu item added. Its title switches between select-all and cancel to show what a
     * tap will do next.
     */
    private MenuItem menuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before init, because initSearch and the request callbacks reach
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_lock);
        init(getIntent());
    }

    private void init(Intent intent) {
        initActionBar(R.string.words_select_lock);
        // When the device is offline, nothing is requested and no message is shown.
        getTransferList();
        initSearch();
    }

    private void initSearch() {
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cancel text is shown only while the search box has focus.
                if (hasFocus) binding.tvCancel.setVisibility(View.VISIBLE);
                else binding.tvCancel.setVisibility(View.GONE);
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search action passes the trimmed text to the adapter filter, then re-syncs the
                // buttons. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索
                    binding.tvCancel.setVisibility(View.VISIBLE);
                    if (adapter != null)
                        adapter.setSearchContent(binding.etSearch.getText().toString().trim());
                    statusUpdate();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Cancel clears the text, unchecks every lock and removes the adapter filter, so the full list
     * returns with nothing selected.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                binding.etSearch.setText("");
                binding.tvCancel.setVisibility(View.GONE);
                if (transferLock!=null)
                    transferLock.setAllCheckStatus(false);
                if (adapter != null)
                    adapter.setSearchContent("");
                statusUpdate();
                break;
            case R.id.next:
                // The whole model, with its check flags, is handed over, so the next screen works
                // from the same selection.
                ReceiverInfoActivity.launch(this, transferLock);
                break;
        }
    }

    private void getTransferList() {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.getTransferLockList().execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                    final String json = response.body().string().trim();
                    // The loading dialog is closed with a delay, and the rest of the response is
                    // handled straight away.
                    delayDismissLoadingDialog();
                    LogUtil.d("json:" + json, DBG);
                    transferLock = GsonUtil.toObject(json, TransferLockModel.class);
                    // An errorCode of 0 means success. Any other code shows the server's alert
                    // text.
                    if (transferLock.errorCode == 0) {
                        if (transferLock.getList() != null && transferLock.getList().size() != 0) {
                            // The activity is passed as the listener, so checkbox changes in rows
                            // call back into onStatusChanged.
                            adapter = new TransferLockAdapter(TransferLockActivity.this, transferLock, TransferLockActivity.this);
                            binding.recycler.setAdapter(adapter);
                            binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
                        } else {
                            // An empty list hides the search bar, the list, the next button and
                            // the select-all item, which leaves only the empty view.
                            showEmptyView((ViewGroup) binding.getRoot());
                            binding.llSearch.setVisibility(View.GONE);
                            binding.recycler.setVisibility(View.GONE);
                            binding.next.setVisibility(View.GONE);
                            menuItem.setVisible(false);
                        }

                    } else {
                        CommonUtils.showLongMessage(transferLock.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    // && binds tighter than ||, so the timeout message shows for an HTTP 504 or
                    // for any exception whose text contains "timeout". Every other failure gets
                    // the generic network message.
                    if (response != null && response.code() == 504 || e != null && e.toString().contains("timeout")) {
                        CommonUtils.showLongMessage(R.string.common_time_out);
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With group, id and order all 0 and no other items, onOptionsItemSelected treats every
        // selection as this toggle.
        menuItem = menu.add(0, 0, 0, R.string.words_select_all);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If every lock is checked, the tap unchecks them all, disables next and restores the
        // select-all title. Otherwise it checks them all, enables next and shows cancel. All rows
        // are then redrawn.
        if (transferLock != null) {
            if (transferLock.isAllChecked()) {
                transferLock.setAllCheckStatus(false);
                binding.next.setEnabled(false);
                menuItem.setTitle(R.string.words_select_all);
            } else {
                transferLock.setAllCheckStatus(true);
                binding.next.setEnabled(true);
                menuItem.setTitle(R.string.dialog_cancel);
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStatusChanged(boolean isAll) {
        statusUpdate();
    }

    private void statusUpdate() {
        // Posted with a 200 ms delay on the list view. When the task runs, it enables next only if
        // checkedNum is above zero. The title becomes cancel when every lock is checked and
        // select-all otherwise. For example, with 3 locks and 1 checked, next is enabled and the
        // title reads select-all.
        binding.recycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (transferLock != null) {
                    binding.next.setEnabled(transferLock.checkedNum > 0);
                    if (transferLock.isAllChecked()) {
                        menuItem.setTitle(R.string.dialog_cancel);
                    } else {
                        menuItem.setTitle(R.string.words_select_all);
                    }
                }
            }
        }, 200);
    }
}
