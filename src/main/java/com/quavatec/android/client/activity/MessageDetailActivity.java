/*
 * Shows every message the current user has for one key, which the caller names through a
 * serialized Message under "message". The title is the key's name when a stored key matches that
 * key id and user, and otherwise the generic message-detail string. Each message it shows is
 * marked read in the database before the list is attached.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.MessageDetailAdapter;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.Message;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity {
    public static final String TAG = "MessageDetailActivity";
    private List<Message> messageList;
    private MessageDetailAdapter messageDetailAdapter;
    private ListView mListView;
    private Intent intent;
    private String lockName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagedetail);
        init();
    }

    private void init() {
        messageList = new ArrayList<Message>();
        mListView = (ListView) getView(R.id.message_detail_listview);

        intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The activity needs the "message" extra; without the extras bundle or that entry, this
        // line or the next one fails.
        Message message = (Message) bundle.getSerializable("message");
        int keyId = message.getKeyId();
        // A key id of 0 skips the key lookup, so the title falls back to the generic string.
        if (keyId != 0 && DBService.getInstance(mContext).isExistCurrentKeyForKeyIdAndUid(keyId, MyApplication.appCache.getUserId())) {
            VirtualKey currentKey = DBService.getInstance(mContext).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), keyId);
            if (currentKey != null) {
                lockName = getKeyName(currentKey);
            }
        }
        // lockName stays null unless a stored key was found, so the fallback branch also fills it
        // for later use.
        if (CommonUtils.isNotEmpty(lockName)) {
            initActionBar(lockName, getResources().getColor(R.color.white));
        } else {
            lockName = getString(R.string.message_detail);
            initActionBar(lockName, getResources().getColor(R.color.white));
        }

        // The query runs even for key id 0, using that value as it is.
        messageList = DBService.getInstance(mContext).getMessageByKeyIdAndUid(MyApplication.appCache.getUserId(), keyId);
        for (int i = 0; i < messageList.size(); i++) {
            Message mMessage = messageList.get(i);
            // Each message is written back as read one at a time, with one database call per
            // message.
            mMessage.setReaded(true);
            DBService.getInstance(mContext).updateisRead(mMessage);
        }
        mListView.setAdapter(getMessageApdater(messageList));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private MessageDetailAdapter getMessageApdater(List<Message> messageList) {
        // init is the only caller and runs once in onCreate, so in the shown flow this always
        // takes the create branch.
        if (messageDetailAdapter == null) {
            messageDetailAdapter = new MessageDetailAdapter(mContext, messageList);
        } else {
            messageDetailAdapter.update(messageList);
        }
        return messageDetailAdapter;
    }
}
