/*
 * Lets the user edit and submit a nickname. onCreate fills the field from the intent extra, and
 * the save menu item runs save(), which checks the text locally and then posts it through
 * ScienerApi.updateUserInfo. Only a response with errorCode 0 reaches onSaved, which stores the
 * name, broadcasts it on the EventBus and closes the screen. Any failure keeps the screen open
 * with a message. The progress dialog pd is shown before the request and cancelled in both
 * callbacks.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Edits the user's nickname, started from PersonalAccountActivity with the current one under
 * "nickname". The saved name goes back as a MyEvent with flag 2, which the account screen shows.
 */
public class ModifyNickNameActivity extends BaseActivity {

    /** flag of the MyEvent that carries the new nickname */
    private static final int FLAG_NICKNAME = 2;

    private EditText nameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_rename);
        initActionBar(R.string.title_modify_name);
        nameEdit = getView(R.id.ic_rename_edit);
        String nickname = getIntent().getStringExtra("nickname");
        if (nickname != null) {
            nameEdit.setText(nickname);
            // Puts the cursor after the last character so typing appends; for "Ann" the selection
            // index is 3.
            nameEdit.setSelection(nickname.length());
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
        // Trimmed first, so a name of only spaces counts as empty and is rejected below; the
        // trimmed form is what gets sent and stored.
        String nickname = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            CommonUtils.showLongMessage(R.string.common_not_null);
            return;
        }
        if (AppUtil.containsEmoji(nickname)) {
            CommonUtils.showLongMessage(R.string.invalid_char);
            return;
        }
        // The local checks come first, so no request is made for text that would be refused
        // anyway.
        if (!NetworkUtil.isNetConnected()) {
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        pd.show();
        // The callback captures the local nickname, so the value stored in onSaved is the value
        // that was sent, even if the field changes while the request runs.
        new ScienerApi(mContext, OkHttpUtils.getInstance()).updateUserInfo(MyApplication.appCache.getUserId(), nickname)
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                        pd.cancel();
                        // The body is parsed into the model Error class; only its errorCode and
                        // alert are read.
                        com.quavatec.android.client.model.Error error = GsonUtil.toObject(response.body().string(),
                                com.quavatec.android.client.model.Error.class);
                        // errorCode 0 is the only success path; any other code shows the server's
                        // alert text and leaves the screen open for another try.
                        if (error.errorCode == 0) {
                            onSaved(nickname);
                        } else {
                            CommonUtils.showLongMessage(error.alert);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }

    private void onSaved(String nickname) {
        // The order is store locally, post the event, then finish, so the screen closes only after
        // the new name is saved and announced.
        SPUtils.put(mContext, "nickname", nickname);
        // The event carries the name as its message and FLAG_NICKNAME as its flag, which sets it
        // apart from other REFRESH_UI events.
        MyEvent event = new MyEvent(EventOperator.REFRESH_UI, true);
        event.setFlag(FLAG_NICKNAME);
        event.setMsg(nickname);
        EventBus.getDefault().post(event);
        CommonUtils.showLongMessage(R.string.words_operator_success);
        finish();
    }
}
