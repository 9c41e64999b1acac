/*
 * Settings screen that shows and changes per-user app options and runs the logout sequence. Switch
 * states come from MyApplication.appCache, where 1 means on and 2 means off. The sound and
 * touch-unlock toggles send the new value to the server, and the checkbox is flipped back on
 * failure or when offline. onClick routes taps either to other screens or to the logout and
 * delete-account dialogs. Logout runs showQuiteDialog, then quiteClearTask (flush local queues and
 * upload pending keys), then logout() on the server, and finally clearDataAndQuite wipes local
 * state and opens LoginActivity.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivitySystemsetttingBinding;
import com.quavatec.android.client.model.KeyGroup;
import com.quavatec.android.client.model.LockInitObj;
import com.quavatec.android.client.model.ModifyPwdData;
import com.quavatec.android.client.model.ResetEKeyData;
import com.quavatec.android.client.model.UnlockRecord;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.FaceAuthUtil;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.old.net.ResponseService;
import com.quavatec.android.client.retrofit.ApiService;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class SystemSettingActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Used by the handler's message 3, which replaces the current user's stored key groups with
     * this list.
     */
    private List<KeyGroup> keyGroupList;
    private KeyGroup keyGroup;

    private RelativeLayout btnMakeGroup;
    private LinearLayout btnLogout;

    private int RequestId;
    private static int REQUEST_ASYNC_DATA = 1;
    private static int REQUEST_VIBER = 2;
    private static int REQUEST_AUDIO = 3;

    /**
     * Created in onCreate by DataBindingUtil; init, updateUI and the network callbacks all read
     * views through it, so they must run after setContentView.
     */
    private ActivitySystemsetttingBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init(), which looks up every view through binding or getView.
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_systemsettting);

        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void init() {
        initActionBar(getString(R.string.words_setting), getResources().getColor(R.color.white));
        // Only 2 turns the sound switch off; any other cached value, including an unset one, shows
        // it on.
        if (MyApplication.appCache.getOpenDoorVoice() == 2) {
            binding.cbSound.setChecked(false);
        } else {
            binding.cbSound.setChecked(true);
        }
        // The CheckBox has already toggled when this fires, so isChecked is the wanted new state:
        // checked sends 1 and unchecked sends 2.
        binding.cbSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                modifySoundSwitch(checked ? 1 : 2);
            }
        });
        // The face-auth row is hidden entirely when FaceAuthUtil reports the feature unavailable.
        binding.clFaceAuth.setVisibility(FaceAuthUtil.showFaceAuthFunction() ? View.VISIBLE : View.GONE);

        // Only 1 and 2 are mapped; any other cached value leaves the checkbox in its layout
        // default state.
        if (MyApplication.appCache.getTouchUnlock() == 1) {
            binding.touchUnlockCheckbox.setChecked(true);
        } else if (MyApplication.appCache.getTouchUnlock() == 2) {
            binding.touchUnlockCheckbox.setChecked(false);
        }

        // The ButterKnife binder wires only three ids, so these two rows are attached here. They
        // reach onClick's gesture_group_rv and loginout_rv cases.
        btnMakeGroup = (RelativeLayout) getView(R.id.gesture_group_rv);
        btnLogout = (LinearLayout) getView(R.id.loginout_rv);

        btnMakeGroup.setOnClickListener(this);
        btnLogout.setOnClickListener(this);

        // lan_pos is an index into the mul_lan array; the default 0 shows the first entry, and an
        // index past the array end would throw.
        String[] stringArray = getResources().getStringArray(R.array.mul_lan);
        int lan_pos = (int) SPUtils.get(mContext, "lan_pos", 0);
        binding.tvMulLan.setText(stringArray[lan_pos]);
    }

    /**
     * Runs on every onResume, so these labels are re-read from the app cache whenever a screen
     * started from here returns.
     */
    private void updateUI() {
        if (MyApplication.appCache.showLockScreen()) {
            binding.tvLockScreen.setText(R.string.words_on);
        } else {
            binding.tvLockScreen.setText(R.string.words_off);
        }
        // Shows on only for flag 1; every other value shows off.
        binding.tvInvalidAccessStatus.setText(
                MyApplication.appCache.getInvalidAccessFlag() == 1
                        ? R.string.words_on
                        : R.string.words_off
        );
    }

    /**
     * Sends the open-door voice mode (1 on, 2 off) and treats the already toggled checkbox as the
     * pending state. On errorCode 0 the checkbox state is copied to the cache. A non-zero code, a
     * network error or no connection flips the checkbox back, so the UI and cache keep the old
     * value.
     */
    private void modifySoundSwitch(final int type) {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.setAlertMode(type, 1).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    // The reply is parsed into Error only to read errorCode; 0 means the server
                    // accepted the change.
                    String string = response.body().string();
                    com.quavatec.android.client.model.Error error = GsonUtil.toObject(string.trim(), com.quavatec.android.client.model.Error.class);
                    int errorCode = error.errorCode;
                    if (errorCode == 0) {
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        // Reads the checkbox rather than type; the two agree because the checkbox
                        // toggled before the request was sent.
                        MyApplication.appCache.setOpenDoorVoice(binding.cbSound.isChecked() ? 1 : 2);
                    } else {
                        CommonUtils.showLongMessage(R.string.words_operator_fail);
                        binding.cbSound.setChecked(!binding.cbSound.isChecked());
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    binding.cbSound.setChecked(!binding.cbSound.isChecked());
                }
            });
        } else {
            // When offline nothing is sent and the toggle is undone without a message.
            binding.cbSound.setChecked(!binding.cbSound.isChecked());
        }
    }

    /**
     * Same round trip as modifySoundSwitch, but for the touch-unlock flag: the cache is updated
     * only on errorCode 0, and the checkbox is reverted on every failure path.
     */
    private void modifyTouchUnlock(final int type) {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.setTouchUnlockFlag(type).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String string = response.body().string();
                    com.quavatec.android.client.model.Error error = GsonUtil.toObject(string.trim(), com.quavatec.android.client.model.Error.class);
                    int errorCode = error.errorCode;
                    if (errorCode == 0) {
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        MyApplication.appCache.setTouchUnlock(binding.touchUnlockCheckbox.isChecked() ? 1 : 2);
                    } else {
                        binding.touchUnlockCheckbox.setChecked(!binding.touchUnlockCheckbox.isChecked());
                        CommonUtils.showLongMessage(R.string.words_operator_fail);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    binding.touchUnlockCheckbox.setChecked(!binding.touchUnlockCheckbox.isChecked());
                }
            });
        } else {
            binding.touchUnlockCheckbox.setChecked(!binding.touchUnlockCheckbox.isChecked());
        }
    }

    /**
     * Single dispatcher keyed by view id. The touch-unlock case reads the toggled state and calls
     * modifyTouchUnlock, loginout_rv and tv_del_account open confirmation dialogs, and the other
     * cases open screens. Unknown ids are ignored.
     */
    @Override
    @OnClick({
            R.id.touch_unlock_checkbox,
            R.id.nav_customer,
            R.id.tv_del_account,
    })
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.cl_hide_invalid_access:
                start_activity(HideInvalidAccessActivity.class);
                break;
            case R.id.rl_mul_lan:
                start_activity(MultiLanguageActivity.class);
                break;
            case R.id.nav_transfer:
                start_activity(TransferLockActivity.class);
                break;
            case R.id.touch_unlock_checkbox:
                // The click arrives after the toggle, so checked is the new value: true sends 1
                // and false sends 2.
                boolean checked = ((CheckBox) v).isChecked();
                modifyTouchUnlock(checked ? 1 : 2);
                break;
            case R.id.rl_lock_user_manage:
                start_activity(LockUserManageActivity.class);
                break;
            case R.id.nav_customer:
                start_activity(AboutUsActivity.class);
                break;
            case R.id.loginout_rv:
                showQuiteDialog();
                break;
            case R.id.gesture_group_rv:
                start_activity(new Intent(this, SettingGroupActivity.class));
                break;
            case R.id.tv_del_account:
                deleteUserDialog();
                break;
            case R.id.rl_lock_screen:
                start_activity(LockScreenActivity.class);
                break;
            case R.id.nav_transfer_gateway:
                start_activity(TransferGatewayActivity.class);
                break;
            case R.id.cl_online_lock:
                start_activity(SelectOnlineLocksActivity.class);
                break;
            case R.id.cl_face_auth:
                start_activity(FaceAuthSettingActivity.class);
                break;
            default:
                break;

        }
    }


    /**
     * Confirms account deletion. The positive button only hands off to TerifyLoginActivity with
     * the stored account, mobile and email, and nothing is deleted here. If no user row matches
     * the cached user id, the dialog just closes.
     */
    private void deleteUserDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(mContext, false);
        dialog.show();
        dialog.setContentText(R.string.words_delete_account_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();
                User userbyuid = DBService.getInstance(mContext).getUserByUid(MyApplication.appCache.getUserId());
                // Missing preferences give empty strings, which are passed on unchanged.
                String mobile = (String) SPUtils.get(mContext, "mobile", "");
                String email = (String) SPUtils.get(mContext, "email", "");
                if (userbyuid != null) {
                    TerifyLoginActivity.launch(SystemSettingActivity.this, userbyuid.getAccount(), mobile, email, userbyuid.getAccount());
                }
            }
        });

    }

    /**
     * Back on key down finishes the activity and consumes the event, so the default back handling,
     * including onBackPressed, is bypassed for the hardware key.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    this.finish();
                    return true;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Flushes three local queues from a background thread, because the ResponseService calls
     * return the reply text directly. Password changes and eKey resets are deleted on errorCode 0,
     * or when the operator no longer has that lock locally; other failures stay queued. Unlock
     * records are deleted whenever the reply has any errorCode, success or not. A reply that is
     * not JSON is logged and its entry kept.
     */
    private void uploadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ModifyPwdData> modifyPwdDatas = DBService.getInstance(mContext).getAllPwdDatas();
                for (ModifyPwdData data : modifyPwdDatas) {
                    String modifyResult = ResponseService.modifyPwd(data);
                    try {
                        JSONObject modifyObject = new JSONObject(modifyResult);
                        if (modifyObject.getInt("errorCode") == 0) {
                            DBService.getInstance(mContext).deletePwdData(data);
                        } else if (!DBService.getInstance(mContext).isExistLock(data.getOperatorUid(), data.getLockId())) {
                            DBService.getInstance(mContext).deletePwdData(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                List<ResetEKeyData> resetEKeyDatas = DBService.getInstance(mContext).getAllResetEKeyDatas();
                for (ResetEKeyData data : resetEKeyDatas) {
                    String modifyResult = ResponseService.resetEKey(data);
                    try {
                        JSONObject modifyObject = new JSONObject(modifyResult);
                        if (modifyObject.getInt("errorCode") == 0) {
                            DBService.getInstance(mContext).deleteResetEKeyData(data);
                        } else if (!DBService.getInstance(mContext).isExistLock(data.getOperatorUid(), data.getLockId())) {
                            DBService.getInstance(mContext).deleteResetEKeyData(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                List<UnlockRecord> newRecords = DBService.getInstance(mContext).getUnlockRecords();
                for (UnlockRecord record : newRecords) {
                    String unlockFromApp = ResponseService.unlockFromApp(record);
                    try {
                        JSONObject jsonObject = new JSONObject(unlockFromApp);
                        // Presence of errorCode is enough here; its value is not checked.
                        if (jsonObject.has("errorCode")) {
                            DBService.getInstance(mContext).deleteUnlockRecord(record);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * Main-thread handler keyed by msg.what. Message 3 stores keyGroupList and message 13 closes
     * the progress dialog and shows success. Returning false lets the Handler's own handleMessage
     * run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    // An empty list leaves the stored groups untouched instead of clearing them;
                    // otherwise old groups for this user are deleted before saving the new ones.
                    if (keyGroupList.size() > 0) {
                        DBService.getInstance(mContext).deleteKeyGroupByUid(MyApplication.appCache.getUserId());
                        LitePal.saveAll(keyGroupList);
                    }
                    break;
                case 6:
                    VirtualKey key = (VirtualKey) msg.obj;
                    break;
                case 13:
                    if (pd != null) {
                        pd.dismiss();
                    }
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                    break;
            }
            return false;
        }
    });

    /**
     * Refreshes the cached-flag labels each time the screen becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateUI();
    }

    /**
     * Before logging out, re-sends every key not yet uploaded through lockInit in parallel.
     * bindAdminNum counts responses, and logout() runs when the count reaches the list size. Any
     * HTTP response counts, but a transport failure does not. For example, with 3 keys, 2
     * responses and 1 failure, the count stops at 2 and logout never starts, leaving only the
     * error message.
     */
    private void quiteClearTask() {
        // Starts the queue uploads on their own thread without waiting; the key uploads and logout
        // below proceed in parallel.
        uploadData();

        final List<VirtualKey> unuploadKeys = DBService.getInstance(mContext).getUnuploadLock(MyApplication.appCache.getUserId());
        if (unuploadKeys == null || unuploadKeys.size() == 0) {
            pd.cancel();
            logout();
        } else {
            // Reset so that a repeated logout attempt counts from zero against the new list.
            bindAdminNum = 0;
            pd.show();
            ApiService service = RetrofitAPIManager.provideClientApi();
            for (final VirtualKey key : unuploadKeys) {
                // A hotel mode of 1 is replaced by the value AppUtil derives from the key; other
                // values are sent as stored.
                int hotelMode = key.getHotelMode();
                if (hotelMode == 1) {
                    hotelMode = AppUtil.getHotelModeValue(key);
                }
                service.lockInit(key.getLockAlias(), key.getStartTime(), key.convert2LockDataStr(), 0, hotelMode).enqueue(new retrofit2.Callback<LockInitObj>() {
                    @Override
                    public void onResponse(retrofit2.Call<LockInitObj> call, retrofit2.Response<LockInitObj> response) {
                        bindAdminNum++;
                        if (bindAdminNum == unuploadKeys.size()) {
                            pd.cancel();
                            logout();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<LockInitObj> call, Throwable t) {
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
            }
        }
    }

    /**
     * Response counter for quiteClearTask. It is only touched in Retrofit callbacks, which run on
     * the Android main thread, so increments do not race.
     */
    private int bindAdminNum = 0;

    //还原app
    private void clearDataAndQuite() {
        // Last logout step, reached only after the server logout responds. It resets login flags
        // and token, clears push tags, both Glide caches, this user's keys and user row, and sends
        // the logout info. It then closes every activity and opens LoginActivity.
        SPUtils.put(mContext, "isLogin", false);
        SPUtils.put(mContext, "isCheck", true);
        SPUtils.put(mContext, "access_token", "");
        // The 1 is the sequence number JPush returns in its tag-operation callback.
        JPushInterface.cleanTags(mContext, 1);

        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // separate thread below.
        Glide.get(this).clearMemory();

        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(SystemSettingActivity.this).clearDiskCache();
            }
        }).start();

        // Both deletions use appCache's user id, so they must run before anything resets that id.
        DBService.getInstance(mContext).deleteAllKeyByUid(MyApplication.appCache.getUserId());
        MyApplication.getInstance().sendLogoutInfo();
        // The return value of deleteUser is logged as part of the message.
        LogUtil.e("delete user:" + DBService.getInstance(mContext).deleteUser(MyApplication.appCache.getUserId()), true);
        // Finishing all activities first leaves LoginActivity as the only screen in the task.
        MyApplication.getInstance().finishAllActivitys();
        start_activity(LoginActivity.class);
    }

    /**
     * @Note 退出登录
     */
    private void showQuiteDialog() {
        // First logout step. Confirming starts quiteClearTask only when a network is connected;
        // offline, the dialog simply closes without a message.
        final MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setContentText(R.string.make_sure_logout);
        dialog.setRightBtnText(R.string.words_exit_login);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.dismiss();
                if (NetworkUtil.isNetConnected()) { //网络连接
                    quiteClearTask();
                }
            }
        });
    }

    /**
     * Server-side logout. Any HTTP response, whatever its status, leads to clearDataAndQuite. A
     * transport failure keeps the user logged in and shows a network error.
     */
    private void logout() {
        retrofit2.Call<com.quavatec.android.client.model.Error> call = RetrofitAPIManager.provideClientApi().logout();
        pd.show();
        call.enqueue(new retrofit2.Callback<com.quavatec.android.client.model.Error>() {
            @Override
            public void onResponse(retrofit2.Call<com.quavatec.android.client.model.Error> call, retrofit2.Response<com.quavatec.android.client.model.Error> response) {
                pd.cancel();
                clearDataAndQuite();
            }

            @Override
            public void onFailure(retrofit2.Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

}
