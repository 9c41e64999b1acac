/*
 * Lists the locks bound to one gateway. The gateway arrives as a Plug extra under "PLUG", together
 * with a showAni flag. init runs from both onCreate and onNewIntent, so relaunching the existing
 * screen reloads it with the new gateway. initList fetches the list from the server and fills the
 * adapter when the list is non-empty. Otherwise it shows the empty view and schedules another
 * fetch 15 seconds later, so an empty or failed list keeps being retried until onDestroy clears
 * the handler. The toolbar arrow and the back key both return to the gateway list, and a menu item
 * opens the locks that can still be bound to this gateway.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.GatewayUnbindedLockAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityGatewayBindedLockBinding;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.model.PlugLock;
import com.quavatec.android.client.myinterface.OnStateChangeListener;
import com.quavatec.android.client.network.ScienerApi;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.util.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网关管理列表上点进入的锁列表，显示已绑定锁
 */

public class GatewayBindedLockActivity extends BaseActivity implements OnStateChangeListener {

    private ActivityGatewayBindedLockBinding binding;

    @Bind(R.id.listview)
    ListView listview;
    private Plug plug;//网关对象

    private GatewayUnbindedLockAdapter gatewayBindedLockAdapter;
    /**
     * This list is replaced on each successful fetch, and the adapter is rebuilt around the new
     * list rather than updated.
     */
    private ArrayList<PlugLock> plugLocks;//网关下的锁列表

    /**
     * onStateChanged increments this for an unchecked item and decrements it for a checked one, so
     * it holds the net count of unchecks; here it is only logged.
     */
    private int changeNum = 0;
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            initList();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_gateway_binded_lock);
        // The handler is created before init so that showEmptyPage can schedule retries; once
        // onDestroy sets it to null, no more retries are scheduled.
        mHandler = new Handler();
        init(getIntent());
        binding.refresh.setOnRefreshListener(refreshListener);
        // This listener is set after the initActionBar call in init, so it is the one in effect
        // for the toolbar arrow.
        getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start_activity_back(GatewayListActivity.class);
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    /**
     * showAni 为 true 时先展示空白页
     *
     * @param intent
     */
    private void init(Intent intent) {

        plug = intent.getParcelableExtra("PLUG");
        boolean showAni = intent.getBooleanExtra("showAni", false);
        // Without a Plug, nothing loads and the title stays unset, because initList needs the plug
        // for its request.
        if (plug != null) {
            initActionBar(plug.getPlugName());
            // With showAni, the empty view shows at once, which also keeps initList from showing
            // the progress dialog.
            binding.emptyView.setVisibility(showAni ? View.VISIBLE : View.GONE);
            initList();
        }
    }


    public static void launch(Activity activity, Plug plug, boolean showAni) {
        Intent intent = new Intent(activity, GatewayBindedLockActivity.class);
        intent.putExtra("PLUG", plug);
        intent.putExtra("showAni", showAni);
        activity.startActivity(intent);
    }

    //获取网关下的锁数据
    private void initList() {
        if (NetworkUtil.isNetConnected(this)) {
            // The progress dialog is shown only while the empty view is hidden. The first load
            // with showAni, and retries started from the empty page, run without it.
            if (binding.emptyView.getVisibility() == View.GONE)
                pd.show();
            ScienerApi.getGatewayBindedLockList(plug).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isSuccess, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    binding.refresh.setRefreshing(false);
                    String json = response.body().string();
                    LogUtil.d(json, true);
                    JSONObject jsonObject = new JSONObject(json);
                    // getJSONArray throws JSONException when the reply has no "list" array, and it
                    // does so before the adapter or the empty view is touched.
                    String list = jsonObject.getJSONArray("list").toString();
                    plugLocks = GsonUtil.toObject(list, new TypeToken<ArrayList<PlugLock>>() {
                    });
                    // A null or empty list is handled like a failure: the empty view shows and a
                    // retry is scheduled.
                    if (plugLocks != null && plugLocks.size() > 0) {
                        binding.emptyView.setVisibility(View.GONE);

                        //绑定未绑定适配器
                        gatewayBindedLockAdapter = new  GatewayUnbindedLockAdapter(mContext, plugLocks);
                        listview.setAdapter(gatewayBindedLockAdapter);
                    } else {
                        showEmptyPage();
                    }
                }

                @Override
                public void onError(boolean isSuccess, Call call, @Nullable Response response, @Nullable Exception ex) {
                    super.onError(isSuccess, call, response, ex);
                    binding.refresh.setRefreshing(false);
                    pd.cancel();
                    showEmptyPage();
                }
            });
        } else {
            binding.refresh.setRefreshing(false);
            showEmptyPage();
        }
    }

    //空白页面
    private void showEmptyPage() {
        // Each call posts one retry of initList 15 seconds later. If that fetch is empty or fails
        // again, it posts the next one, so retries repeat every 15 seconds.
        if (mHandler != null) mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initList();
            }
        }, 15 * 1000);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // item 1 opens the locks this gateway can still bind
        menu.add(0, 1, 0, R.string.menu_item_add_lock);
        // Item id 1 is the id matched in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == 1) {
            Intent intent = new Intent(this, GatewayUnbindedLockActivity.class);
            // The same Plug is passed under the same "PLUG" key that this activity reads.
            intent.putExtra("PLUG",plug);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStateChanged(int position, boolean isCheck) {
        if (isCheck) {
            changeNum--;
        } else {
            changeNum++;
        }
        LogUtil.d("changeNum:" + changeNum, DBG);
    }

    /**
     * make the back key of the device go back to the gateway list
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled on the key press: it opens the gateway list and consumes the event.
        // Other keys and actions go to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    start_activity_back(GatewayListActivity.class);
                    return true;

            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing every pending callback and then nulling the handler stops the 15-second
            // retries from running after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
