/*
 * Loads the gateways bound to the key's lock from ScienerApi.lockBindPlugList into plugNames, the
 * list the adapter was built with. The load runs on start and on each pull to refresh. Each
 * successful reply replaces the rows in place and shows the empty view when no gateway comes back.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.LockBindedGatewayAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityGatewayBindedLockBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.PlugName;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gateways a lock is bound to, with their signal to the lock; the reverse of
 * GatewayBindedLockActivity, whose layout it shares. Opened from the lock settings.
 */
public class LockBindedGatewayActivity extends BaseActivity {

    private ActivityGatewayBindedLockBinding binding;
    /**
     * Shared with the adapter. It is cleared and refilled rather than replaced, so
     * notifyDataSetChanged shows the new rows.
     */
    private final List<PlugName> plugNames = new ArrayList<>();
    private LockBindedGatewayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gateway_binded_lock);
        initActionBar(R.string.words_gateway);
        // Null when the intent carries no key; loadGateways then stops at its first check.
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra(VirtualKey.class.getName());
        adapter = new LockBindedGatewayAdapter(this, plugNames);
        binding.listview.setAdapter(adapter);
        binding.refresh.setOnRefreshListener(this::loadGateways);
        loadGateways();
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, LockBindedGatewayActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

    private void loadGateways() {
        // Without a key or a connection nothing is requested, and the refresh spinner is stopped
        // so it does not keep spinning.
        if (mDoorkey == null || !NetworkUtil.isNetConnected()) {
            binding.refresh.setRefreshing(false);
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        // The progress dialog shows only when this is not a pull to refresh, since a pull already
        // shows its own spinner.
        if (!binding.refresh.isRefreshing()) {
            pd.show();
        }
        ScienerApi.lockBindPlugList(mDoorkey.getLockId()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                binding.refresh.setRefreshing(false);
                JSONObject json = new JSONObject(response.body().string());
                // On an error code the previous rows stay as they were.
                if (json.optInt("errorCode", 0) != 0) {
                    ErrorUtil.showErrorMsg(json);
                    return;
                }
                // A null parse result leaves the list empty after the clear below.
                List<PlugName> list = GsonUtil.toObject(json.getJSONArray("list").toString(), new TypeToken<List<PlugName>>() {
                });
                plugNames.clear();
                if (list != null) {
                    plugNames.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // The empty view follows the refilled list: it is visible with zero gateways and
                // hidden otherwise.
                binding.emptyView.setVisibility(plugNames.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                binding.refresh.setRefreshing(false);
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
}
