/*
 * Shows one lock's keyboard passwords, taken from the "mDoorkey" argument, as a paged and
 * searchable list. The list reloads on resume, on pull-to-refresh, on a search and when the user
 * scrolls to the end of a full page. Each load goes through getPasswordFromServer and lands in
 * MethodCallBack, which replaces or extends userPasswordList and then updates the adapter and the
 * empty view. A long-press delete first asks the server in deleteKeyboardPwd; depending on the
 * reply it falls back to a Bluetooth delete through the shared bleSession, whose outcome returns
 * as a MyEvent, or to a retry offered by the dialog in ifSupportNbShowNbDialog. The fields
 * curPwdInfo, curOpType, operation and pageNo carry state between these asynchronous steps.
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
import com.quavatec.android.client.activity.PasscodeInfoActivity;
import com.quavatec.android.client.activity.SendPasswordActivity;
import com.quavatec.android.client.activity.UserManagerManagementActivity;
import com.quavatec.android.client.adapter.UserPasswordAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.FragmentPasswordmanagementBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.UserPasswordManager;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.ActivityUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.DisplayUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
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

public class PasswordManagermentFragment extends BaseFragment implements View.OnClickListener,
        AbsListView.OnScrollListener {

    public static final String TAG = "PasswordManagermentFragment";
    private FragmentPasswordmanagementBinding binding;
    private VirtualKey virtualKey;
    private SwipeRefreshLayout refreshLayout;
    private ListView mListView;

    /**
     * Pending Bluetooth operation, kept while the user is asked to enable Bluetooth;
     * onActivityResult reads it for requestCode 1 and then resets it to null.
     */
    private Operation operation;

    private UserPasswordAdapter mangerAdapter;
    /**
     * Backing list shared with mangerAdapter. It is cleared only when page 1 arrives and is
     * otherwise appended to; item clicks and the context menu index into it directly.
     */
    private List<UserPasswordManager> userPasswordList;

    private List<UserPasswordManager> searchList;

    /**
     * 需要删除的密码信息
     */
    private UserPasswordManager curPwdInfo;
    /**
     * Current search keyword, where an empty string means no filter. It is sent with each request,
     * and replies whose request tag differs from it are ignored.
     */
    private String searchStr = "";
    /**
     * One-based page to request next. It is reset to 1 on resume, refresh and search changes,
     * raised by scrolling, and lowered again when a later page comes back empty.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    private boolean cancelDialog = true;
    /**
     * 0 means no delete is pending. 2 marks a delete that may fall back to the dialog in
     * ifSupportNbShowNbDialog, which re-sends it with type 3.
     */
    private int curOpType;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        // Events are ignored while PasscodeInfoActivity is the top activity.
        if (MyApplication.getInstance().getTopActivity() instanceof PasscodeInfoActivity) {
            return;
        }

        LogUtil.d("operator:" + event.getOperator(), true);
        LogUtil.d("isSuccess:" + event.isSuccess(), true);
        switch (event.getOperator()) {

            // A successful Bluetooth delete is reported to the server with type 1. A failed one
            // only closes the progress dialog and sets opStatus to 0.
            case DELETE_KEYBOARD_PASSWORD:
                clearOpType();
                if (event.isSuccess()) {
                    deleteKeyboardPwd(1);
                    opStatus = 1;
                } else {
                    opStatus = 0;
                    pd.cancel();
                }
                break;
            // Any other successful event triggers a full reload from page 1 with the spinner
            // shown.
            default:
                if (event.isSuccess()) {
                    refreshLayout.setRefreshing(true);
                    refreshListener.onRefresh();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate()");
        // Unregistered in onDestroy. onCreateView unregisters and registers again, so only one
        // registration is live at a time.
        getActivity().registerReceiver(mReceiver, getIntentFilter());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        Log.e(TAG, "onDestroy()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume()");
        // Reloading from page 1 on every resume shows changes made while the fragment was paused,
        // and it keeps the current search keyword.
        pageNo = 1;
        getPasswordFromServer(searchStr);
    }

    @Override
    public void onStop() {
        Log.e(TAG, "onStop()");
        super.onStop();
        binding.etSearch.clearFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_passwordmanagement, container, false);
        // Unregistering before registering keeps a single registration when the view is recreated,
        // because onCreate already registered the same receiver.
        getActivity().unregisterReceiver(mReceiver);
        getActivity().registerReceiver(mReceiver, getIntentFilter());
        initView(binding.getRoot());
        return binding.getRoot();
    }

    public void initView(View view) {
        // The "mDoorkey" argument is required. It is also copied into mDoorkey, which the
        // Bluetooth and dialog helpers read.
        this.virtualKey = (VirtualKey) getArguments().getSerializable("mDoorkey");
        mDoorkey = virtualKey;
        refreshLayout = view.findViewById(R.id.swipte_refresh);
        refreshLayout.setOnRefreshListener(refreshListener);

        mListView = view.findViewById(R.id.password_managerment_listview);

        userPasswordList = new ArrayList<>();
        mangerAdapter = new UserPasswordAdapter(getActivity(), userPasswordList);
        mListView.setAdapter(mangerAdapter);
        mListView.setOnScrollListener(this);

        // 锁类型为 5 时才支持长按删除
        if (VirtualKey.getLockTypeFromLockVersion(DBService.getInstance(mContext).getLockVersionByLockVersionId(virtualKey))
                == 5) {
            // Registering the fragment here is what makes onCreateContextMenu and
            // onContextItemSelected run; other lock types get no delete menu.
            mListView.setOnCreateContextMenuListener(this);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View arg1, int pos, long arg3) {
                // Tapping a row opens its details, using pos as an index into userPasswordList.
                UserPasswordManager userPasswordManager = userPasswordList.get(pos);
                LogUtil.d("endDate:" + userPasswordManager.getEndDate());
                PasscodeInfoActivity.launch(getActivity(), userPasswordManager);

            }
        });

        initSearchView();
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {

            // Returns early when the fragment has no activity, since the cast below needs one.
            if (getActivity() == null) {
                return;
            }

            LogUtil.d("", true);
            // The host must be a UserManagerManagementActivity or the cast throws; its uploadData
            // runs before page 1 is reloaded. Without a network the spinner is stopped and a
            // message is shown instead.
            if (CommonUtils.isNetworkAvailable(mContext)) {
                ((UserManagerManagementActivity) getActivity()).uploadData();
                pageNo = 1;
                getPasswordFromServer(searchStr);
            } else {
                refreshLayout.setRefreshing(false);
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }

        }

    };

    private void showEmptyView() {
        // The empty view appears only when the first page came back with no rows. With no keyword
        // it offers a shortcut to SendPasswordActivity carrying the same key; with a keyword it
        // shows the variant at index 1.
        if (pageNo == 1 && userPasswordList.size() == 0) {
            if (TextUtils.isEmpty(searchStr)) {
                showEmptyView((ViewGroup) binding.getRoot(), R.string.words_get_passcode, (v) -> {
                    Bundle args = new Bundle();
                    args.putSerializable("mDoorkey", mDoorkey);

                    Intent intent = new Intent();
                    intent.putExtras(args);
                    intent.setClass(mContext, SendPasswordActivity.class);

                    startActivity(intent);
                });
            } else {
                showEmptyViewWithIndex((ViewGroup) binding.getRoot(), 1);
            }

        } else {
            // When rows are present, the search bar is restored and the empty view is removed.
            binding.clSearch.setVisibility(View.VISIBLE);
            removeEmptyView();
        }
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

        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is consumed. An empty trimmed query shows a message and
            // keeps the previous keyword and list.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索键
                String search = binding.etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    CommonUtils.showLongMessage(R.string.common_not_null);
                } else {
                    pageNo = 1;
                    searchStr = search;
                    getPasswordFromServer(searchStr);
                    binding.tvCancel.setVisibility(View.VISIBLE);
                }
                return true;
            }
            return false;
        });

        // Cancelling clears the keyword and reloads the unfiltered list from page 1.
        binding.tvCancel.setOnClickListener((v) -> {
            binding.tvCancel.setVisibility(View.INVISIBLE);
            binding.etSearch.setText("");

            searchStr = "";
            pageNo = 1;
            getPasswordFromServer(searchStr);
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 0, 0, R.string.words_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // info.id得到listview中选择的条目绑定的id
        int id = (int) menuInfo.id;
        // Ids at or beyond the list size are ignored, and curPwdInfo then keeps its previous
        // value.
        if (id < userPasswordList.size()) {
            // curPwdInfo must be set before deleteDialog runs, because the delete paths below all
            // read it.
            curPwdInfo = userPasswordList.get(id);
            deleteDialog();
        }

        return super.onContextItemSelected(item);
    }

    private void deleteDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(getActivity());
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {

            @Override
            public void onPositiveClick(String inputStr) {
                dialog.cancel();
                // Without a connection, the confirmed dialog closes and nothing is sent. Status
                // "110507" sends type 1, three other statuses only show a message, and every other
                // status sends type 2.
                if (NetworkUtil.isNetConnected()) {
                    // 按密码状态码决定删除方式或提示无法操作
                    if ("110507".equals(curPwdInfo.getPwdStatus())) {
                        deleteKeyboardPwd(1);
                    } else if ("110506".equals(curPwdInfo.getPwdStatus())
                            || "110508".equals(curPwdInfo.getPwdStatus())
                            || "110510".equals(curPwdInfo.getPwdStatus())) {
                        CommonUtils.showLongMessage(R.string.nb_unable_to_operate);
                    } else {
                        deleteKeyboardPwd(2);
                    }
                }

            }
        });
    }

    /**
     * 通过蓝牙修改或者删除 密码
     *
     * @param type
     */
    private void deleteOrModifyKeyboardPwdByBle(Operation type) {
        // The progress dialog stays up until the Bluetooth result arrives. The lock MAC is looked
        // up in the local database by the current user and the row's lock id. The operation, MAC
        // and passcode are placed in the shared bleSession before connect is called; the outcome
        // is handled in onEventMainThread under DELETE_KEYBOARD_PASSWORD.
        pd.show();
        opStatus = 2;
        String userId = MyApplication.appCache.getUserId();
        String lockMac = DBService.getInstance(mContext).getLockMacByUidAndLockId(userId, curPwdInfo.getLockId());

        MyApplication.bleSession.setOperation(type);
        MyApplication.bleSession.setLockmac(lockMac);
        MyApplication.bleSession.setPassword(curPwdInfo.getKeyboardPwd());
        MyApplication.mTTLockAPI.connect(lockMac);
        LogUtil.d(Thread.currentThread().toString(), true);
    }

    private void deleteKeyboardPwd(int type) {
        // Clearing curOpType first means that a reply routed to deletePasscodeByBle sets it again,
        // while other replies leave no fallback pending.
        clearOpType();
        pd.show();
        final int deleteType = type;
        // type is sent with the request. Type 1 follows a successful Bluetooth delete, type 2 is
        // the normal request, and type 3 comes from the fallback dialog.
        ScienerApi.deleteKeyboardPassword(MyApplication.appCache.getUserId(),
                curPwdInfo.getId(), type).execute(new JsonCallback() {

            @Override
            public void onResponse(boolean apiSuccess, Object obj, Request request, @Nullable Response response)
                    throws IOException, JSONException {
                dismissLoadingDialog();
                String body = response.body().string();
                final ServerError error = GsonUtil.toObject(body, ServerError.class);
                // A null ServerError ends the method with the loading dialog already dismissed.
                if (error == null) {
                    return;
                }
                switch (error.getErrorCode()) {
                    // These two codes send the delete over Bluetooth instead.
                    case -3002:
                    case -2012:
                       deletePasscodeByBle();
                        break;
                    // Success reloads the list and picks the message by type; for example, type 3
                    // shows nb_operate_success and types 1 and 2 show words_operator_success.
                    case 0 :
                        refreshLayout.setRefreshing(true);
                        refreshListener.onRefresh();
                        if (deleteType == 3) {
                            CommonUtils.showLongMessage(R.string.nb_operate_success);
                        } else {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                        }
                        break;
                    default:
                        // Other codes go to deletePasscodeRequestError, keyed by the type that was
                        // sent.
                        deletePasscodeRequestError(deleteType, error);
                }
            }

            @Override
            public void onError(boolean cache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(cache, call, response, e);
                pd.cancel();
                // An HTTP 504, or an exception whose text contains "timeout", shows the timeout
                // message; other failures show the generic network error.
                if ((response != null && response.code() == 504)
                        || e != null && e.toString().contains("timeout")) {
                    CommonUtils.showLongMessage(R.string.common_time_out);
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }

            }

        });
    }

    /**
     * @param deleteType 删除类型
     * @param error      错误信息
     */
    private void deletePasscodeRequestError(int deleteType, ServerError error) {
        // Only type 2 with error code -1 moves on to Bluetooth. Types 1 and 3, and type 2 with
        // other codes, show the server's alert text, and unknown types show nothing.
        switch (deleteType) {
            case 1:
                CommonUtils.showLongMessage(error.getAlert());
                break;
            case 2:
                if (error.getErrorCode() == -1) {
                   askIfViaBleDeletePasscode();
                } else {
                    CommonUtils.showLongMessage(error.getAlert());
                }
                break;

            case 3:
                CommonUtils.showLongMessage(error.getAlert());
                break;
            default:
                break;
        }
    }

    /**
     * 蓝牙已开启时直接通过蓝牙删除密码，否则询问是否通过蓝牙删除
     */
    private void askIfViaBleDeletePasscode() {
        // When Bluetooth is off, deleteByBleDialog asks the user first instead of requesting
        // Bluetooth directly.
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            deleteOrModifyKeyboardPwdByBle(Operation.SET_DELETE_ONE_KEYBOARDPASSWORD);

        } else {
            deleteByBleDialog();
        }
    }
    private void getPasswordFromServer(String reTag) {//reTag 搜索关键字，同时作为请求标记
        String uid = MyApplication.appCache.getUserId();
        int lockId = virtualKey.getLockId();
        // If the progress dialog is already up, as when paging, no extra indicator is added.
        // Otherwise the swipe spinner is used when it is on screen, and the loading dialog when it
        // is not.
        if (!pd.isShowing()) {
            if (DisplayUtil.getLocalVisibleRect(getActivity(), binding.swipteRefresh)) {
                binding.swipteRefresh.setRefreshing(true);
            } else {
                showLoadingDialog();
            }
        }
        // The keyword is passed as the first argument and again as the search filter.
        // MethodCallBack compares request.tag() with searchStr to drop stale replies.
        new ScienerApi(mContext, OkHttpUtils.getInstance()).getKeyBoardPasswordRecord(reTag, uid, lockId,
                reTag, "", 0L, 0L, pageNo, pageSize)
                .execute(new MethodCallBack(getActivity(), RequestInfo.class));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtil.d("view.getCount():" + view.getCount(), DBG);
        LogUtil.d("view.getLastVisiblePosition():" + view.getLastVisiblePosition(), DBG);
        // A next page is requested only when scrolling stops on the last row, nothing is loading,
        // and the row count is a whole multiple of pageSize. With 40 rows page 3 is asked for;
        // with 35 rows nothing loads. Calling pd.show() before the request also blocks repeats
        // until the reply arrives.
        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0 && !pd.isShowing()
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            if (view.getCount() % pageSize == 0) { //当前页已满时加载下一页
                pd.show();
                pageNo++;
                getPasswordFromServer(searchStr);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    /**
     * Reads the raw JSON body directly; the typed obj is not used.
     */
    protected class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean apiSuccess, T obj, Request request, Response response) {
            try {
                String result = response.body().string();

                JSONObject jsonObj = new JSONObject(result);
                int errorCode = jsonObj.optInt("errorCode", 0);
                String description = jsonObj.optString("description", "");
                // A non-zero errorCode is shown through ErrorUtil and leaves the list untouched.
                if (errorCode != 0) {
                    refreshLayout.setRefreshing(false);
                    ErrorUtil.showErrorMsg(jsonObj);
                } else {
                    refreshLayout.setRefreshing(false);
                    // Replies for an earlier keyword are ignored, so a slow response cannot
                    // overwrite the results of a newer search.
                    if (searchStr.equals(request.tag())) {
                        JSONArray jsonArray = jsonObj.getJSONArray("list");
                        if (pageNo == 1) {
                            userPasswordList.clear();
                        }
                        if (jsonArray.length() == 0) {
                            // An empty later page steps pageNo back. For example, a request for
                            // page 3 that returns nothing leaves pageNo at 2, so the next
                            // qualifying scroll asks for page 3 again.
                            if(pageNo > 1) {
                                pageNo--;
                            }
                        } else {
                            List<UserPasswordManager> passwordList = GsonUtil.toObject(jsonArray.toString(),
                                    new TypeToken<ArrayList<UserPasswordManager>>() {
                                    });
                            if (passwordList != null) {
                                userPasswordList.addAll(passwordList);
                            }
                        }
                        showEmptyView();
                        mangerAdapter.notifyDataSetChanged();
                    }
                }
                if (cancelDialog) {
                    pd.dismiss();
                    LogUtil.d("pd.isShowing():" + pd.isShowing(), true);
                }
                cancelDialog = true;

            } catch (Exception e) {
                // Any parse or I/O failure stops both loading indicators and leaves the list as it
                // was.
                dismissLoadingDialog();
                refreshLayout.setRefreshing(false);
                e.printStackTrace();
            }
        }

        @Override
        public void onError(boolean cache, Call call, @Nullable Response response, @Nullable Exception e) {
            // A network failure stops both loading indicators and keeps the current list.
            super.onError(cache, call, response, e);
            cancelDialog = true;
            refreshLayout.setRefreshing(false);
            pd.cancel();
        }

    }

    private void bleOperate(Operation operation) {
        // A null operation is ignored. With Bluetooth on, it connects to the key's lock MAC at
        // once; otherwise the operation is kept and Bluetooth enabling is requested, to be resumed
        // in onActivityResult.
        if (operation == null) {
            return;
        }

        if (MyApplication.mTTLockAPI.isBLEEnabled(getActivity())) {
            pd.show();
            opStatus = 2;
            MyApplication.getInstance().doActionAndConnect(operation, mDoorkey.getLockMac());
        } else {
            this.operation = operation;
            MyApplication.mTTLockAPI.requestBleEnable(getActivity());
        }
    }

    @Override
    public void doBleFailure() {
        // A Bluetooth failure leads to the fallback dialog, which appears only when a delete is
        // pending, meaning curOpType is not 0.
        ifSupportNbShowNbDialog();
    }

    private void deleteByBleDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(getActivity());
        dialog.show();
        dialog.setContentText(R.string.words_delete_pwd_by_ble);
        dialog.setRightBtnText(R.string.words_delete);
        // Confirming deletes over Bluetooth. Declining marks a pending delete and offers the
        // fallback dialog instead.
        dialog.setPositiveClickListener(inputStr -> {
            dialog.cancel();
            deletePasscodeByBle();
        });
        dialog.setLeftClickListener(() -> {
            curOpType = 2;
            ifSupportNbShowNbDialog();
        });
    }

    /**
     * 通过蓝牙删除密码
     */
    private void deletePasscodeByBle() {
        // Setting curOpType to 2 lets a Bluetooth failure, or a refused enable request, offer the
        // fallback dialog that re-sends with type 3. When Bluetooth is off, the pending operation
        // is remembered for onActivityResult.
        curOpType = 2;
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            deleteOrModifyKeyboardPwdByBle(Operation.SET_DELETE_ONE_KEYBOARDPASSWORD);
        } else {
            operation = Operation.SET_DELETE_ONE_KEYBOARDPASSWORD;
            MyApplication.mTTLockAPI.requestBleEnable(mContext);
        }
    }

    private void ifSupportNbShowNbDialog() {
        if (mDoorkey == null) {
            return;
        }

        // The dialog needs a key, feature 16 in its feature value, a pending operation and a live
        // activity. If any of these is missing, nothing happens and curOpType keeps its value.
        if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 16)
                && curOpType != 0) {
            if (ActivityUtil.isInvalidActivity(getActivity())) {
                return;
            }

            // Confirming re-sends the delete with type 3 when curOpType is 2; dismissing clears
            // the pending operation.
            DialogUtils.showMultiButtonDialog(getActivity(), R.string.is_use_nb_iot, (s) -> {
                DialogUtils.dismissDialog();
                if (curOpType == 2) {
                    deleteKeyboardPwd(3);
                }
            }, () -> {
                clearOpType();
            });
        }
    }

    private void clearOpType() {
        curOpType = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("operation:" + operation);
        LogUtil.d("requestCode:" + requestCode);
        // Only requestCode 1 is handled. With RESULT_OK, a remembered delete resumes through
        // deleteOrModifyKeyboardPwdByBle; anything else runs the host BaseKeyActivity's operation,
        // and the cast requires that host. On refusal the fallback dialog is offered if an
        // operation was pending, and operation is cleared either way.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (operation != null && operation == Operation.SET_DELETE_ONE_KEYBOARDPASSWORD) {
                    deleteOrModifyKeyboardPwdByBle(Operation.SET_DELETE_ONE_KEYBOARDPASSWORD);
                } else {
                    bleOperate(((BaseKeyActivity) getActivity()).operation);
                }
            } else {
                if (operation != null) {
                    ifSupportNbShowNbDialog();
                }
            }
            operation = null;
        }
    }
}
