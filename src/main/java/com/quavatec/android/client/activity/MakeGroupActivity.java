/*
 * Lists the current user's key groups from the local database, plus a "no group" entry with id 0.
 * The user can move the passed-in key into a group or create a new group. Both actions go through
 * ScienerApi with a MethodCallBack, which reads the shared requestType field to tell which request
 * a response belongs to, so overlapping requests would be handled as whichever one was sent last.
 * On success the callback writes to the database, and list refreshes go through mHandler messages.
 * Moving a key also posts a MyEvent carrying the key on the EventBus, and the EventBus
 * registration in onCreate is undone in onDestroy.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.MakeGroupAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 分组管理
 */
public class MakeGroupActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key read from the "mDoorkey" extra; its groupId is changed in memory before the move request
     * is sent.
     */
    private VirtualKey doorkey;

    /**
     * Holds 1 for group creation or HANDLER_SELECT_GROUP for a key move; MethodCallBack branches
     * on it.
     */
    private int requestType;
    /**
     * Message codes for mHandler; HANDLER_SELECT_GROUP also serves as a requestType value.
     */
    public static final int HANDLER_ADD_GROUP = 0x0002;
    public static final int HANDLER_SHOW_GROUP_LIST = 0x0003;
    public static final int HANDLER_SELECT_GROUP = 0x0004;
    public static final int HANDLER_SHOW_ADD_GROUPLIST = 0x0005;
    /**
     * Dialog input kept until the creation response saves it with the returned groupId.
     */
    private String groupName;

    /**
     * The launching intent, reused to carry the updated key back under "mDoorkey".
     */
    private Intent intent;

    private ListView mListView;//分组列表
    private LinearLayout makeGroupButton;//创建分组布局

    private List<KeyGroup> groupList;
    private MakeGroupAdapter mGroupAdapter;
    private KeyGroup keyGroup;

    /**
     * A single instance that is reused for each post.
     */
    private MyEvent myEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        event.getOperator();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makegroup);

        EventBus.getDefault().register(this);
        init();

    }

    private void init() {
        initActionBar(getString(R.string.wrods_select_group), getResources().getColor(R.color.white));

        myEvent = new MyEvent();
        groupList = new ArrayList<>();

        makeGroupButton = (LinearLayout) getView(R.id.makegroup_linearlayout);
        makeGroupButton.setOnClickListener(this);

        intent = this.getIntent();
        if (intent.getExtras() != null) {
            doorkey = (VirtualKey) intent.getExtras().getSerializable("mDoorkey");
        }

        mListView = (ListView) getView(R.id.activity_makegroup_listview);

        // Groups for the current user, with the "no group" entry appended last.
        groupList = DBService.getInstance(mContext).getGroupListByUid(MyApplication.appCache.getUserId());

        keyGroup = new KeyGroup();
        keyGroup.setGroupId(0);
        keyGroup.setGroupName(getString(R.string.words_nogroup));
        groupList.add(keyGroup);

        // Without a key the list gets no adapter and no click handling.
        if (groupList == null || doorkey == null) {
            return;
        }
        // The key's groupId is passed to mark its current group.
        mListView.setAdapter(getAdapter(groupList, doorkey.getGroupId()));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When offline only a message is shown, and nothing about the key changes.
                if (CommonUtils.isNetworkAvailable(mContext)) {
                    String uid = MyApplication.appCache.getUserId();
                    int groupId = groupList.get(position).getGroupId();
                    // Set before the request; the success branch later persists this value with
                    // updateKeyGroupId.
                    doorkey.setGroupId(groupId);
                    requestType = HANDLER_SELECT_GROUP;
                    new ScienerApi(mContext, OkHttpUtils.getInstance()).modifyKeyGroup(uid, doorkey.getGroupId(), doorkey.getKeyId()).execute(new MethodCallBack(MakeGroupActivity.this, RequestInfo.class));
                } else {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                }
            }
        });
    }

    /**
     * Created without an explicit Looper, so it runs on the creating (main) thread and lets
     * network callbacks trigger UI refreshes.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_SHOW_GROUP_LIST:
                    // Puts the updated key into the intent's extras and refreshes the adapter's
                    // selection.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mDoorkey", doorkey);
                    intent.putExtras(bundle);
                    mGroupAdapter.update(groupList, doorkey.getGroupId());
                    break;
                case HANDLER_ADD_GROUP:
                    break;
                case HANDLER_SELECT_GROUP:
                    break;
                case HANDLER_SHOW_ADD_GROUPLIST:
                    groupList.clear();
                    KeyGroup groupOut = new KeyGroup();
                    groupOut.setGroupName(getString(R.string.words_nogroup));
                    groupOut.setGroupId(0);
                    // Re-reads the database so the newly saved group appears, then puts the "no
                    // group" entry back at the end and re-sets the adapter.
                    groupList = DBService.getInstance(mContext).getGroupListByUid(MyApplication.appCache.getUserId());
                    groupList.add(groupOut);
                    mListView.setAdapter(getAdapter(groupList, doorkey.getGroupId()));
                    break;
            }
            return false;
        }
    });

    /**
     * Builds the adapter once and afterwards updates that same instance; the second argument is
     * the selected group id, not a list index.
     */
    private MakeGroupAdapter getAdapter(List<KeyGroup> groupList, int position) {
        if (mGroupAdapter == null) {
            mGroupAdapter = new MakeGroupAdapter(mContext, groupList, position);
        } else {
            mGroupAdapter.update(groupList, position);
        }
        return mGroupAdapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.makegroup_linearlayout:
                showCreateGroupDialog(getString(R.string.words_make_group));
                break;
        }
    }

    /**
     * 创建分组
     */
    private void showCreateGroupDialog(String title) {
        // A dialog with a text input whose value reaches onPositiveClick.
        final MultiButtonDialog dialog = new MultiButtonDialog(mContext, true);
        dialog.show();
        dialog.setDialogTitle(title);
        dialog.setEditInputHint(R.string.words_input_name);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String name) {
                groupName = name;
                // An empty name returns before dismiss, so the dialog stays open for another try.
                if (TextUtils.isEmpty(groupName)) {
                    CommonUtils.showLongMessage(mContext, getString(R.string.common_not_null));
                    return;
                }
                if (!CommonUtils.isNetworkAvailable(mContext)) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                } else {
                    String uid = MyApplication.appCache.getUserId();
                    sendRequestToServer(uid, groupName);
                }


                // Reached after the offline message or after sending, closing the dialog in both
                // cases.
                dialog.dismiss();
            }
        });
    }

    private void sendRequestToServer(String uid, String groupName) {
        // 1: 创建分组
        requestType = 1;
        // requestType is set first so the shared callback takes the creation branch.
        new ScienerApi(mContext, OkHttpUtils.getInstance()).addKeyGroup(uid, groupName).execute(new MethodCallBack(MakeGroupActivity.this, RequestInfo.class));
    }

    /**
     * Ignores the typed model and re-reads the raw response body as JSON.
     */
    private class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T model, Request request, Response response) {
            try {
                String jstrString = response.body().string();
                JSONObject jsonObject = new JSONObject(jstrString);
                Log.e(TAG, jsonObject.toString());
                // A missing errorCode counts as 0, meaning success.
                int errorCode = jsonObject.optInt("errorCode", 0);
                jsonObject.optString("description", "");
                if (errorCode != 0) {
                    ErrorUtil.showErrorMsg(jsonObject);
                } else if (requestType == 1) {
                    // getInt throws if groupId is absent; the catch below only prints it, so
                    // nothing is saved.
                    int groupId = jsonObject.getInt("groupId");
                    com.quavatec.android.client.model.KeyGroup keyGroup = new com.quavatec.android.client.model.KeyGroup();
                    // The stored user id string must parse as an int, or the exception skips the
                    // save.
                    keyGroup.setUid(Integer.parseInt(MyApplication.appCache.getUserId()));
                    keyGroup.setGroupName(groupName);
                    keyGroup.setGroupId(groupId);
                    keyGroup.save();
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                    // Refreshes the list from the database after the save.
                    mHandler.sendEmptyMessage(HANDLER_SHOW_ADD_GROUPLIST);

                } else if (requestType == 2) {
                    // 修改分组名称
                    keyGroup.setGroupName(groupName);
                    DBService.getInstance(mContext).updateGroupInfo(keyGroup);
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                } else if (requestType == HANDLER_SELECT_GROUP) {
                    // Persists the key's new group, tells EventBus subscribers about the moved
                    // key, then refreshes the adapter's selection.
                    DBService.getInstance(mContext).updateKeyGroupId(doorkey);
                    myEvent.setOperator(EventOperator.GET_MAKEGROUP_OPERATOR);
                    myEvent.setObject(doorkey);
                    EventBus.getDefault().post(myEvent);
                    mHandler.sendEmptyMessage(HANDLER_SHOW_GROUP_LIST);
                }

            } catch (Exception e) {
                // Any parse or database failure is swallowed here after printing, and no message
                // is shown.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Error handling is left to DialogCallback.
            super.onError(isFromCache, call, response, e);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        finish();
    }


}
