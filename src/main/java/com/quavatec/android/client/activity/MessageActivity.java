/*
 * Lists the current user's messages, keeping one entry per key id, and lets the user open, delete
 * or clear them. Each onResume reads the user's messages from DBService on a worker thread and
 * removes duplicates there. It then posts the result to the main thread, where a generation check
 * drops any load that a newer one has replaced. The handler then shows either the list or the
 * empty text and toggles the clear menu item. Tapping a row marks that message read and opens
 * MessageDetailActivity with it. The context menu deletes one key's messages, and the options menu
 * clears them all after confirmation.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.MessageAdapter;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity {

    private static final int HANDLER_SHOW_MESSAGE_LIST = 1;
    private MessageAdapter messageAdapter;
    private List<com.quavatec.android.client.model.Message> messageList;
    /**
     * One message per key id, built from messageList; the list view, the click listener and the
     * context menu all index into this list, not into messageList.
     */
    private List<com.quavatec.android.client.model.Message> AllMessageList;

    private TextView noMessageText;
    private ListView mListView;

    private MenuItem clearMenu;
    private static final int REFRESH_CODE = 1004;
    /**
     * Counts loads and is read and written only on the main thread. For example, two onResume
     * calls give generations 1 and 2; if load 1 finishes last, 1 != 2 and its result is dropped.
     */
    private int loadGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // The result code is set at creation, so the caller receives 1005 however this screen is
        // closed.
        setResult(1005);
        init();
        mListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                // Item id 0 is the id that onContextItemSelected checks before deleting.
                contextMenu.add(0, 0, 0, R.string.words_delete);
            }
        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            // The row position maps directly to AllMessageList because the adapter is built from
            // that list.
            int rowId = adapterContextMenuInfo.position;
            com.quavatec.android.client.model.Message message = AllMessageList.get(rowId);
            int keyId = message.getKeyId();
            AllMessageList.remove(rowId);
            // The row is removed from memory first, then every stored message of this user with
            // the same key id is deleted, which matches the one-row-per-key grouping.
            DBService.getInstance(mContext).removeMessageByKeyIdAndUid(MyApplication.appCache.getUserId(), keyId);
            messageAdapter.notifyDataSetChanged();
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The generation is taken before the thread starts, so a later onResume makes this load's
        // result stale.
        final int generation = ++loadGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<com.quavatec.android.client.model.Message> list = DBService.getInstance(mContext).getMessageListFromUid(MyApplication.appCache.getUserId());
                final List<com.quavatec.android.client.model.Message> allList = getCurrentMessageList(MyApplication.appCache.getUserId(), list);
                LogUtil.d("messageList:" + list.size());
                LogUtil.d("AllMessageList:" + allList.size());
                // List fields are only replaced on the main thread, through the handler, never
                // from the worker thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != loadGeneration) {
                            return;
                        }
                        messageList = list;
                        AllMessageList = allList;
                        // Sending the message runs the handler callback, which rebuilds the
                        // visible list from the new AllMessageList.
                        handler.sendEmptyMessage(HANDLER_SHOW_MESSAGE_LIST);
                    }
                });
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        // Any other event operator is ignored; this one only redraws the current rows and does not
        // reload from the database.
        if (event.getOperator() == EventOperator.REFRESH_ONREAD_UI) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 创建选项菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, R.string.clear);

        // Kept so the handler can hide or show clearing; before the menu exists it is null, and
        // the handler checks for that.
        clearMenu = menu.findItem(0);
        clearMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Starting a new load here makes the next handler pass find a non-null clearMenu and set
        // its visibility to match the data.
        onResume();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 选项菜单选择后操作
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected options item opens the confirmation dialog without checking which item
        // was chosen.
        deleteDialog();
        return super.onOptionsItemSelected(item);
    }

    private void deleteDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(mContext, false);
        dialog.show();
        dialog.setContentText(R.string.words_clear_info);

        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String password) {
                dialog.cancel();
                // Clears all stored messages of the user, then reloads through onResume, which
                // also bumps the generation so any older pending load is discarded.
                DBService.getInstance(mContext).clearMessage(MyApplication.appCache.getUserId());
                onResume();
                CommonUtils.showLongMessage(R.string.words_operator_success);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        initActionBar(getString(R.string.words_message), getResources().getColor(R.color.white));
        initMessage();
    }

    private void initMessage() {
        messageList = new ArrayList<com.quavatec.android.client.model.Message>();
        AllMessageList = new ArrayList<com.quavatec.android.client.model.Message>();
        noMessageText = (TextView) getView(R.id.message);
        mListView = (ListView) getView(R.id.message_listview);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HANDLER_SHOW_MESSAGE_LIST) {
                // A non-empty list shows the rows and the clear item; an empty list shows the
                // no-message text and hides clearing.
                if (AllMessageList.size() > 0) {
                    if (clearMenu != null)
                        clearMenu.setVisible(true);
                    mListView.setVisibility(View.VISIBLE);
                    noMessageText.setVisibility(View.GONE);
                    mListView.setAdapter(getMessageApdater(AllMessageList));
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Clicks at positions past the end of AllMessageList are ignored.
                            if (i < AllMessageList.size()) {
                                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                                Bundle bundle = new Bundle();
                                com.quavatec.android.client.model.Message message = AllMessageList.get(i);
                                // The message is marked read in memory and in the database before
                                // it is put into the bundle under "message", the key
                                // MessageDetailActivity reads.
                                message.setReaded(true);
                                DBService.getInstance(mContext).updateisRead(message);
                                bundle.putSerializable("message", message);
                                intent.putExtras(bundle);
                                start_activity(intent);
                            }
                        }
                    });
                } else {
                    mListView.setVisibility(View.GONE);
                    noMessageText.setVisibility(View.VISIBLE);
                    if (clearMenu != null)
                        clearMenu.setVisible(false);
                }
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    /**
     * Keeps the first message of each key id in the original order; the inner loop makes this
     * quadratic. For example, key ids [5, 3, 5, 7] give [5, 3, 7]. The appuid argument is not
     * used.
     */
    private List<com.quavatec.android.client.model.Message> getCurrentMessageList(String appuid, List<com.quavatec.android.client.model.Message> messageList) {
        List<com.quavatec.android.client.model.Message> oldMessageList = new ArrayList<com.quavatec.android.client.model.Message>();
        for (int i = 0; i < messageList.size(); i++) {
            boolean isHave = false;
            for (int j = 0; j < oldMessageList.size(); j++) {
                if (oldMessageList.get(j).getKeyId() == messageList.get(i).getKeyId()) {
                    isHave = true;
                    break;
                }
            }
            if (!isHave) {
                oldMessageList.add(messageList.get(i));
            }
        }

        return oldMessageList;
    }

    private MessageAdapter getMessageApdater(List<com.quavatec.android.client.model.Message> messageList) {
        // The adapter is created once and then refreshed through update, so later loads reuse the
        // same instance.
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(mContext, messageList);
        } else {
            messageAdapter.update(messageList);
        }
        return messageAdapter;
    }
}
