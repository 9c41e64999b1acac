/*
 * Shows the locks a gateway has not yet bound, lets the user tick some of them, and sends the
 * ticked ones to the server to be bound. onCreate reads the gateway from the intent, fetches its
 * unbound locks and hands that list to the adapter. onStateChanged keeps a running count of
 * checked rows that enables or disables the submit button. onClick filters the same list by each
 * lock's bind flag, posts the result, and opens the bound-lock screen on success.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.GatewayUnbindedLockAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.model.PlugLock;
import com.quavatec.android.client.myinterface.OnStateChangeListener;
import com.quavatec.android.client.network.ScienerApi;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GatewayUnbindedLockActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnStateChangeListener {
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * Gateway passed in under the "PLUG" extra; its MAC is sent with both server calls.
     */
    private Plug plug;
    /**
     * Filled by the list response; the adapter is built over this same list object, and onClick
     * later reads each lock's bind flag from it.
     */
    private ArrayList<PlugLock> plugLocks;
    private GatewayUnbindedLockAdapter gatewayUnbindedLockAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway_unbinded_lock);
        initActionBar(getString(R.string.words_select_lock));
        plug = getIntent().getParcelableExtra("PLUG");

        ScienerApi.getGatewayunBindedLockList(MyApplication.appCache.getUserId(), plug.getPlugMac()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string();
                LogUtil.d(json, true);
                JSONObject jsonObject = new JSONObject(json);
                // The body is expected to be an object whose "list" key holds the locks;
                // getJSONArray throws JSONException when that key is absent.
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                String str = jsonArray.toString();
                // The array is turned back into a string and parsed by Gson into PlugLock objects;
                // the TypeToken keeps the generic element type, which erasure would otherwise
                // lose.
                plugLocks = GsonUtil.toObject(str, new TypeToken<ArrayList<PlugLock>>() {
                });
                gatewayUnbindedLockAdapter = new GatewayUnbindedLockAdapter(mContext, plugLocks);
                listview.setAdapter(gatewayUnbindedLockAdapter);
                listview.setOnItemClickListener(GatewayUnbindedLockActivity.this);
                LogUtil.d(str, true);
            }
        });
    }

    /**
     * Net number of checked rows: +1 for each check and -1 for each uncheck, starting at zero.
     */
    int changeNum = 0;

    @OnClick(R.id.submit)
    public void onClick() {
        pd.show();
        // A clone is filtered so that removing entries does not shrink the list the adapter
        // displays; ArrayList.clone is shallow, so the PlugLock objects are still shared.
        ArrayList<PlugLock> submitPlugLocks = (ArrayList<PlugLock>) plugLocks.clone();
        // keep only the locks marked for binding
        for (int i = 0; i < submitPlugLocks.size(); i++) {
            if (!submitPlugLocks.get(i).isBind()) {
                submitPlugLocks.remove(i);
                // Stepping back after a removal stops the next element, which has shifted into
                // index i, from being skipped; for flags [false, false, true], both false entries
                // are removed and only the third lock remains.
                i--;
            }
        }
        // The remaining locks are sent as one JSON array string, together with the user id and the
        // gateway MAC.
        ScienerApi.plugBindLock(MyApplication.appCache.getUserId(), plug.getPlugMac(), GsonUtil.toJson(submitPlugLocks)).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                String json = response.body().string();
                JSONObject jsonObject = new JSONObject(json);
                // optInt returns 0 when errorCode is missing, so a body without that field counts
                // as success.
                if(jsonObject.optInt("errorCode")==0){
                    GatewayBindedLockActivity.launch(GatewayUnbindedLockActivity.this, plug, false);
                }else{
                    ErrorUtil.showErrorMsg(jsonObject);
                }
                // The progress dialog is closed after either branch.
                pd.cancel();

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.d("position:" + position, DBG);
        // a tap ticks the lock for binding, or unticks it
        PlugLock lock = plugLocks.get(position);
        lock.setBind(!lock.isBind());
        view.setActivated(lock.isBind());
        onStateChanged(position, lock.isBind());
    }

    @Override
    public void onStateChanged(int position, boolean isChecked) {
        if (isChecked) {
            changeNum++;
        } else {
            changeNum--;
        }
        if (changeNum > 0) {
            submit.setEnabled(true);
        } else {
            submit.setEnabled(false);
        }
        LogUtil.d("changeNum:" + changeNum, DBG);
    }
}
