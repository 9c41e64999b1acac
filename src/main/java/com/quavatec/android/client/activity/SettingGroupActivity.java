/*
 * Shows the current user's key groups from the local database and lets the user add, rename or
 * delete a group through dialogs. The options-menu plus item opens the add dialog, and a long
 * press opens a context menu whose Delete and Edit items open the delete and rename dialogs. Each
 * dialog calls a send method that shows the progress dialog, records the kind of request in
 * requestType and calls the server. MethodCallBack then changes the local database only after a
 * zero errorCode reply, and reloads the list from the database. The callback reads the
 * requestType, groupName and keyGroup fields as they are when the reply arrives, so starting a
 * second request before the first reply changes what the first reply does.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.GroupAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.KeyGroup;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 分组管理界面
 */
public class SettingGroupActivity extends BaseActivity {
	/**
	 * Values stored in requestType so that MethodCallBack can pick which local database change to
	 * make after a successful reply.
	 */
	public static final int HANDLER_DELETE_GROUP = 1;// 删除分组
	public static final int HANDLER_ADD_GROUP = 2;	// 添加分组
	public static final int HANDLER_MODIFY_GROUP = 3;	// 修改分组名称
	private ListView mListView;
	private GroupAdapter mGroupAdapter;
	private List<KeyGroup> groupList;
	private List<String> groupNameList;
	/**
	 * Last name accepted by the add or rename dialog; the callback saves this value, so it must
	 * not change until the reply has been handled.
	 */
	private String groupName ;
	/**
	 * Group picked from the context menu; the callback uses its id for a delete and the object
	 * itself for a rename.
	 */
	private KeyGroup keyGroup;
	/**
	 * Set by each send method just before its request, and read by MethodCallBack to choose a
	 * branch.
	 */
	private int requestType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settinggroup);
		init();
	}

	private void init() {
		initActionBar(getString(R.string.words_manage_group),getResources()
				.getColor(R.color.white)); // 初始化actionbar
		groupList = new ArrayList<KeyGroup>();
		groupList = DBService.getInstance(mContext).getGroupListByUid(MyApplication.appCache.getUserId());
		mListView = (ListView) getView(R.id.group_listview);
		mListView.setAdapter(getAdapter(groupList));
		// Preloads the names off the UI thread; isExistName reloads the list itself before every
		// check, so the duplicate check does not wait on this thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				groupNameList = DBService.getInstance(mContext).getGroupNameListByUid(MyApplication.appCache.getUserId());
				
			}
		}).start();
		// The long press only installs the menu builder and returns false, so the click is not
		// consumed and the ListView goes on to show the context menu. Delete gets item id 0 and
		// Edit gets item id 1, which onContextItemSelected switches on.
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				mListView
						.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
							@Override
							public void onCreateContextMenu(ContextMenu menu,
									View v, ContextMenu.ContextMenuInfo menuInfo) {
								menu.add(0, 0, 0, getString(R.string.words_delete));
								menu.add(0, 1, 0, getString(R.string.words_edit));
							}
						});
				return false;
			}

		});

	}

	/**
	 * Builds the adapter once and afterwards only hands it the new list; callers still call
	 * setAdapter with that same instance to redraw.
	 */
	private GroupAdapter getAdapter(List<KeyGroup> list) {
		if (mGroupAdapter == null) {
			mGroupAdapter = new GroupAdapter(mContext, list);
		} else {
			mGroupAdapter.update(list);
		}
		return mGroupAdapter;
	}
	
	/**
	 * Confirming only sends the delete request; the group stays in the local database until the
	 * server reply succeeds.
	 */
	private void showdeletegroupDialog(String name,final KeyGroup keyGroup){
		final MultiButtonDialog dialog = new MultiButtonDialog(mContext, false);
		dialog.show();
		dialog.setContentText(R.string.words_delete_group_info);
		dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {

			@Override
			public void onPositiveClick(String inputText) {
				deleteGroupRequestToServer(keyGroup);
				dialog.dismiss();
			}
		});
	}
	
	private void showAddGroupNameDialog(String name){
		final MultiButtonDialog dialog = new MultiButtonDialog(mContext, true);
		dialog.show();
		dialog.setDialogTitle(name);
		dialog.setEditInputHint(R.string.words_input_name);
		dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {

			@Override
			public void onPositiveClick(String inputText) {
				groupName = inputText;
				// Returning before dismiss keeps the dialog open, so the user can correct an empty
				// or duplicate name. When there is no network the dialog closes after the message
				// and nothing is sent.
				if (TextUtils.isEmpty(groupName)) {
       	    		 CommonUtils.showLongMessage(mContext, getString(R.string.common_not_null));
       	    		 return;
       	    	}
				if (isExistName(groupName)) {
					CommonUtils.showShortMessage(mContext, getString(R.string.words_name_exist));
					return;
				}
        	     if (!CommonUtils.isNetworkAvailable(mContext)) {
   					CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
   				} else {
        	     	sendRequestToServer(groupName);
   				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * Works like the add dialog, but a valid name is sent as a rename of the given group's id, and
	 * an empty or duplicate name keeps the dialog open.
	 */
	private void showModifyGroupNameDialog(String name,final KeyGroup keyGroup){
		final MultiButtonDialog dialog = new MultiButtonDialog(mContext, true);
		dialog.show();
		dialog.setDialogTitle(R.string.title_modify_name);
		dialog.setEditInputHint(R.string.words_input_name);
		dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
			
			@Override
			public void onPositiveClick(String inputText) {
				groupName = inputText;
				if (TextUtils.isEmpty(groupName)) {
					CommonUtils.showLongMessage(mContext, getString(R.string.common_not_null));
					return;
				}
				if (isExistName(groupName)) {
					CommonUtils.showShortMessage(mContext, getString(R.string.words_name_exist));
					return;
				}
				if (!CommonUtils.isNetworkAvailable(mContext)) {
					CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
				} else {
					String uid = MyApplication.appCache.getUserId();
					int groupId = keyGroup.getGroupId();
					sendModifyNameToServer(uid, groupId, groupName);
				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * Reloads the user's group names from the database on every call and matches with
	 * List.contains, so the match is exact and case-sensitive. For example, with Home and Office
	 * stored, "home" returns false. An empty list returns false.
	 */
	private boolean isExistName(String groupName) {
		boolean isExist = false;
		groupNameList = DBService.getInstance(mContext).getGroupNameListByUid(MyApplication.appCache.getUserId());
		if (groupNameList.size() <= 0 ) {
			return false;
		}
		if (groupNameList.contains(groupName)) 
			return isExist = true;
		return isExist;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The menu position indexes groupList, which stays in step with the adapter because every
		// refresh sets both from the same query.
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		int position = menuInfo.position;
		// The chosen group is stored in the field before the network check, so it is set even when
		// no dialog opens.
		keyGroup = groupList.get(position);
		switch (item.getItemId()) {
		case 0:
			if (!CommonUtils.isNetworkAvailable(mContext)) {
				CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
				break;
			}
			showdeletegroupDialog(getString(R.string.words_delete), keyGroup);
			break;
		case 1:
			if (!CommonUtils.isNetworkAvailable(mContext)) {
				CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
				break;
			}
			showModifyGroupNameDialog(getString(R.string.words_edit), keyGroup);
			break;
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_actionbar, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Gives the shared action_setting item a plus icon on this screen; tapping it opens the
		// add-group dialog.
		menu.findItem(R.id.action_setting).setIcon(R.mipmap.addgourp_icon_plus);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_setting) {
			showAddGroupNameDialog(getString(R.string.words_make_group));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 添加分组时给服务器发送请求
	 * @param name
	 */
	private void sendRequestToServer(String name) {
        pd.show();
        // Must be set before the call so that the reply is handled as an add.
        requestType = HANDLER_ADD_GROUP;
		ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
	    api.addKeyGroup(MyApplication.appCache.getUserId(), name).execute(new MethodCallBack<>(this, RequestInfo.class));
		
	}

	private void deleteGroupRequestToServer(KeyGroup keyGroup) {
		pd.show();
		// Tags the reply as a delete; the callback deletes by keyGroup.getGroupId(), so keyGroup
		// must still hold this group.
		requestType = HANDLER_DELETE_GROUP;
		ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
		api.deleteKeyGroup(MyApplication.appCache.getUserId(), keyGroup.getGroupId()).execute(new MethodCallBack<>(this, RequestInfo.class));
	}

	/**
	 * 分组名字修改请求
	 * @param uid
	 * @param groupId
	 * @param name
	 */
	private void sendModifyNameToServer(String uid, int groupId, String name) {
		pd.show();
		requestType = HANDLER_MODIFY_GROUP;
		ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
		api.modifyKeyGroupName(uid,groupId,name).execute(new MethodCallBack<>(this,RequestInfo.class));
	}

	/**
	 * Ignores the parsed T and reads the raw body as JSON, so the fields it needs, such as
	 * groupId, come straight from the reply.
	 */
	private class MethodCallBack<T> extends DialogCallback<T> {
		public MethodCallBack(Context context, Class<T> clazz) {
			super(context, clazz);
		}

		@Override
		public void onResponse(boolean isFromCache, T t, Request request, Response response) {
			try {
				String str = response.body().string();
				JSONObject jsonObject = new JSONObject(str);
				Log.e(TAG,jsonObject.toString());
				// A missing errorCode reads as 0 and counts as success. A non-zero code closes the
				// progress dialog, shows the server error and leaves the database untouched.
				int errorCode = jsonObject.optInt("errorCode",0);
				String description = jsonObject.optString("description","");
				if (errorCode != 0) {
					if (pd != null) {
						pd.dismiss();
					}
					ErrorUtil.showErrorMsg(jsonObject);
				}else {
					if (requestType == HANDLER_DELETE_GROUP) {
						// Runs only if the group is still stored locally. It removes the group
						// row, then gives each of its keys group id 0 and writes it back, so no
						// key keeps the removed group's id.
						if (DBService.getInstance(mContext).isExistCurrentGroupByUidAndGroupId(MyApplication.appCache.getUserId(), keyGroup.getGroupId())) {
							DBService.getInstance(mContext).deleteGropByGroupIdAndUid(keyGroup.getGroupId(),MyApplication.appCache.getUserId());
							List<VirtualKey> keyList = DBService.getInstance(mContext).getCurrentKeyListFromGroupIdAndUid(keyGroup.getGroupId(),MyApplication.appCache.getUserId());
							for (int i = 0; i < keyList.size(); i++) {
								VirtualKey virtualKey = keyList.get(i);
								virtualKey.setGroupId(0);
								DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(virtualKey, MyApplication.appCache.getUserId());
							}
						}
						CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
						if (dialog != null) {
	                        dialog.dismiss();
	                    }
	                    if (pd != null) {
	                        pd.dismiss();
	                    }
	                    groupList = DBService.getInstance(mContext).getGroupListByUid(MyApplication.appCache.getUserId());
	                    mListView.setAdapter(getAdapter(groupList));
				}else if (requestType == HANDLER_ADD_GROUP) {
					if (pd != null) {
	                    pd.dismiss();
	                }
	                // getInt throws if the reply has no groupId, and parseInt throws if the user
	                // id is not numeric; either way the catch block below shows the failure. This
	                // local keyGroup hides the field, so the context-menu selection is left as it
	                // was.
	                int groupId = jsonObject.getInt("groupId");
	                KeyGroup keyGroup = new KeyGroup();
	                keyGroup.setUid(Integer.parseInt(MyApplication.appCache.getUserId()));
	                keyGroup.setGroupName(groupName);
	                keyGroup.setGroupId(groupId);
	                keyGroup.save();
	                CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
					groupList = DBService.getInstance(mContext).getGroupListByUid(MyApplication.appCache.getUserId());
					mListView.setAdapter(getAdapter(groupList));
					
				}else if (requestType == HANDLER_MODIFY_GROUP) {
					if (pd != null) {
	                    pd.dismiss();
	                }
					// Renames the group picked in the context menu with the name typed in the
					// dialog, then writes it back.
					keyGroup.setGroupName(groupName);
					DBService.getInstance(mContext).updateKeyGroup(keyGroup);
					CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
					if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Reloads from the database so that the rename shows in the list.
                    groupList = DBService.getInstance(mContext).getGroupListByUid(MyApplication.appCache.getUserId());
                    mListView.setAdapter(getAdapter(groupList));
				}
				}
			} catch (Exception e) {
				// Any parse or database error ends here. The progress dialog closes, the list is
				// reloaded so it shows what is actually stored, and a retry message appears.
				e.printStackTrace();
				if (pd != null) {
					pd.dismiss();
				}
				groupList = DBService.getInstance(mContext).getGroupListByUid(MyApplication.appCache.getUserId());
				mListView.setAdapter(getAdapter(groupList));
				CommonUtils.showShortMessage(mContext, getString(R.string.operate_failed_and_retry));
			}
		}

		@Override
		public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
			// Leaves failed requests to DialogCallback's own error handling; no local change is
			// made.
			super.onError(isFromCache, call, response, e);
		}
	}


}
