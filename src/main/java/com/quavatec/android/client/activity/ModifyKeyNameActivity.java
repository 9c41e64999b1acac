/*
 * Lets the user edit the key's name in a text field and save it. save checks the text, then sends
 * it to the server with the user, lock and key ids. Only when the server's reply has errorCode 0
 * does onRenamed store the name in the key and the local database, post the event and close the
 * screen. Any other outcome leaves the key unchanged and shows a message.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Renames the key (the lock name its owner sees). Started from LockInfoActivity with the key
 * under "mDoorkey"; the new name is saved on the server, then in the local key, and announced
 * with RENAME_DOORKEYNAME so the lock panel shows it.
 */
public class ModifyKeyNameActivity extends BaseActivity {

    private EditText nameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_rename);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        initActionBar(R.string.title_modify_name);
        nameEdit = getView(R.id.ic_rename_edit);
        if (mDoorkey != null) {
            // The field starts with getKeyName's text, and the cursor is placed after its last
            // character.
            nameEdit.setText(getKeyName(mDoorkey));
            nameEdit.setSelection(nameEdit.getText().length());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actionbar_myaccount, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        if (mDoorkey == null) {
            return;
        }
        // Surrounding spaces are trimmed, so a name made only of spaces counts as empty.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CommonUtils.showLongMessage(R.string.common_not_null);
            return;
        }
        if (AppUtil.containsEmoji(name)) {
            CommonUtils.showLongMessage(R.string.invalid_char);
            return;
        }
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        // pd stays open until onResponse or onError cancels it.
        pd.show();
        ScienerApi.modifyKeyName(MyApplication.appCache.getUserId(), mDoorkey.getLockId(), mDoorkey.getKeyId(), name)
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                        pd.cancel();
                        // The body is parsed as an Error whose errorCode 0 means the rename
                        // succeeded; any other code shows its alert text.
                        com.quavatec.android.client.model.Error error = GsonUtil.toObject(response.body().string(),
                                com.quavatec.android.client.model.Error.class);
                        if (error.errorCode == 0) {
                            onRenamed(name);
                        } else {
                            CommonUtils.showLongMessage(error.alert);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The base handler runs first; then the dialog closes and a network
                        // message is shown.
                        super.onError(isFromCache, call, response, e);
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }

    private void onRenamed(String name) {
        // The key changes only here, after the server confirms; it is saved to the database first
        // and then posted, so listeners get the updated object.
        mDoorkey.setKeyName(name);
        DBService.getInstance(mContext).updateKey(mDoorkey);
        MyEvent event = new MyEvent(EventOperator.RENAME_DOORKEYNAME, true);
        event.setObject(mDoorkey);
        EventBus.getDefault().post(event);
        CommonUtils.showLongMessage(R.string.words_operator_success);
        finish();
    }
}
