/*
 * Shows one gateway and lets the user rename it, delete it, open its bound locks or open the
 * version check. The gateway is a Plug passed as a parcelable extra. onCreate and onNewIntent both
 * go through init, which reads the Plug, binds it to the layout and sets the upgrade button and
 * signal row. That Plug field is then the object every click handler and server request uses.
 * Rename and delete each open a dialog first, then send a request whose JSON errorCode of 0 means
 * success. A rename updates the local Plug and rebinds it; a delete closes the screen.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityGatewayDetailBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayDetailActivity extends BaseActivity {

    /**
     * Holds the gateway read by init; the click handlers dereference it, so they rely on init
     * having found a Plug in the intent.
     */
    private Plug plug;
    private ActivityGatewayDetailBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before init because init writes the Plug and view visibilities
        // into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gateway_detail);
        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets a new gateway here, and re-running init replaces plug and
        // refreshes every bound view.
        init(intent);
    }

    public static void launch(Activity activity, Plug plug) {
        Intent intent = new Intent(activity, GatewayDetailActivity.class);
        // The key is the Plug class name, and init reads with the same key, so both sides must
        // keep using it.
        intent.putExtra(Plug.class.getName(), plug);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        plug = intent.getParcelableExtra(Plug.class.getName());
        // If the extra is absent, plug becomes null and none of the views are updated.
        if(plug!=null){
            binding.setPlug(plug);
            initActionBar(plug.getPlugName());
            // Version 2 or higher shows the upgrade entry. For example, version 1 makes it
            // INVISIBLE, which unlike GONE keeps its space in the layout.
            if (plug.getPlugVersion() >= 2) {
                binding.upgrade.setVisibility(View.VISIBLE);
            } else {
                binding.upgrade.setVisibility(View.INVISIBLE);
            }

            updateSignalUI(plug);
        }

    }

    public void updateSignalUI(Plug plug) {
        // Any value above 0 shows the signal row, and 0 or a negative value removes it with GONE.
        binding.rlSignal.setVisibility(plug.mobileCardRssi > 0 ? View.VISIBLE : View.GONE);
        // Only 1, 2 and 3 have labels; another positive value, such as 4, shows the row but leaves
        // tvSignal with its previous text.
        switch (plug.mobileCardRssi) {
            case 1:
                binding.tvSignal.setText(R.string.words_signal_weak);
                break;
            case 2:
                binding.tvSignal.setText(R.string.words_signal_medium);
                break;
            case 3:
                binding.tvSignal.setText(R.string.words_signal_strong);
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                deleteGatewayDialog();
                break;
            case R.id.binded_lock:
                // The flag is true when the gateway has no bound locks; for example, getLockNum()
                // of 0 passes true.
                GatewayBindedLockActivity.launch(this, plug, plug.getLockNum() <= 0);
                break;
            case R.id.name:
                renameDialog();
                break;
            case R.id.upgrade:
                CheckPlugVersionActivity.launch(this, plug);
                break;
        }
    }

    private void deleteGatewayDialog() {
        final MultiButtonDialog multiButtonDialog = new MultiButtonDialog(this, false);
        multiButtonDialog.show();
        multiButtonDialog.setContentText(R.string.words_delete_info);
        multiButtonDialog.setRightBtnText(R.string.words_delete);
        multiButtonDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String content) {
                multiButtonDialog.cancel();
                deleteGateway();

            }
        });
    }

    private void deleteGateway() {
        // The progress dialog is shown before the request and cancelled in both onResponse and
        // onError, so every outcome hides it.
        pd.show();
        String operatorUid = MyApplication.appCache.getUserId();
        ScienerApi.deletePlug(operatorUid, plug.getPlugId()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                // The body is read once as a string and parsed by hand, and the typed result t is
                // ignored.
                String json = response.body().string();
                JSONObject jsonOBject = new JSONObject(json);
                // optInt returns 0 when errorCode is missing, so a reply without that key is
                // treated as success.
                if (jsonOBject.optInt("errorCode") == 0) {
                    CommonUtils.showLongMessage(R.string.words_deleted);
                    finish();
                } else {
                    ErrorUtil.showErrorMsg(jsonOBject);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // After the superclass handling, delete only hides the progress dialog and adds no
                // message of its own.
                super.onError(isFromCache, call, response, e);
                pd.cancel();
            }
        });
    }

    private void renameDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_rename_ic);
        dialog.setEditInputHint(R.string.words_input_name);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String value) {
                // An empty name shows a toast and leaves the dialog open so the user can type
                // again.
                if (TextUtils.isEmpty(value)) {
                    CommonUtils.showLongMessage(R.string.common_not_null);
                } else {
                    dialog.cancel();
                    rename(value);
                }
            }
        });
    }

    private void rename(final String input) {

        // When offline, nothing is sent and no message is shown.
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            String operatorUid = MyApplication.appCache.getUserId();
            ScienerApi.modifyPlugInfo(operatorUid, plug.getPlugId(), input).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json = response.body().string();
                    JSONObject jsonOBject = new JSONObject(json);
                    if (jsonOBject.optInt("errorCode") == 0) {
                        // The local name changes only after the server confirms, and rebinding the
                        // Plug refreshes every view that shows it.
                        plug.setPlugName(input);
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        binding.setPlug(plug);
                    } else {
                        ErrorUtil.showErrorMsg(jsonOBject);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    // && binds tighter than ||, so the timeout text appears for an HTTP 504 or for
                    // an exception whose text contains "timeout"; anything else gets the generic
                    // network error.
                    if (response != null && response.code() == 504 || e != null && e.toString().contains("timeout")) {
                        CommonUtils.showLongMessage(R.string.common_time_out);
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }
            });

        }
    }
}
