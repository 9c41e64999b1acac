/*
 * Lets the user edit the name of an IC card and save it to the server. onCreate parses lockId,
 * cardId and cardName from the "IC_ITEM" JSON string extra, shows the current name in the edit
 * field, then reads the user id from the app cache. Choosing the save menu item sends the field
 * text through ScienerApi.updateICInfo. The response callback either shows success, returns the
 * new name to the caller as "NAME" with RESULT_OK and finishes, or shows the server's error.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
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
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.CommonFragmentDialog;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *修改IC卡名称
 */
public class RenameKeynameActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Assigned by the view binder's bind method and set to null by unbind, so it is only usable
     * between those two calls.
     */
    @Bind(R.id.ic_rename_edit)  EditText mRenameEdit;

    private int lockId;
    private int cardId;
    private String cardName;
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_rename);
        String s = getIntent().getStringExtra("IC_ITEM");
        // Any parse failure is swallowed: the failing key and every key read after it keep their
        // defaults (0 or null). A null cardName then leaves the edit field empty.
        try {
            JSONObject item = new JSONObject(s);
            lockId = item.getInt("lockId");
            cardId = item.getInt("cardId");
            cardName = item.getString("cardName");
        } catch (Exception e) {e.printStackTrace(); }

        init();

        userId = MyApplication.appCache.getUserId();
    }

    private void init(){
        String fpname = getString(R.string.words_rename_ic);
        initActionBar(fpname,getResources().getColor(R.color.white));

        mRenameEdit.setText(cardName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ic_rename_edit:
                CommonFragmentDialog dialog = new CommonFragmentDialog();
                dialog.show(getFragmentManager(),"");
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actionbar_myaccount, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The field text is copied into cardName before the item id is checked, so any menu item,
        // not only save, overwrites it.
        cardName = mRenameEdit.getText().toString();
        if(item.getItemId() == R.id.action_save){
            if(!TextUtils.isEmpty(cardName)){
                ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
                // Sends the card's lock id, card id and new name. The reply is handled by
                // MethodCallBack, whose DialogCallback base gets this activity as its context.
                api.updateICInfo(lockId, cardId, cardName, 0L, 0L,this)
                        .execute(new MethodCallBack(this, RequestInfo.class));
            }else {
                CommonUtils.showLongMessage(R.string.common_not_null);
            }
        }
        // The superclass still receives every item, including save, after the request has been
        // started.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ignores the typed data argument and parses the raw response body itself to read the server
     * status.
     */
    private class MethodCallBack<T> extends DialogCallback<T> {
        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T data, Request request, Response response) {
            try {
                String res = response.body().string();
                Log.d(TAG, "onResponse: "+res.toString());
                JSONObject json = new JSONObject(res);
                // optInt with a default of 0 means a reply without an errorCode key counts as
                // success.
                int errorCode = json.optInt("errorCode", 0);

                if (0 == errorCode) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                    // Writes the new name into the intent that started this activity and hands
                    // that same intent back with RESULT_OK, so the caller can read "NAME" from its
                    // result.
                    getIntent().putExtra("NAME",cardName);
                    setResult(RESULT_OK,getIntent());
                    finish();
                } else {
                    ErrorUtil.showErrorMsg(json);
                }
            } catch (IOException e) {e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
                CommonUtils.showShortMessage(mContext, getString(R.string.operate_failed_and_retry));
            }
        }
    }

}
