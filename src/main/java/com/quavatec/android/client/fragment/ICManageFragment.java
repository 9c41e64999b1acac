/*
 * Shows a lock's IC cards as a paged, searchable list loaded from the server, and deletes cards or
 * reports them lost, through the server first and then by Bluetooth or an NB-IoT request. Resume,
 * search edits, pull-to-refresh and scrolling to the end all set pageNo and call getICCardList;
 * MethodCallBack then replaces or extends icInfos and recomputes hasData. A long press or menu
 * choice sets curICInfo, a dialog calls deleteIC with a delete type, and some server errors route
 * to deleteICByBle, which fills MyApplication.bleSession and connects to the lock. Lock results
 * arrive as MyEvent on the main thread, where a success is synced back to the server with
 * deleteIC(0). curICInfo, curOpType, operation and cancelDialog carry state between these steps.
 */
package com.quavatec.android.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.AddIcActivity;
import com.quavatec.android.client.activity.BaseKeyActivity;
import com.quavatec.android.client.activity.ICInfoActivity;
import com.quavatec.android.client.activity.UserManagerManagementActivity;
import com.quavatec.android.client.adapter.ICManageAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.FragmentIcManagementBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.ICInfo;
import com.quavatec.android.client.model.RequestInfo;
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
import org.json.JSONException;
import org.json.JSONObject;

public class ICManageFragment extends BaseFragment implements AbsListView.OnScrollListener {
    public static final String TAG = "ICManageFragment";

    /**
     * Adapter over icInfos; it must be given a new list through update whenever icInfos is
     * reassigned, which happens on each first-page load.
     */
    private ICManageAdapter mangerAdapter;

    private ListView mListView;
    private FragmentIcManagementBinding binding;
    /**
     * One-based page index sent to the server; every fresh load resets it to 1, and only
     * onScrollStateChanged increments it.
     */
    private int pageNo = 1;
    /**
     * Page size sent with each request, and also the divisor in onScrollStateChanged that decides
     * whether the list ends on a full page.
     */
    private int pageSize = 20;

    /**
     * 是否还有更多的数据
     */
    private boolean hasData = true;
    private List<ICInfo> icInfos = new ArrayList<>();
    /**
     * Card the user last tapped, long-pressed or chose from the context menu; every delete, loss
     * and Bluetooth path reads its lockId, cardId, cardNumber, status and hotel flag.
     */
    private ICInfo curICInfo;
    private JsonParser jsonParser;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Stored from the list response when present; nothing else in this class reads it.
     */
    private boolean isHotelLock;

    /**
     * When false, the next list response leaves pd showing; deleteICByBle clears it before asking
     * for Bluetooth, and every list response, failure or offline attempt sets it back to true.
     */
    private boolean cancelDialog = true;

    /**
     * Current filter passed as the key of each list request; empty means no filter, and
     * showEmptyView picks its empty state from it.
     */
    private String searchStr = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate()");
        jsonParser = new JsonParser();

        // Registration here is paired with the unregister calls in onDestroy; without them, events
        // and broadcasts would keep reaching a destroyed fragment.
        EventBus.getDefault().register(this);

        getActivity().registerReceiver(mReceiver, getIntentFilter());
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop()");
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy()");
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(mReceiver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ic_management, container, false);
        initView(binding.getRoot());
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from the first page with the current filter, so a
        // card changed in ICInfoActivity shows up updated.
        pageNo = 1;
        getICCardList(searchStr);
        Log.e(TAG, "onResume()");
    }

    /**
     * Gives live search: each edit stores the text as the filter, resets to page 1 and sends a new
     * list request.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.e(ICManageFragment.TAG, "beforeTextChanged()");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.e(ICManageFragment.TAG, "onTextChanged()=======>" + s);
            searchStr = s.toString();
            pageNo = 1;
            getICCardList(searchStr);
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.e(ICManageFragment.TAG, "afterTextChanged()" + s.toString());
        }
    };

    public void initView(View view) {
        // The lock key must be in the arguments under "mDoorkey"; getICCardList and every delete
        // path read its lock id, uid or MAC.
        mDoorkey = (VirtualKey) getArguments().getSerializable("mDoorkey");
        mListView = (ListView) view.findViewById(R.id.ic_manage_listview);
        mangerAdapter = new ICManageAdapter(getActivity(), icInfos);
        mListView.setAdapter(mangerAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnCreateContextMenuListener(this);
        EditText editText = (EditText) view.findViewById(R.id.et_search);
        editText.addTextChangedListener(textWatcher);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ICInfoActivity.class);
                // Remembered so that the same card is used if it is deleted afterwards.
                curICInfo = icInfos.get(position);
                intent.putExtra(ICInfo.class.getName(), curICInfo);
                startActivity(intent);
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press comes before the context menu is built, so this fills curICInfo for
                // onCreateContextMenu; the bounds check skips rows past the loaded data.
                if (position < icInfos.size()) {
                    curICInfo = icInfos.get(position);
                }
                // Returning false lets the long press go on to open the context menu registered in
                // this method.
                return false;
            }
        });

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipte_refresh);
        refreshLayout.setOnRefreshListener(refreshListener);
        initSearchView();
    }

    /**
     * Adds the keyboard search action and the cancel button on top of the live search set up in
     * initView.
     */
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
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    String searchT = binding.etSearch.getText().toString().trim();
                    // An empty or blank query is refused with a message; a valid one also shows
                    // the cancel button, which clears the filter and hides itself.
                    if (TextUtils.isEmpty(searchT)) {
                        CommonUtils.showLongMessage(R.string.common_not_null);
                    } else {
                        pageNo = 1;
                        searchStr = searchT;
                        getICCardList(searchStr);
                        binding.tvCancel.setVisibility(View.VISIBLE);
                    }
                    return true;
            }
            return false;
        });

        binding.tvCancel.setOnClickListener(view -> {
            binding.tvCancel.setVisibility(View.INVISIBLE);
            searchStr = "";
            pageNo = 1;
            // Clearing the text also fires textWatcher, which reloads with the empty filter as
            // well.
            binding.etSearch.setText("");
            getICCardList(searchStr);
        });
    }


    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Online, the host activity uploads its data and then the first page is reloaded if a
            // key is present; offline, the spinner is stopped here because no request will end it.
            if (CommonUtils.isNetworkAvailable(mContext)) {
                ((UserManagerManagementActivity) getActivity()).uploadData();
                if (null != mDoorkey) {
                    pageNo = 1;
                    getICCardList(searchStr);
                }
            } else {
                refreshLayout.setRefreshing(false);
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }

        }
    };

    /**
     * Only an empty first page counts as empty. Without a filter, the empty view offers adding a
     * card through AddIcActivity; with a filter, it shows the alternate empty view with index 1.
     * Any other result shows the search bar and removes the empty view.
     */
    private void showEmptyView() {
        if (pageNo == 1 && icInfos.size() == 0) {
            if (TextUtils.isEmpty(searchStr)) {
                showEmptyView((ViewGroup) binding.getRoot(), R.string.item_menu_add_ic,
                        v -> AddIcActivity.launch(mContext, mDoorkey, UserManagerManagementActivity.class));
            } else {
                showEmptyViewWithIndex((ViewGroup) binding.getRoot(), 1);
            }
        } else {
            binding.clSearch.setVisibility(View.VISIBLE);
            removeEmptyView();
        }
    }


    /**
     * Requests page pageNo of the lock's cards filtered by key; MethodCallBack handles the reply
     * under the "/identityCard/list" tag. Offline, nothing is sent and only a message is shown.
     */
    public void getICCardList(String key) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            refreshLayout.setRefreshing(true);
            String userName = MyApplication.appCache.getUserId();
            int lockId = mDoorkey.getLockId();

            // When pd is already showing (during a scroll load, for example), no second indicator
            // is started. Otherwise the swipe spinner is used if that view is visible on screen,
            // or a loading dialog if it is not.
            if (!pd.isShowing()) {
                if (DisplayUtil.getLocalVisibleRect(getActivity(), binding.swipteRefresh)) {
                    binding.swipteRefresh.setRefreshing(true);
                } else {
                    showLoadingDialog();
                }
            }

            ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
            api.getICCardList(userName, lockId, key, pageNo, pageSize).execute(new MethodCallBack(getActivity(), RequestInfo.class));

        } else {
            cancelDialog = true;
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtil.d("view.getCount():" + view.getCount(), DBG);
        LogUtil.d("view.getLastVisiblePosition():" + view.getLastVisiblePosition(), DBG);

        // Loads the next page only when the last row is visible, the row count is a whole number
        // of pages, more data is reported, and pd is not already showing. With pageSize 20, 40
        // rows and the last one visible, page 3 is requested; with 35 rows, 35 % 20 is not 0, so
        // nothing is loaded.
        if (view.getLastVisiblePosition() == view.getCount() - 1
                && (view.getCount() % pageSize == 0) && hasData && !pd.isShowing()) {
            if (!CommonUtils.isNetworkAvailable(mContext)) {
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                return;
            }
            pd.show();
            pageNo++;
            getICCardList(searchStr);
        }
    }

    /**
     * Pending operation for the NB-IoT prompt: 0 means none, and 6 is set by the Bluetooth delete
     * paths and makes the prompt call deleteIC(3).
     */
    private int curOpType;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Handles responses for both the list and the bulk-delete requests, told apart by the request
     * tag; it parses the raw body itself and ignores the parsed T.
     */
    private class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, Response response) {
            refreshLayout.setRefreshing(false);
            try {
                String jsonStr = response.body().string();
                LogUtil.d(jsonStr, DBG);
                JsonObject jsonObject = jsonParser.parse(jsonStr).getAsJsonObject();
                // A missing errorCode stays -1, and -1 and 0 are both treated as success; any
                // other code dismisses pd and shows the server's error.
                int errorCode = -1;
                if (jsonObject.has("errorCode"))
                    errorCode = jsonObject.get("errorCode").getAsInt();
                if (errorCode != -1 && errorCode != 0) {
                    pd.dismiss();
                    ErrorUtil.showErrorMsg(jsonStr);
                } else {
                    if ("/identityCard/list".equals(request.tag())) {

                        if (cancelDialog) {
                            pd.dismiss();
                        }
                        cancelDialog = true;
                        int total = jsonObject.get("total").getAsInt();
                        JsonArray list = jsonObject.getAsJsonArray("list");
                        int listSize = list.size();
                        if (jsonObject.has("isHotelLock")) {
                            isHotelLock = jsonObject.get("isHotelLock").getAsBoolean();
                        }

                        if (listSize > 0) {
                            // A first page replaces icInfos with a new list, so the adapter must
                            // get it through update; later pages append to the current list and
                            // only need notifyDataSetChanged.
                            if (pageNo == 1) {
                                icInfos = GsonUtil.toObject(list.toString(), new TypeToken<ArrayList<ICInfo>>() {
                                });
                                mangerAdapter.update(icInfos);
                            } else {
                                icInfos.addAll(GsonUtil.toObject(list.toString(), new TypeToken<ArrayList<ICInfo>>() {
                                }));
                            }
                            mangerAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page still replaces the old list, so an empty search
                            // result clears the rows; an empty later page changes nothing.
                            if (pageNo == 1) {

                                icInfos = GsonUtil.toObject(list.toString(), new TypeToken<ArrayList<ICInfo>>() {
                                });
                                mangerAdapter.update(icInfos);
                                mangerAdapter.notifyDataSetChanged();
                            }
                        }
                        // For example, total 45 with 40 loaded keeps paging on; total 40 with 40
                        // loaded stops it.
                        if (total > icInfos.size()) {
                            hasData = true;
                        } else {
                            hasData = false;
                        }

                        showEmptyView();

                    } else if ("/identityCard/delete".equals(request.tag())) {
                        // After a bulk delete, the list reloads from page 1 so the removed cards
                        // disappear.
                        pageNo = 1;
                        getICCardList(searchStr);
                    }
                }
            } catch (Exception e) {
                cancelDialog = true;
                e.printStackTrace();
                pd.cancel();
            }

        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            cancelDialog = true;
            refreshLayout.setRefreshing(false);
            pd.cancel();
            // A 504 status, or an exception whose text contains "timeout", gets the timeout
            // message; every other failure gets the generic network error.
            if ((null != response && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
                CommonUtils.showLongMessage(R.string.common_time_out);
            } else {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        }

        @Override
        public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onAfter(isFromCache, t, call, response, e);
        }
    }


    /**
     * Handles lock operation results only while UserManagerManagementActivity is the top activity.
     * It clears the pending operation and op type first, so a stale one is not replayed, and sets
     * opStatus to 1 on success or 0 on failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent myEvent) {
        if (!(MyApplication.getInstance().getTopActivity() instanceof UserManagerManagementActivity)) {
            return;
        }
        final EventOperator operator = myEvent.getOperator();
        operation = null;
        clearOpType();
        LogUtil.d(operator.toString(), DBG);

        if (myEvent.isSuccess()) {
            opStatus = 1;
            switch (operator) {
                case DELETE_IC_CARD:
                case MODIFy_IC_PERIOD:
                    // A successful lock-side delete or period change is reported to the server
                    // with type 0 for curICInfo.
                    deleteIC(0);
                    break;
                case CLEAR_IC_CARD:
                    ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
                    // Clearing all cards on the lock is mirrored by a server delete with card id 0
                    // and type 1, tagged so MethodCallBack reloads the list.
                    api.deleteICCard(mDoorkey.getUid(), mDoorkey.getLockId(), 0, 1, "/identityCard/delete")
                            .execute(new MethodCallBack(getActivity(), RequestInfo.class));
                    break;
                default:
                    break;
            }
        } else {
            pd.cancel();
            opStatus = 0;
            switch (operator) {
                default:
                    CommonUtils.showLongMessage(mContext, mContext.getText(R.string.words_operator_fail));
                    break;
            }
        }
    }

    /**
     * Asks the server to delete curICInfo with the given type: 0 after a lock success, 2 from the
     * user dialogs, 3 from the NB-IoT prompt. Errors -3002 and -2012 go straight to Bluetooth
     * deletion, other nonzero codes go to deleteNetRequestError, and success triggers a full
     * refresh.
     */
    private void deleteIC(int deleteType) {
        clearOpType();
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        pd.show();
        ScienerApi.deleteICCard(mDoorkey.getUid(), curICInfo.lockId, curICInfo.cardId, deleteType, this).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String jsonStr = response.body().string();
                JSONObject jsonObject = new JSONObject(jsonStr);

                // optInt gives 0 when errorCode is missing, so such a body counts as success.
                int errorCode = jsonObject.optInt("errorCode");
                if (errorCode == -3002 || errorCode == -2012) {
                    deleteICByBle();
                } else if (errorCode != 0) {
                    deleteNetRequestError(deleteType, jsonObject);
                } else {
                    refreshLayout.setRefreshing(true);
                    // Calling the refresh listener uploads the activity data and reloads page 1,
                    // just like a pull gesture.
                    refreshListener.onRefresh();
                    if (deleteType == 3) {
                        CommonUtils.showLongMessage(R.string.nb_operate_success);
                    } else {
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                    }

                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                if ((null != response && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
                    CommonUtils.showLongMessage(R.string.common_time_out);
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // A hotel card offers report loss, any other card offers delete; curICInfo must already be
        // set by the long-press handler.
        menu.add(0, 0, 0, curICInfo.isHotelCard()
                ? R.string.report_loss : R.string.words_delete);

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();
        // The adapter row id is used as the index into icInfos, and the bounds check keeps it
        // inside the loaded list.
        int position = (int) info.id;
        if (icInfos != null && position < icInfos.size()) {
            curICInfo = icInfos.get(position);
            if (curICInfo.isHotelCard()) {
                lossDialog();
            } else {
                deleteDialog();
            }
        }
        return super.onContextItemSelected(item);
    }

    private void lossDialog() {
        DialogUtils.showMultiButtonDialog(getActivity(), R.string.is_lost,
                text -> {
                    DialogUtils.dismissDialog();
                    deleteIC(2);
                });
        DialogUtils.setRightBtnText(R.string.report_loss);
    }

    private void deleteDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(getActivity());
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();
                // Status 5 is deleted with type 0, and statuses 4, 6 and 8 are refused with a
                // message; any other status is deleted with type 2.
                if (5 == curICInfo.status) {
                    deleteIC(0);
                } else {
                    if (4 != curICInfo.status && 6 != curICInfo.status && 8 != curICInfo.status) {
                        deleteIC(2);
                    } else {
                        CommonUtils.showLongMessage(R.string.nb_unable_to_operate);
                    }
                }
            }
        });
    }

    /**
     * For delete types other than 2 the server error is only shown. For type 2 with error -1,
     * deletion moves to Bluetooth when it is on, or else to a dialog that offers it.
     */
    private void deleteNetRequestError(int deleteType, JSONObject jsonObject) {
        int errorCode = jsonObject.optInt("errorCode");
        if (deleteType != 2) {
            ErrorUtil.showErrorMsg(jsonObject);
        } else {
            if (errorCode == -1) {
                boolean isBLEEnabled = MyApplication.mTTLockAPI.isBLEEnabled(mContext);
                if (isBLEEnabled) {
                    deleteICByBle();
                } else {
                    bleDeleteDialog();
                }
            } else {
                ErrorUtil.showErrorMsg(jsonObject);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("data:" + data);
        // On request code 1 with RESULT_OK, a delete or period operation saved by deleteICByBle is
        // retried through deleteICByBle, and anything else runs the host activity's operation
        // through bleOperate. On any other result code, a saved operation leads to the NB-IoT
        // prompt instead. The saved operation is cleared in both cases.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (operation != null) {
                    switch (operation) {
                        case DELETE_IC_CARD:
                        case MODIFY_IC_PERIOD:
                            deleteICByBle();
                            break;
                        default:
                            bleOperate(((BaseKeyActivity) getActivity()).operation);
                    }
                } else {
                    bleOperate(((BaseKeyActivity) getActivity()).operation);
                }
            } else {
                if (operation != null)
                    ifSupportNbShowNbDialog();
            }
            operation = null;
        }
    }

    private void bleDeleteDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(getActivity());
        dialog.show();
        // Wording depends on the card type: report loss for hotel cards, delete for the rest.
        dialog.setContentText(curICInfo.isHotelCard() ? R.string.is_lost_by_ble : R.string.words_delete_pwd_by_ble);
        dialog.setRightBtnText(curICInfo.isHotelCard() ? R.string.report_loss : R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();
                deleteICByBle();
            }
        });
        // Declining Bluetooth marks op type 6 and offers the NB-IoT route instead.
        dialog.setLeftClickListener(() -> {
            curOpType = 6;
            ifSupportNbShowNbDialog();

        });
    }

    /**
     * Removes the card on the lock over Bluetooth. A hotel card uses DELETE_IC_CARD; any other
     * card uses MODIFY_IC_PERIOD with the fixed start and end dates set below. The card number
     * must parse as a long. If Bluetooth is off, the operation is saved for onActivityResult and
     * enabling it is requested.
     */
    private void deleteICByBle() {
        curOpType = 6;
        boolean isBLEEnabled = MyApplication.mTTLockAPI.isBLEEnabled(mContext);
        if (isBLEEnabled) {
            opStatus = 2;
            pd.show();
            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            if (curICInfo.isHotelCard()) {
                MyApplication.bleSession.setOperation(Operation.DELETE_IC_CARD);
            } else {
                MyApplication.bleSession.setOperation(Operation.MODIFY_IC_PERIOD);
                MyApplication.bleSession.setStartDate(949334400000L);
                MyApplication.bleSession.setEndDate(949338000000L);
            }
            MyApplication.bleSession.setNo(Long.valueOf(curICInfo.cardNumber));
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
        } else {
            pd.cancel();
            if (curICInfo.isHotelCard()) {
                operation = Operation.DELETE_IC_CARD;
            } else {
                operation = Operation.MODIFY_IC_PERIOD;

            }
            // Keeps pd up through the next list response while the Bluetooth enable request is
            // pending.
            cancelDialog = false;
            MyApplication.mTTLockAPI.requestBleEnable(mContext);
        }
    }


    /**
     * Runs a generic lock operation; if Bluetooth is off, the operation is saved and enabling is
     * requested, so onActivityResult can resume it.
     */
    private void bleOperate(Operation op) {
        if (op == null)
            return;
        boolean isBLEEnabled = MyApplication.mTTLockAPI.isBLEEnabled(getActivity());
        if (isBLEEnabled) {
            pd.show();
            opStatus = 2;
            MyApplication.getInstance().doActionAndConnect(op, mDoorkey.getLockMac());
        } else {
            operation = op;
            MyApplication.mTTLockAPI.requestBleEnable(getActivity());
        }

    }


    /**
     * Offers an NB-IoT request only if a key exists, its feature value supports feature 16, an op
     * type is pending, and the activity is still valid. Confirming with op type 6 sends
     * deleteIC(3); cancelling clears the op type.
     */
    private void ifSupportNbShowNbDialog() {
        if (mDoorkey == null || !FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 16) ||
                curOpType == 0) {
            return;
        }
        if (ActivityUtil.isInvalidActivity(getActivity())) return;
        DialogUtils.showMultiButtonDialog(getActivity(), R.string.is_use_nb_iot,
                new MultiButtonDialog.PositiveClickListener() {
                    @Override
                    public void onPositiveClick(String text) {
                        DialogUtils.dismissDialog();
                        if (curOpType == 6) {
                            deleteIC(3);
                        }
                    }
                }, () -> clearOpType());

    }

    @Override
    public void doBleFailure() {
        ifSupportNbShowNbDialog();
    }

    private void clearOpType() {
        curOpType = 0;
    }

}
