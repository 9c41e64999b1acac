/*
 * Shows a paged, searchable list of the users holding electronic keys for one lock, taken from the
 * "mDoorkey" argument, and lets each key be deleted. Resume, pull-to-refresh, search, search
 * cancel, successful EventBus events and scrolling to the bottom all go through
 * getUsermanagerList. All but the scroll case first reset pageNo to 1; scrolling advances it.
 * MethodCallBack drops responses whose request tag no longer equals searchStr, replaces the list
 * on page 1 and appends on later pages. initView, run from onCreateView, must set key and the list
 * before onResume fires the first request.
 */
package com.quavatec.android.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.BaseKeyActivity;
import com.quavatec.android.client.activity.KeyInfoActivity;
import com.quavatec.android.client.activity.SendEkeyActivity;
import com.quavatec.android.client.activity.UserManagerManagementActivity;
import com.quavatec.android.client.adapter.UserMangerAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.FragmentEkeymanagementBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DisplayUtil;
import com.quavatec.android.client.widgets.dialog.CommonDeleteDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the scroll listener itself so that reaching the last row can load the next page.
 */
public class EkeyusermanagerFragment extends BaseFragment implements AbsListView.OnScrollListener {

    public static final String TAG = "EkeyusermanagerFragment";
    public static final int REQ_KEYUSERLIST = 1;
    /**
     * Static, so every instance of this fragment shares it. It is set before each list request and
     * checked again in the response callback.
     */
    private static int requireType;
    VirtualKey key;
    /**
     * One-based page index. It rises on load-more, falls back one when a later page comes back
     * empty, and is reset to 1 by every fresh load.
     */
    private int pageNo = 1;
    /**
     * Also used to detect a full last page: load-more only fires when the row count is a multiple
     * of this value.
     */
    private int pageSize = 20;
    /**
     * An empty string means no filter. The list callback also compares it with the request tag.
     */
    private String searchStr = "";
    private ListView mListView;
    private SwipeRefreshLayout refreshLayout;
    private UserMangerAdapter mangerAdapter;
    /**
     * The same list instance is handed to the adapter in initView, so every change here is
     * followed by notifyDataSetChanged.
     */
    private List<UserEkeyManager> usermanagerList;
    /**
     * Set by the long-press menu and read by the delete dialog and deleteEKey.
     */
    private UserEkeyManager curKeyInfo;
    private View view;
    private FragmentEkeymanagementBinding binding;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        event.getOperator();

        // Any successful event triggers a full page-1 reload, whatever its operator.
        if (event.isSuccess()) {
            LogUtil.d("刷新", DBG);
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregistering in onDestroy, so the receiver and the EventBus
        // subscription live from creation to destruction.
        getActivity().registerReceiver(mReceiver, getIntentFilter());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops focus when the fragment stops; the focus listener shows the cursor again when the
        // field is next focused.
        binding.etSearch.clearFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The host activity is cast to UserManagerManagementActivity and asked to upload data before
     * the reload. The reload itself is skipped while key is still null. When offline, the spinner
     * is stopped so it does not stay spinning.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (CommonUtils.isNetworkAvailable(mContext)) {
                if (getActivity() != null) {
                    ((UserManagerManagementActivity) getActivity()).uploadData();
                }
                if (key != null) {
                    pageNo = 1;
                    getUsermanagerList(searchStr);
                }
            } else {
                refreshLayout.setRefreshing(false);
                CommonUtils.showShortMessage(mContext,
                        getString(R.string.words_checknetwork));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ekeymanagement, container, false);
        initView(binding.getRoot());
        return binding.getRoot();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment, for example back from key details, reloads the first page
        // with the current filter.
        pageNo = 1;
        getUsermanagerList(searchStr);
    }

    public void initView(View content) {
        // The arguments must hold a serializable VirtualKey under "mDoorkey". It is also copied to
        // mDoorkey, which the empty view and bleOperate use.
        key = (VirtualKey) getArguments().getSerializable("mDoorkey");
        mDoorkey = key;

        usermanagerList = new ArrayList<>();

        mListView = (ListView) content.findViewById(R.id.ekey_managerment_listview);
        mangerAdapter = new UserMangerAdapter(getActivity(), usermanagerList, key);
        mListView.setAdapter(mangerAdapter);
        mListView.setOnScrollListener(this);

        // Registers this fragment as the list's context-menu creator, so a long-press leads to
        // onCreateContextMenu and the delete flow.
        mListView.setOnCreateContextMenuListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserEkeyManager keyuser = usermanagerList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userEkeyManager", keyuser);
                // Rows whose key status ends with "110407" open nothing. All other rows launch
                // KeyInfoActivity with that user.
                if (!keyuser.getKeyStatus().endsWith("110407")) {
                    KeyInfoActivity.launch(getActivity(), keyuser);
                }

            }
        });

        refreshLayout = (SwipeRefreshLayout) content.findViewById(R.id.swipte_refresh);
        refreshLayout.setOnRefreshListener(refreshListener);

        initSearchView();
    }

    private void initSearchView() {
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    binding.etSearch.setCursorVisible(true);
                }

            }
        });

        // Acts only on the keyboard's search action and consumes it. An empty keyword shows a
        // message and leaves the previous filter and list unchanged.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = binding.etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    CommonUtils.showLongMessage(R.string.common_not_null);
                } else {
                    pageNo = 1;
                    searchStr = keyword;
                    getUsermanagerList(searchStr);
                    binding.tvCancel.setVisibility(View.VISIBLE);
                }
                return true;
            }
            return false;
        });

        // Cancel restores the unfiltered state: it hides itself, clears the text and the filter,
        // and reloads page 1.
        binding.tvCancel.setOnClickListener(v -> {
            binding.tvCancel.setVisibility(View.INVISIBLE);
            binding.etSearch.setText("");
            searchStr = "";
            pageNo = 1;
            getUsermanagerList(searchStr);
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Only one item is added, so onContextItemSelected does not check the item id.
        menu.add(0, 0, 0, R.string.words_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();
        // The row id from the menu info is used as the list index. Ids at or past the list size
        // are ignored.
        int position = (int) info.id;
        if (position < usermanagerList.size()) {
            curKeyInfo = usermanagerList.get(position);
            showKeyDeleteDialog();
        }
        return super.onContextItemSelected(item);
    }

    private void showKeyDeleteDialog() {
        final CommonDeleteDialog deleteDialog = new CommonDeleteDialog(mContext);
        deleteDialog.show();
        // keyRight 1: authorized admin key
        if (curKeyInfo.getKeyRight() == 1) {
            deleteDialog.setTitle(R.string.words_is_delete_auth_admin_key);
            deleteDialog.setContext(R.string.words_delete_auth_admin_key_info);
        } else {
            deleteDialog.setTitle(R.string.words_operator_deleteekey_remind);
            deleteDialog.hideContent();
        }

        deleteDialog.setPositiveClickListener(new CommonDeleteDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(boolean isSelected) {
                deleteDialog.close();
                // The dialog's checkbox state is sent as delRemotePwd, 1 when checked and 0
                // otherwise.
                deleteEKey(isSelected ? 1 : 0);
            }
        });
    }

    // 删除电子钥匙
    private void deleteEKey(int delRemotePwd) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            pd.show();
            ScienerApi.deleteEkey(curKeyInfo.getUid(), curKeyInfo.getLockId(), curKeyInfo.getKeyId(),
                    delRemotePwd).execute(new JsonCallback() {

                @Override
                public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                    String responseStr = response.body().string();
                    JSONObject object = new JSONObject(responseStr);
                    // A body without errorCode defaults to 0 and counts as success. The progress
                    // dialog is dismissed before the check, so both outcomes close it.
                    int errorcode = object.optInt("errorCode", 0);
                    if (pd != null) {
                        pd.dismiss();
                    }
                    if (errorcode != 0) {
                        ErrorUtil.showErrorMsg(object);
                        return;
                    }

                    // After a delete, the refresh resets to page 1, so the list is reloaded rather
                    // than edited locally.
                    refreshListener.onRefresh();
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                }
            });
        } else {
            CommonUtils.showShortMessage(mContext,
                    getString(R.string.words_checknetwork));
        }
    }

    // 获取当前门锁的用户列表
    public void getUsermanagerList(String tag) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            // Must be set before the request, because the callback ignores responses unless it
            // still equals REQ_KEYUSERLIST.
            requireType = REQ_KEYUSERLIST;
            String uid = MyApplication.appCache.getUserId();
            int lockId = key.getLockId();
            // When pd is already showing, as during load-more, no second indicator is added.
            // Otherwise the swipe spinner is used if it is visible on screen, and a loading dialog
            // if not.
            if (!pd.isShowing()) {
                if (DisplayUtil.getLocalVisibleRect(getActivity(), binding.swipteRefresh)) {
                    binding.swipteRefresh.setRefreshing(true);
                } else {
                    showLoadingDialog();
                }
            }
            // The callback only accepts the response if its request tag equals the current
            // searchStr, so a slow reply for an older keyword is discarded.
            new ScienerApi(mContext, OkHttpUtils.getInstance()).getallekeyByLock(tag, uid, lockId, tag, "", pageNo, pageSize).execute(new MethodCallBack(getActivity(), RequestInfo.class));
        } else {
            CommonUtils.showShortMessage(mContext,
                    getString(R.string.words_checknetwork));
        }
    }

    /**
     * Empties the shown list without touching pageNo or searchStr.
     */
    public void clearEkeys() {
        usermanagerList.clear();
        mangerAdapter.notifyDataSetChanged();
    }


    private void showEmptyView() {
        // Empty states apply only to an empty first page. Without a filter, a "send key" action
        // opens SendEkeyActivity for this lock. With a filter, index 1 of the empty views is
        // shown. Any other case restores the search bar.
        if (pageNo == 1 && usermanagerList.size() == 0) {
            if (TextUtils.isEmpty(searchStr)) {
                showEmptyView((ViewGroup) binding.getRoot(), R.string.words_send_key, view -> {
                    SendEkeyActivity.launch(getActivity(), mDoorkey);
                });
            } else {
                showEmptyViewWithIndex((ViewGroup) binding.getRoot(), 1);
            }
        } else {
            binding.clSearch.setVisibility(View.VISIBLE);
            removeEmptyView();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Built with RequestInfo.class, but onResponse parses the raw body itself and does not read t.
     */
    private class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onAfter(isFromCache, t, call, response, e);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, Response response) {
            try {
                // Both indicators are cleared before parsing, so they stop even when errorCode is
                // nonzero or parsing throws.
                refreshLayout.setRefreshing(false);
                dismissLoadingDialog();
                String re = response.body().string();
                JSONObject object = new JSONObject(re);
                Log.e(TAG, object.toString());
                int errorcode = object.optInt("errorCode", 0);
                object.optString("description", "");
                if (errorcode != 0) {
                    ErrorUtil.showErrorMsg(object);
                    return;
                }

                // ignore responses for an outdated search keyword
                if (searchStr.equals(request.tag()) && requireType == REQ_KEYUSERLIST) {
                    JSONArray jsonArray = GsonUtil.getJsonArray(object, "list");
                    // Page 1 clears the old rows before adding, so a refresh or a new search
                    // replaces the list rather than appending to it.
                    if (pageNo == 1) {
                        usermanagerList.clear();
                    }
                    if (jsonArray.length() == 0) {
                        // An empty later page steps pageNo back. Example: with 40 rows loaded,
                        // page 3 returns nothing, so pageNo goes from 3 back to 2 and the 40 rows
                        // stay.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    } else {
                        List<UserEkeyManager> usermanagers = GsonUtil.toObject(jsonArray.toString(), new TypeToken<ArrayList<UserEkeyManager>>() {
                        });
                        usermanagerList.addAll(usermanagers);
                    }
                    showEmptyView();
                    mangerAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any exception, including malformed JSON, is only printed. The indicators were
                // already cleared above.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            // Failed requests also clear both indicators so the screen does not stay in a loading
            // state.
            refreshLayout.setRefreshing(false);
            dismissLoadingDialog();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtil.d("view.getCount():" + view.getCount(), DBG);
        LogUtil.d("view.getLastVisiblePosition():" + view.getLastVisiblePosition(), DBG);
        // Loads more only when scrolling has stopped on the last row and the count is a multiple
        // of pageSize. Example: 20 rows requests page 2; 35 rows gives 35 % 20 = 15, so no
        // request, because the last page was partial. An exact total of 40 makes one extra request
        // that comes back empty.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getCount() > 0
                && view.getLastVisiblePosition() == view.getCount() - 1
                && (view.getCount() % pageSize == 0)) {
            // Showing pd first makes getUsermanagerList skip its own spinner or loading dialog.
            pd.show();
            pageNo++;
            getUsermanagerList(searchStr);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    /**
     * Requires a non-null operation. With Bluetooth on, it shows progress, sets opStatus to 2 and
     * connects to this lock's MAC to run the operation. With Bluetooth off, it keeps the operation
     * and asks the user to enable Bluetooth.
     */
    private void bleOperate(Operation operation) {

        if (operation == null)
            return;

        if (MyApplication.mTTLockAPI.isBLEEnabled(getActivity())) {
            pd.show();
            opStatus = 2;
            MyApplication.getInstance().doActionAndConnect(operation, mDoorkey.getLockMac());
        } else {
            // 请求打开蓝牙
            this.operation = operation;
            MyApplication.mTTLockAPI.requestBleEnable(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("operation:" + operation);
        LogUtil.d("requestCode:" + requestCode);
        // Only request code 1 is handled. On RESULT_OK, the operation stored on the host
        // BaseKeyActivity is retried, not this fragment's field. The fragment's field is cleared
        // whatever the result.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                bleOperate(((BaseKeyActivity) getActivity()).operation);
            }
            operation = null;
        }
    }
}
