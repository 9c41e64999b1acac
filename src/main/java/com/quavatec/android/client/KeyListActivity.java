/*
 * Shows on a watch the list of lock keys delivered through the Wearable Data API and unlocks the
 * chosen lock over Bluetooth through TTLockApiHelper. After the GoogleApiClient connects, the
 * activity reads every stored data item and then listens for changed items on one path. Each
 * DataMap either marks logout, which clears the list, or carries a JSON key list and a sync
 * timestamp; the parsed list goes to both the adapter and the helper. Tapping a key of a supported
 * lock type starts a connect-and-unlock, and onComplete turns the result code into a message shown
 * in UnlockResultActivity. The helper's operation is set to UNLOCK when scanning starts and when
 * the result screen returns, and it is cleared to null when a result arrives.
 */
package com.quavatec.android.client;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.wear.widget.WearableLinearLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.databinding.ActivityKeyListBinding;
import com.quavatec.android.client.ttlock.LockUtils;
import com.quavatec.android.client.ttlock.Operation;
import com.quavatec.android.client.ttlock.TTLockApiHelper;
import com.quavatec.android.client.ttlock.model.VirtualKey;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class KeyListActivity extends WearableActivity implements DataApi.DataListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        KeyListAdapter.ItemClickListener, TTLockApiHelper.OperationListener {
    /**
     * Tags the location permission request so that onRequestPermissionsResult can recognise its
     * answer.
     */
    protected static final int REQUEST_PERMISSION_REQ_CODE = 0x001;
    private GoogleApiClient mGoogleApiClient;
    private KeyListAdapter mListAdapter;
    private ActivityKeyListBinding binding;
    /**
     * Request code for UnlockResultActivity; when that screen returns with this code,
     * onActivityResult sets the operation back to UNLOCK.
     */
    public static int REQ_CODE = 0x010;
    /**
     * Extra key for the UnlockViewModel; putExtra only accepts it because the model is Parcelable
     * or Serializable.
     */
    public static final String RESULT_DATA = "result_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_key_list);
        // Enables Always-on
        setAmbientEnabled();
        initView();
        // Runs after initView, so this activity is already the helper's operation listener before
        // the Bluetooth service starts.
        initService();
    }

    private void initView() {

        mListAdapter = new KeyListAdapter(KeyListActivity.this);
        binding.rvKeyList.setAdapter(mListAdapter);
        // Pads the first and last items so they can scroll to the vertical centre of a round
        // screen.
        binding.rvKeyList.setEdgeItemsCenteringEnabled(true);
        CustomScrollingLayoutCallback customScrollingLayoutCallback = new CustomScrollingLayoutCallback();
        // CustomScrollingLayoutCallback shrinks each row by its distance from the centre: a row
        // centred on the top edge gets progress 0.5 and scale 0.5, and the progress cap of 0.65
        // keeps every scale at 0.35 or above.
        binding.rvKeyList.setLayoutManager(
                new WearableLinearLayoutManager(this, customScrollingLayoutCallback));
        mListAdapter.setItemClickListener(this);

        // Makes this activity the helper's listener, so unlock results arrive in onComplete.
        TTLockApiHelper.getInstance().setOpertaionListener(KeyListActivity.this);
    }

    private void initService() {
        // With addApiIfAvailable the client still builds when the Wearable API is missing, just
        // without that API.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApiIfAvailable(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // Paired with onStopBtService in onDestroy.
        TTLockApiHelper.getInstance().startBtService(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is removed on pause and added again in onConnected after onResume
        // reconnects, which also makes getData re-read every item so changes made while paused are
        // picked up.
        Wearable.DataApi.removeListener(mGoogleApiClient, this);
        mGoogleApiClient.disconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStart also calls connect; GoogleApiClient ignores connect while it is already
        // connecting or connected.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStart() {
        super.onStart();

        mGoogleApiClient.connect();
        startScan();
    }

    @Override
    public void onDestroy() {
        TTLockApiHelper.getInstance().onStopBtService(KeyListActivity.this);
        showLoadingAnimation(false);
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void startScan() {
        // Sets the operation before the permission check, so it is in place whether the scan
        // starts here or later in onRequestPermissionsResult.
        TTLockApiHelper.getInstance().setOpertaion(Operation.UNLOCK);
        // Fine location permission is needed for Bluetooth LE scanning; requestPermissions exists
        // only from API 23, hence @TargetApi(M).
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSION_REQ_CODE);
        } else {
            TTLockApiHelper.getInstance().startScanDevice(KeyListActivity.this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == REQUEST_PERMISSION_REQ_CODE) {
            // 0 is PackageManager.PERMISSION_GRANTED; an empty result array, which a cancelled
            // request produces, counts as a denial and shows the toast.
            if(grantResults.length > 0 && grantResults[0] == 0){
                TTLockApiHelper.getInstance().startScanDevice(this);
            }else {
                ToastUtil.displayLongToastMsg(R.string.location_permission_deny_notify);
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Registers for live changes first and then reads what is already stored, so items synced
        // before connection are also loaded.
        Wearable.DataApi.addListener(mGoogleApiClient, this);
        getData();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The error code also serves as the dialog's request code; getErrorDialog returns null
        // when it has no dialog for that code.
        android.app.Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
                connectionResult.getErrorCode(), KeyListActivity.this, connectionResult.getErrorCode());
        if (errorDialog != null) {
            errorDialog.show();
        }
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        for (DataEvent event : dataEventBuffer) {
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                DataItem item = event.getDataItem();
                // compareTo equal to 0 means an exact path match; items on other paths and deleted
                // items leave the list unchanged.
                if (item.getUri().getPath().compareTo("/com.sciener.btlock") == 0) {
                    DataMapItem dataMapItem = DataMapItem.fromDataItem(item);
                    DataMap dataMap = dataMapItem.getDataMap();
                    dealWithDataFromPhone(dataMap);
                }
            } else if (event.getType() == DataEvent.TYPE_DELETED) {
                // DataItem deleted
            }
        }
    }

    @Override
    public void onComplete(int error, final String lockAlias) {
        // Clears the operation so nothing else runs until onActivityResult sets UNLOCK again.
        TTLockApiHelper.getInstance().setOpertaion(null);
        // All view changes and the activity start run on the UI thread, even when the helper calls
        // back from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnlockViewModel viewModel = new UnlockViewModel();
                // A null alias becomes an empty string. For example, alias "Door" with code 2
                // gives "Door", a newline and the success text, with unlockResult true.
                StringBuilder des = new StringBuilder(lockAlias == null?"":lockAlias);
                // Only code 2 sets unlockResult. Any code without a case leaves just the alias and
                // the model's default result.
                switch (error) {
                    case 8://连接超时
                        des.append(getResString(R.string.lock_connect_fail_please_retry));
                        break;
                    case 32://该锁已被冻结
                        des.append("\n");
                        des.append(getResString(R.string.key_status_frozened));
                        break;
                    case 4://该钥匙过期
                        des.append("\n");
                        des.append(getResString(R.string.key_is_out_of_date));
                        break;
                    case 256:
                        des.append("\n");
                        des.append(getResString(R.string.key_status_expried));
                        break;
                    case 128://该钥匙还未到达开始时间
                        des.append("\n");
                        des.append(getResString(R.string.key_status_not_effective));
                        break;
                    case 512://该钥匙已经被删除
                        des.append("\n");
                        des.append(getResString(R.string.key_status_deleted));
                        break;
                    case 16://开锁失败
                        des.append("\n");
                        des.append(getResString(R.string.words_opendoor_fail));
                        break;

                    case 2://开锁成功
                        viewModel.unlockResult.set(true);
                        des.append("\n");
                        des.append(getResString(R.string.words_opendoor_successs));
                        break;
                }
                viewModel.unlockResultDes.set(des.toString());
                showLoadingAnimation(false);
                showResultActivity(viewModel);
            }
        });
    }

    /**
     * Reads every data item in the data layer, not only those on the key-list path, and passes
     * each one on.
     */
    private void getData() {
        Wearable.DataApi.getDataItems(mGoogleApiClient)
                .setResultCallback(new ResultCallback<DataItemBuffer>() {
                    @Override
                    public void onResult(DataItemBuffer dataItems) {
                        if (dataItems.getCount() != 0) {
                            for (int i = 0; i < dataItems.getCount(); i++) {
                                DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItems.get(i));
                                DataMap dataMap = dataMapItem.getDataMap();
                                dealWithDataFromPhone(dataMap);
                            }
                        }
                        // The buffer is released only after the loop, because the items are read
                        // from it.
                        dataItems.release();
                    }
                });
    }

    private void dealWithDataFromPhone(DataMap dataMap) {
        // The logout key takes priority over any key list in the same map. Both the adapter and
        // the helper get empty lists, so no old key stays tappable or usable.
        if (dataMap.containsKey(AppConstant.LOGIN_OUT)) {// 登出
            showEmptyView(true);
            mListAdapter.updateData(new ArrayList<VirtualKey>());
            TTLockApiHelper.getInstance().updateKeyList(new ArrayList<VirtualKey>());
        } else {
            // Every non-logout item, including one from getData that has neither key, also
            // overwrites the stored sync time.
            getKeyDataFromPhone(dataMap.getString(AppConstant.MY_KEY_LIST));
            Long syncTime = dataMap.getLong(AppConstant.SYNC_TIME_STAMP);
            AppGlobalSetting.getInstance().setLongGlobalItem(AppConstant.SYNC_TIME_STAMP, syncTime);
        }
    }

    private void getKeyDataFromPhone(String localData) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds VirtualKey
        // elements rather than maps.
        Type type = new TypeToken<ArrayList<VirtualKey>>() {
        }.getType();
        Gson gson = new Gson();
        ArrayList keysData = gson.fromJson(localData, type);
        // Gson returns null for null input or JSON null; the current list is then left as it is,
        // while an empty array clears it and shows the empty view.
        if (keysData == null) {
            return;
        }
        showEmptyView(keysData.isEmpty());
        mListAdapter.updateData(keysData);

        TTLockApiHelper.getInstance().updateKeyList(keysData);
    }

    private void doUnlock(final VirtualKey key) {
        showLoadingAnimation(true);
        // The key is given to the helper before the connect-and-unlock request for that lock's MAC
        // starts; the outcome arrives in onComplete.
        TTLockApiHelper.getInstance().setKeyData(key);
        TTLockApiHelper.getInstance().doActionAndConnect(Operation.CLICK_UNLOCK, key.getLockMac());
    }


    private void showLoadingAnimation(boolean show) {
        if (show) {
            binding.animationView.setVisibility(View.VISIBLE);
            binding.animationView.playAnimation();
        } else {
            // Cancels only a running animation and hides the view in either case, so calling this
            // from onDestroy with nothing playing is harmless.
            if (binding.animationView.isAnimating()) {
                binding.animationView.cancelAnimation();
            }
            binding.animationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(VirtualKey key) {
        // Lock types below 5, as LockUtils computes them from the version, are not unlocked here;
        // a notice screen opens instead.
        if (LockUtils.getLockTypeFromLockVersion(key.getLockVersion()) < 5) {
            showUnlockV2LockNotify();
        } else
            doUnlock(key);
    }

    private void showUnlockV2LockNotify() {
        Intent lockTypeV2NotifyIntent = new Intent(KeyListActivity.this, LockTypeV2NotifyActivity.class);
        startActivity(lockTypeV2NotifyIntent);
    }

    private void showResultActivity(UnlockViewModel viewModel) {
        Intent resultIntent = new Intent(this, UnlockResultActivity.class);
        resultIntent.putExtra(RESULT_DATA, viewModel);
        startActivityForResult(resultIntent, REQ_CODE);
    }

    private void showEmptyView(boolean empty) {
        binding.ltEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private String getResString(int resId) {
        return WatchApplication.getInstance().getResources().getString(resId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so any return from the result screen sets UNLOCK again.
        if (requestCode == REQ_CODE) {
            TTLockApiHelper.getInstance().setOpertaion(Operation.UNLOCK);
        }
    }
}
