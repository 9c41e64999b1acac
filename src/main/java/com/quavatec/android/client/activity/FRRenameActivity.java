/*
 * Lets the user rename one fingerprint on a lock. The FRInfo passed in the intent supplies the
 * lock id, fingerprint id and current name, and the name prefills the edit box. Choosing the save
 * menu item reads the box, rejects an empty name with a message, and sends the update through
 * ScienerApi.updateFRInfo. MethodCallBack checks the server's errorCode, and on zero writes the
 * new name into the shared frInfo and opens FRInfoActivity with it. frInfo and FRName are the
 * state the menu handler and the callback share.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.CommonFragmentDialog;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FRRenameActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ic_rename_edit)
    EditText mRenameEdit;
    private FRInfo frInfo;
    private int lockId, FRId;
    private String FRName, userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_rename);
        // The intent must carry an FRInfo under its class name; a missing extra leaves frInfo null
        // and the next line throws.
        frInfo = (FRInfo) getIntent().getSerializableExtra(FRInfo.class.getName());
        lockId = frInfo.lockId;
        FRId = frInfo.fingerprintId;
        FRName = frInfo.fingerprintName;
        // init() fills the edit box from FRName, so it has to run after FRName is set.
        init();
        userId = MyApplication.appCache.getUserId();
    }

    private void init() {
        initActionBar(getString(R.string.words_rename_ic), getResources().getColor(R.color.white));
        mRenameEdit.setText(FRName);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_rename_edit:
                new CommonFragmentDialog().show(getFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_actionbar_myaccount, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The box is read before the item check, so FRName holds the typed text whichever item is
        // chosen; the callback later stores this value into frInfo.
        FRName = mRenameEdit.getText().toString();
        if (item.getItemId() == R.id.action_save) {
            // TextUtils.isEmpty rejects only a null or zero-length string, so a name made of
            // spaces is sent as it is.
            if (!TextUtils.isEmpty(FRName)) {
                new ScienerApi(mContext, OkHttpUtils.getInstance());
                ScienerApi.updateFRInfo(lockId, FRId, FRName, 0, 0)
                        .execute(new MethodCallBack(FRRenameActivity.this, RequestInfo.class));
            } else {
                CommonUtils.showLongMessage(R.string.common_not_null);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    //刷新指纹名称回调
    private class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        /**
         * The typed response argument is ignored and the raw body is parsed here instead; an
         * OkHttp body can be read only once, so it is kept in responseBodys.
         */
        public void onResponse(boolean isFromCache, T response, Request request, Response response2) {
            try {
                String responseBodys = response2.body().string();
                Log.d(TAG, "onResponse: " + responseBodys.toString());
                JSONObject jsonObject = new JSONObject(responseBodys);
                // A missing errorCode counts as 0, so a reply without the key is treated as
                // success; any other code ends the callback with a failure message.
                int errorCode = jsonObject.optInt("errorCode", 0);
                if (errorCode == 0) {
                    //服务器修改成功
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                    Intent intent = new Intent(mContext, FRInfoActivity.class);
                    // frInfo is updated in place so that the started FRInfoActivity receives the
                    // new name.
                    frInfo.fingerprintName = FRName;
                    intent.putExtra(FRInfo.class.getName(), frInfo);
                    startActivity(intent);
                } else {
                    ErrorUtil.showErrorMsg(jsonObject);
                }
            } catch (IOException e) {
                e.printStackTrace();
                CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
            } catch (JSONException e) {
                e.printStackTrace();
                CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
            }
        }
    }
}
