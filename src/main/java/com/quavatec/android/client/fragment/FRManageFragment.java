/*
 * Shows a paged, searchable list of the fingerprints stored for one lock key, loaded from the
 * server, and lets the user delete one through a long-press menu. Both list and delete answers
 * pass through MethodCallBack, which tells them apart by the request tag; a delete answer reloads
 * the list from page 1. A delete is tried on the server first. Some error codes switch to a
 * Bluetooth delete through the application-wide bleSession, and its outcome comes back as a
 * MyEvent. After a Bluetooth failure the user may be asked to retry on the server with delete type
 * 3. The fields pageNo, searchStr, hasData and isLoadingList control paging, while curFRInfo and
 * curOpType carry the pending delete between these steps.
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.AddFingerPrintActivity;
import com.quavatec.android.client.activity.BaseKeyActivity;
import com.quavatec.android.client.activity.FRInfoActivity;
import com.quavatec.android.client.activity.UserManagerManagementActivity;
import com.quavatec.android.client.adapter.FRManageAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.FragmentIcManagementBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.FRInfo;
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
import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FRManageFragment extends BaseFragment implements AbsListView.OnScrollListener {
	public static final String TAG = "FRManageFragment";

	private FragmentIcManagementBinding binding;
	private SwipeRefreshLayout refreshLayout;
	private ListView mListView;
	private FRManageAdapter mangerAdapter;
	/**
	 * One-based page for the next list request; callers set it to 1 before reloading, and
	 * scrolling increments it.
	 */
	private int pageNo = 1;
	/**
	 * Page size sent to the server; onScrollStateChanged also uses it to tell whether the last
	 * page was full.
	 */
	private int pageSize = 20;
	/**
	 * True while the server's total is larger than the number of entries loaded, which allows the
	 * next page to load.
	 */
	private boolean hasData = true;
	/**
	 * Set just before a list request is sent and cleared in MethodCallBack.onAfter, so scrolling
	 * cannot request a second page while one is already loading.
	 */
	private boolean isLoadingList = false;
	/**
	 * Replaced on page 1 and appended for later pages; the adapter is given the new list whenever
	 * it is replaced.
	 */
	private ArrayList<FRInfo> frInfos = new ArrayList<FRInfo>();
	private FRInfo curFRInfo;
	private JsonParser jsonParser;
	/**
	 * When false, the next successful list answer leaves pd open; only deleteFRByBle sets it
	 * false, just before asking for Bluetooth to be enabled.
	 */
	private boolean cancelDialog = true;
	private String searchStr = "";
	/**
	 * Holds 0 when no delete is pending and 10 for a fingerprint delete; the retry dialog only
	 * opens while it is nonzero.
	 */
	private int curOpType;

	/**
	 * Handles the result of a Bluetooth operation, but only while UserManagerManagementActivity is
	 * on top. A success is then recorded on the server: CLEAR_FR sends fingerprint id 0 with type
	 * 1, and DELETE_FR sends curFRInfo with type 0. curOpType is reset first, so a later Bluetooth
	 * failure does not offer the retry dialog.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MyEvent event) {
		if (!(MyApplication.getInstance().getTopActivity() instanceof UserManagerManagementActivity))
			return;
		clearOpType();
		EventOperator op = event.getOperator();
		LogUtil.d(op.toString(), DBG);
		if (event.isSuccess()) {
			opStatus = 1;
			switch (op) {
				case CLEAR_FR:
					new ScienerApi(mContext, OkHttpUtils.getInstance())
							.deleteFR(mDoorkey.getUid(), mDoorkey.getLockId(), 0, 1)
							.execute(new MethodCallBack(getActivity(), RequestInfo.class));
					break;
				case DELETE_FR:
					deleteFR(0);
					break;
			}
		} else {
			pd.cancel();
			opStatus = 0;
			CommonUtils.showLongMessage(mContext, mContext.getText(R.string.words_operator_fail));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate()");
		jsonParser = new JsonParser();
		// Each registration here is paired with an unregistration in onDestroy; if either is
		// removed, an event or broadcast would reach a destroyed fragment.
		EventBus.getDefault().register(this);
		getActivity().registerReceiver(mReceiver, getIntentFilter());
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e(TAG, "onStop()");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e(TAG, "onDestroy()");
		EventBus.getDefault().unregister(this);
		getActivity().unregisterReceiver(mReceiver);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ic_management, container, false);
		initView(binding.getRoot());
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts from page 1 each time the fragment resumes, so returning from the add or detail
		// screen shows fresh data while keeping the current search.
		pageNo = 1;
		getFRList(searchStr);
		Log.e(TAG, "onResume()");
	}

	public void initView(View view) {
		// Requires the key under the argument name "mDoorkey"; the list and delete requests read
		// its lock id, uid and MAC.
		mDoorkey = (VirtualKey) getArguments().getSerializable("mDoorkey");
		mListView = (ListView) view.findViewById(R.id.ic_manage_listview);
		mangerAdapter = new FRManageAdapter(getActivity(), frInfos, mDoorkey);
		// A long press then calls onCreateContextMenu, and the chosen item is handled in
		// onContextItemSelected.
		mListView.setOnCreateContextMenuListener(this);
		mListView.setAdapter(mangerAdapter);
		mListView.setOnScrollListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), FRInfoActivity.class);
				intent.putExtra(FRInfo.class.getName(), (Serializable) frInfos.get(position));
				startActivity(intent);
			}
		});
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipte_refresh);
		refreshLayout.setOnRefreshListener(refreshListener);
		initSearchView();
	}

	private void initSearchView() {
		// 设置编辑框焦点监听
		binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// 有焦点时，输入光标可见，可点击进行编辑
					binding.etSearch.setCursorVisible(true);
				}
			}
		});
		// 设置编辑框回车监听
		binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
			// An empty keyword only shows a message and keeps the previous search; a non-empty one
			// reloads page 1 filtered by that keyword.
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				String keyword = binding.etSearch.getText().toString().trim();
				if (TextUtils.isEmpty(keyword)) {
					CommonUtils.showLongMessage(R.string.common_not_null);
				} else {
					pageNo = 1;
					searchStr = keyword;
					getFRList(searchStr);
					// 设置取消按钮可见
					binding.tvCancel.setVisibility(View.VISIBLE);
				}
				// Returning true consumes the search action, so the keyboard's default handling
				// does not also run.
				return true;
			}
			return false;
		});

		// 设置取消按钮的点击效果
		binding.tvCancel.setOnClickListener(v -> {
			// 取消按钮消失
			binding.tvCancel.setVisibility(View.INVISIBLE);
			// Clears the filter and reloads page 1 of the unfiltered list.
			binding.etSearch.setText("");
			searchStr = "";
			pageNo = 1;
			getFRList(searchStr);
		});
	}


	/**
	 * Also triggered in code after a successful delete. It returns early when the fragment is
	 * detached, because the next line casts the host to UserManagerManagementActivity and calls
	 * uploadData.
	 */
	SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		public void onRefresh() {
			if (CommonUtils.isNetworkAvailable(mContext)) {
				if (!isAdded()) {
					return;
				}
				((UserManagerManagementActivity) getActivity()).uploadData();
				if (mDoorkey != null) {
					pageNo = 1;
					getFRList(searchStr);
				}
			} else {
				refreshLayout.setRefreshing(false);
				CommonUtils
						.showShortMessage(mContext, getString(R.string.words_checknetwork));
			}
		}
	};

	/**
	 * The empty layout is used only when page 1 came back with no entries. Without a search it
	 * offers an add-fingerprint action; with a search it uses empty layout index 1. Otherwise the
	 * search bar is shown and any empty layout is removed.
	 */
	private void showEmptyView() {
		if (pageNo == 1 && frInfos.size() == 0) {
			// 在这里判断是否是搜索状态
			if (TextUtils.isEmpty(searchStr)) {
				// 显示正常的无数据布局
				showEmptyView((ViewGroup) binding.getRoot(), R.string.item_menu_add_fingerprint,
						v -> AddFingerPrintActivity.launch(mContext, mDoorkey, UserManagerManagementActivity.class));
			} else {
				showEmptyViewWithIndex((ViewGroup) binding.getRoot(), 1);
			}
		} else {
			binding.clSearch.setVisibility(View.VISIBLE);
			removeEmptyView();
		}
	}

	/**
	 * Callers set pageNo before calling; the keyword is sent as given. If pd is not already open,
	 * the swipe spinner is used when that view is on screen, otherwise a loading dialog. With no
	 * network, only a message is shown.
	 */
	public void getFRList(String searchStr) {
		if (CommonUtils.isNetworkAvailable(mContext)) {
			refreshLayout.setRefreshing(true);
			String userid = MyApplication.appCache.getUserId();
			int lockId = mDoorkey.getLockId();
			if (!pd.isShowing()) {
				if (DisplayUtil.getLocalVisibleRect(getActivity(), binding.swipteRefresh)) {
					binding.swipteRefresh.setRefreshing(true);
				} else {
					showLoadingDialog();
				}
			}
			isLoadingList = true;
			new ScienerApi(mContext, OkHttpUtils.getInstance())
					.getFRList(userid, lockId, searchStr, pageNo, pageSize)
					.execute(new MethodCallBack(getActivity(), RequestInfo.class));
		} else {
			CommonUtils
					.showShortMessage(mContext, getString(R.string.words_checknetwork));
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Used for both list and delete requests; the path stored as the request tag decides which
	 * branch runs.
	 */
	private class MethodCallBack<T> extends DialogCallback<T> {

		public MethodCallBack(Context context, Class<T> clazz) {
			super(context, clazz);
		}

		@Override
		public void onResponse(boolean isFromCache, T t, Request request, Response response) {
			try {
				String result = response.body().string();
				LogUtil.d(result, DBG);
				JsonObject jsonObj = jsonParser.parse(result).getAsJsonObject();
				// A missing errorCode stays -1 and counts as success, the same as 0; for example,
				// a list answer with no errorCode field is still parsed.
				int errorcode = -1;
				if (jsonObj.has("errorCode"))
					errorcode = jsonObj.get("errorCode").getAsInt();
				if (errorcode == -1 || errorcode == 0) {
					if ("/fingerprint/list".equals(request.tag())) {
						// Skips closing pd while a Bluetooth enable request is in progress, then
						// restores the default for the next answer.
						if (cancelDialog)
							pd.dismiss();
						cancelDialog = true;
						refreshLayout.setRefreshing(false);
						int total = jsonObj.get("total").getAsInt();
						JsonArray list = jsonObj.getAsJsonArray("list");
						// Page 1 replaces the list and rebinds the adapter. Later pages append to
						// the same list. An empty page 1 clears the list, and an empty later page
						// leaves it unchanged.
						if (list.size() > 0) {
							if (pageNo == 1) {
								frInfos = GsonUtil.toObject(list.toString(),
										new TypeToken<ArrayList<FRInfo>>() {
										});
								mangerAdapter.update(frInfos);
							} else {
								frInfos.addAll(GsonUtil.toObject(list.toString(),
										new TypeToken<ArrayList<FRInfo>>() {
										}));
							}
							mangerAdapter.notifyDataSetChanged();
						} else if (pageNo == 1) {
							frInfos = GsonUtil.toObject(list.toString(), new TypeToken<ArrayList<FRInfo>>() {
							});
							mangerAdapter.update(frInfos);
							mangerAdapter.notifyDataSetChanged();
						}
						// For example, with total 45 and 40 entries loaded, hasData stays true;
						// once all 45 are loaded it becomes false.
						if (total > frInfos.size()) {
							hasData = true;
						} else {
							hasData = false;
						}
						showEmptyView();
					} else if ("/fingerprint/delete".equals(request.tag())) {
						// A finished delete reloads page 1 with the current search instead of
						// editing the list in place.
						pageNo = 1;
						getFRList(searchStr);
					}
				} else {
					cancelDialog = true;
					refreshLayout.setRefreshing(false);
					pd.cancel();
					ErrorUtil.showErrorMsg(result);
				}
			} catch (Exception e) {
				e.printStackTrace();
				cancelDialog = true;
				refreshLayout.setRefreshing(false);
				pd.cancel();
				if ((response != null && response.code() == 504)
						|| e.toString().contains("timeout"))
					CommonUtils.showLongMessage(R.string.common_time_out);
				else
					CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
			}
		}

		@Override
		public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
			super.onError(isFromCache, call, response, e);
		}

		@Override
		public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
			super.onAfter(isFromCache, t, call, response, e);
			// a delete's answer starts the list again: only the list's own answer ends the loading
			if (call == null || "/fingerprint/list".equals(call.request().tag())) {
				isLoadingList = false;
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LogUtil.d("view.getCount():" + view.getCount(), DBG);
		LogUtil.d("view.getLastVisiblePosition():" + view.getLastVisiblePosition(),
				DBG);
		// Loads the next page only when the last row is visible, the row count is a multiple of
		// pageSize, hasData is true and no list request is running. For example, 40 rows with the
		// last row at index 39 loads page 3, while 45 rows (45 % 20 = 5) loads nothing.
		if ((view.getLastVisiblePosition() == (view.getCount() - 1))
				&& (view.getCount() % pageSize == 0) && hasData && !isLoadingList) {
			pd.show();
			pageNo = pageNo + 1;
			getFRList(searchStr);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
						 int totalItemCount) {

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Adds a single item, a delete entry with id 0, so onContextItemSelected does not check
		// which item was chosen.
		menu.add(0, 0, 0, R.string.words_delete);
	}

	public boolean onContextItemSelected(MenuItem item) {
		// Treats the adapter's item id as the index into frInfos; curFRInfo keeps that entry for
		// every later delete step.
		int position = (int) ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id;
		curFRInfo = frInfos.get(position);
		deleteDialog();
		return super.onContextItemSelected(item);
	}

	private void deleteDialog() {
		MultiButtonDialog dialog = new MultiButtonDialog(getActivity());
		dialog.show();
		dialog.setContentText(R.string.words_delete_info);
		dialog.setRightBtnText(R.string.words_delete);
		dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {

			@Override
			public void onPositiveClick(String content) {
				dialog.cancel();
				// Status 5 is deleted with type 0, statuses 4, 6 and 8 are refused with a message,
				// and every other status is deleted with type 2.
				if (5 == curFRInfo.status) {
					deleteFR(0);
				} else if (4 == curFRInfo.status || 6 == curFRInfo.status || 8 == curFRInfo.status) {
					CommonUtils.showLongMessage(R.string.nb_unable_to_operate);
				} else {
					deleteFR(2);
				}
			}
		});
	}

	/**
	 * Sends deleteType to the server with curFRInfo's own lock id and fingerprint id. Errors -3002
	 * and -2012 switch straight to Bluetooth, other nonzero codes go to deleteNetRequestError, and
	 * 0 refreshes the list and shows a message that depends on whether the type was 3.
	 */
	private void deleteFR(final int deleteType) {
		clearOpType();
		if (!NetworkUtil.isNetConnected()) {
			CommonUtils.showLongMessage(R.string.words_checknetwork);
			return;
		}

		pd.show();
		int fingerprintId = curFRInfo.fingerprintId;
		int lockId = curFRInfo.lockId;
		ScienerApi.deleteFR(mDoorkey.getUid(), lockId, fingerprintId, deleteType)
				.execute(new JsonCallback() {

					@Override
					public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response)
							throws IOException, JSONException {
						pd.cancel();
						String result = response.body().string();
						JSONObject jsonObj = new JSONObject(result);
						int errorCode = jsonObj.optInt("errorCode");
						if (errorCode == -3002 || errorCode == -2012) {
							deleteFRByBle();
						} else if (errorCode != 0) {
							deleteNetRequestError(deleteType, jsonObj);
						} else {
							refreshLayout.setRefreshing(true);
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
						// The same time-out test as in MethodCallBack, except that here the
						// exception may be null.
						if ((response != null && response.code() == 504)
								|| (e != null && e.toString().contains("timeout"))) {
							CommonUtils.showLongMessage(R.string.common_time_out);
						} else {
							CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
						}
					}
				});
	}

	/**
	 * 网络删除失败
	 *
	 * @param jsonObj
	 */
	private void deleteNetRequestError(int deleteType, JSONObject jsonObj) {
		// Only a type-2 delete that fails with -1 falls back to Bluetooth: it runs directly when
		// Bluetooth is on, otherwise the user is asked first. Every other failure shows the
		// server's error.
		int errorCode = jsonObj.optInt("errorCode");
		if (deleteType != 2) {
			ErrorUtil.showErrorMsg(jsonObj);
		} else if (errorCode == -1) {
			if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
				deleteFRByBle();
			} else {
				bleDeleteDialog();
			}
		} else {
			ErrorUtil.showErrorMsg(jsonObj);
		}
	}

	private void bleDeleteDialog() {
		MultiButtonDialog dialog = new MultiButtonDialog(getActivity());
		dialog.show();
		dialog.setContentText(R.string.words_delete_pwd_by_ble);
		dialog.setRightBtnText(R.string.words_delete);
		dialog.setPositiveClickListener(content -> {
			dialog.cancel();
			deleteFRByBle();
		});
		// The left button does not drop the delete: it marks it pending and may offer a type-3
		// retry on the server instead.
		dialog.setLeftClickListener(() -> {
			curOpType = 10;
			ifSupportNbShowNbDialog();
		});
	}

	private void deleteFRByBle() {
		// Marks the delete as pending so that a Bluetooth failure can offer the retry dialog.
		curOpType = 10;
		if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
			pd.show();
			opStatus = 2;
			// The lock MAC, operation and fingerprint number are set on the shared bleSession
			// before connecting; the result comes back as a DELETE_FR MyEvent.
			MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
			MyApplication.bleSession.setOperation(Operation.DELETE_FR);
			MyApplication.bleSession.setNo(Long.valueOf(curFRInfo.fingerprintNumber));
			MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
		} else {
			pd.cancel();
			// Stores the pending operation so that onActivityResult can restart the delete once
			// Bluetooth has been enabled.
			operation = Operation.DELETE_FR;
			cancelDialog = false;
			MyApplication.mTTLockAPI.requestBleEnable(mContext);
		}
	}

	/**
	 * Does nothing for a null operation; it runs the host activity's operation through the
	 * application's connect helper, or asks for Bluetooth to be enabled first.
	 */
	private void bleOperate(Operation operation) {
		if (operation == null) {
			return;
		}
		if (MyApplication.mTTLockAPI.isBLEEnabled(getActivity())) {
			pd.show();
			opStatus = 2;
			MyApplication.getInstance().doActionAndConnect(operation,
					mDoorkey.getLockMac());
		} else {
			this.operation = operation;
			MyApplication.mTTLockAPI.requestBleEnable(getActivity());
		}
	}

	private void ifSupportNbShowNbDialog() {
		if (mDoorkey != null) {
			// The dialog opens only when the key exists, the key's feature value has bit 16 set
			// and a delete is pending. Confirming with curOpType 10 sends a type-3 delete, and
			// cancelling clears the pending delete.
			if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 16)) {
				if (curOpType != 0) {
					if (ActivityUtil.isInvalidActivity(getActivity())) {
						return;
					}
					DialogUtils.showMultiButtonDialog(getActivity(), R.string.is_use_nb_iot,
							new MultiButtonDialog.PositiveClickListener() {
								@Override
								public void onPositiveClick(String content) {
									DialogUtils.dismissDialog();
									if (curOpType == 10) {
										deleteFR(3);
									}
								}
							}, () -> {
								clearOpType();
							});
				}
			}
		}
	}

	@Override
	public void doBleFailure() {
		// Called on a Bluetooth failure; it offers the type-3 retry when the conditions in
		// ifSupportNbShowNbDialog hold.
		ifSupportNbShowNbDialog();
	}


	private void clearOpType() {
		curOpType = 0;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles the Bluetooth enable request. If it is granted, a pending DELETE_FR is resumed,
		// and anything else runs the host activity's operation. If it is refused, the retry dialog
		// is offered only when an operation was pending.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				if (operation != null) {
					switch (operation) {
						case DELETE_FR:
							deleteFRByBle();
							break;
						default:
							bleOperate(((BaseKeyActivity) getActivity()).operation);
							break;
					}
				} else {
					bleOperate(((BaseKeyActivity) getActivity()).operation);
				}
			} else {
				// 若当次蓝牙操作不为空表示蓝牙操作失败了，否则无需处理
				if (operation != null) {
					ifSupportNbShowNbDialog();
				}
			}
			// Reset after every result for request code 1, so a later result cannot replay an old
			// operation.
			operation = null;
		}
	}
}
