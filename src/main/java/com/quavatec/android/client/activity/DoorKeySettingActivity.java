/*
 * Shows the settings screen for one lock key and turns each setting row on or off from the key's
 * feature value, its user type and its lock type. The key travels in the launching intent and is
 * re-read from the local database by user id and key id in onResume and on each click. Freezing
 * the lock goes through a server call and can fall back to a Bluetooth command when the checkbox
 * starts it. Bit 0x02 of the key's repeat type is set after a Bluetooth freeze succeeds and
 * cleared once the server accepts the state, so a later onCreate can send it again. Attendance,
 * the unlock-remind switch and key deletion each pair a dialog or checkbox with a server request,
 * and they undo the checkbox when the request fails.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.Bind;
import butterknife.OnClick;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.component.CommonGuideComponent;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.DoorkeySettingBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.PlugName;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.utils.cache.NetRequestCache;
import com.quavatec.android.client.widgets.dialog.CommonDeleteDialog;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: 门锁 界面
 */

public class DoorKeySettingActivity extends BaseKeyActivity implements View.OnClickListener {
    public static final String TAG = DoorKeySettingActivity.class.getSimpleName();
    /**
     * What values tell the handler which result to apply after MethodCallBack gets a successful
     * reply.
     */
    public static final int HANDLER_SET_UNLOCKMODEL = 2;
    public static final int HANDLER_UNLOCK_REMIND = 3;
    private static final int REQ_CHECK_PASSWORD = 4;
    ///请求时参数标识
    public static final int REQTYPE_OPENDOOR_MODE = 2;
    public static final int REQTYPE_OPENDOOR_REMIND = 3;

    @Bind(R.id.auto_lock_rv)
    RelativeLayout autoLockView;
    @Bind(R.id.passcode_show_rv)
    RelativeLayout passcodeShowView;
    @Bind(R.id.item_lock_update)
    RelativeLayout lockUpdateView;

    /**
     * Found in initView with getView; it is shown only for user type "110301".
     */
    private RelativeLayout openDoorNotifyRelative;
    /**
     * The unlock-remind checkbox. Its listener in initView sends the change to the server, and
     * restoreMonitorFlag sets it back when that fails.
     */
    private CheckBox unlockrmindCb;
    /**
     * Set in initView from the lock version. The value 5 or 8 shows permission import, firmware
     * update, diagnosis and log upload; the value 8 also hides remote unlock.
     */
    private int lockType;
    /**
     * The optional class passed by launch. init uses it to spot a return from
     * CreateCompanyActivity.
     */
    private Class clazz;

    private DoorkeySettingBinding binding;
    /**
     * Filled by the gateway-list reply in initView; a non-empty list shows the gateway row.
     */
    private List<PlugName> plugNames;
    /**
     * Static, so every instance of this screen shares one value. It is written just before a
     * request and read when the reply arrives, which means two overlapping requests would read
     * only the later value.
     */
    private static int requestType;

    /**
     * Runs on the main thread and applies the results MethodCallBack posts. Returning false leaves
     * the message unconsumed, so Handler.handleMessage also runs.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Keeps unlock pattern 1 as 1 and sets any other pattern to 0, then saves the key.
                // For example, a key with pattern 2 is stored with 0.
                case HANDLER_SET_UNLOCKMODEL:
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                    if (isAuto(mDoorkey)) {
                        mDoorkey.setUnlockPattern(1);
                    } else {
                        mDoorkey.setUnlockPattern(0);
                    }
                    DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(mDoorkey, MyApplication.appCache.getUserId());
                    break;
                // Reached only after the server accepts a new monitor flag. The listener has
                // already put 1 or 2 in the flag, so this step makes the checkbox match it and
                // writes the key to the database; the database changes only after server success.
                case HANDLER_UNLOCK_REMIND:
                    if (isMonitorFlag(mDoorkey)) {
                        mDoorkey.setMonitorFlag(1);
                    } else {
                        mDoorkey.setMonitorFlag(2);
                    }
                    unlockrmindCb.setChecked(isMonitorFlag(mDoorkey));
                    DBService.getInstance(mContext).updateVirtualKeyByKeyIdAndUid(mDoorkey, MyApplication.appCache.getUserId());
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                    break;
            }
            return false;
        }
    });

    /**
     * Registers with EventBus and the broadcast receiver, which onDestroy unregisters in the same
     * pairing. Then it reads the intent and, if a key came with it, sets the freeze checkbox
     * (checked when isFrozen is 1) and resends any freeze state still marked by bit 0x02.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.doorkey_setting);
        EventBus.getDefault().register(this);
        init(getIntent());
        registerReceiver(mReceiver, getIntentFilter());
        if (mDoorkey != null) {
            binding.freezeLockCb.setChecked(mDoorkey.getIsFrozen() == 1);
            uploadCachedData();
            NetRequestCache.patchUpdateSwitchSetting(mDoorkey);
            //灯光时长
            NetRequestCache.updateLampTime(mDoorkey);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new launch that reaches this instance brings a fresh key and class, so init runs
        // again; onResume then redraws the screen from them.
        super.onNewIntent(intent);
        init(intent);
    }

    /**
     * Replaces mDoorkey only when the intent carries a key, so a launch without one keeps the
     * current key. Arriving with CreateCompanyActivity as the class turns attendance on at once
     * with value 1.
     */
    private void init(Intent intent) {
        VirtualKey vkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        if (vkey != null) {
            mDoorkey = vkey;
        }
        clazz = (Class) intent.getSerializableExtra(Class.class.getName());
        if (clazz != null) {
            if (clazz == CreateCompanyActivity.class) {
                updateSwitchSetting(1);
            }
        }
    }

    /**
     * Both extras are optional and keyed by the class names VirtualKey and Class; init reads them
     * with the same keys.
     */
    public static void launch(Activity activity, VirtualKey vkey, Class clazz) {
        Intent intent = new Intent(activity, DoorKeySettingActivity.class);
        if (vkey != null) {
            intent.putExtra(VirtualKey.class.getName(), vkey);
        }
        if (clazz != null) {
            intent.putExtra(Class.class.getName(), clazz);
        }
        activity.startActivity(intent);
    }

    /**
     * Bluetooth failed before the lock replied, so a freeze attempt flips the checkbox back to the
     * state it had before the tap.
     */
    @Override
    public void doBleFailure() {
        if (operation != null) {
            switch (operation) {
                case FREEZE_LOCK:
                    binding.freezeLockCb.setChecked(!binding.freezeLockCb.isChecked());
                    break;
            }
        }
    }

    /**
     * The vkey local is assigned but never read; the event object is cast again in the RESET_LOCK
     * branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent myEvent) {
        EventOperator operator = myEvent.getOperator();
        VirtualKey vkey;
        if (myEvent.getObject() instanceof VirtualKey) {
            vkey = (VirtualKey) myEvent.getObject();
        }
        switch (operator) {
            // Result of the Bluetooth reset started by deleteKey. On success a lock id of 0 goes
            // straight to the main screen, and any other id deletes the key on the server with tag
            // 1. On failure opStatus is set to 0.
            case RESET_LOCK:
                if (myEvent.isSuccess()) {
                    opStatus = 1;
                    mDoorkey = (VirtualKey) myEvent.getObject();
                    if (mDoorkey.getLockId() == 0) {
                        pd.cancel();
                        start_activity(MainActivity.class);
                    } else {
                        serverDelete(1);
                    }
                } else {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.words_operator_fail);
                    opStatus = 0;
                }
                break;
            // Either passcode change reloads the key and redraws the screen by calling onResume
            // directly.
            case SET_DELETE_KEYBOARD_PASSWORD_SUCCESSED:
            case SET_ADMIN_KEYBOARD_PASSWORD_SUCCESSED:
                onResume();
                break;
        }
    }

    /**
     * Result of a Bluetooth freeze or unfreeze. Each path closes the progress dialog and clears
     * operation at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        if (event.getError() == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
            pd.cancel();
            opStatus = 1;
            switch (event.getEvent()) {
                // On success bit 0x02 is set before the server sync, and isFrozen becomes 1 or 2
                // from the checkbox. Tag 1 is then sent to the server. If that call succeeds the
                // bit is cleared; if not, uploadCachedData sends the state again on the next
                // onCreate.
                case FREEZE_LOCK:
                    mDoorkey.setRepeatType(mDoorkey.getRepeatType() | 0x02);
                    if (binding.freezeLockCb.isChecked()) {
                        mDoorkey.setIsFrozen(1);
                        updateDB();
                        freezeLock(1);
                    } else {
                        mDoorkey.setIsFrozen(2);
                        updateDB();
                        unfreezeLock(1);
                    }
                    break;
            }
        } else {
            pd.cancel();
            opStatus = 0;
            // Only a failed freeze is reported, and its checkbox is set back to the value it had
            // before the tap.
            if (event.getEvent() == Operation.FREEZE_LOCK) {
                binding.freezeLockCb.setChecked(!binding.freezeLockCb.isChecked());
                CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
            }
        }
        operation = null;
    }

    /**
     * Undoes both registrations made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Bit 0x02 means a Bluetooth freeze change has not yet been accepted by the server. The stored
     * isFrozen picks the direction: 1 freezes, any other value unfreezes. Tag 1 keeps a
     * server-side -1 error from starting Bluetooth again.
     */
    private void uploadCachedData() {
        if ((mDoorkey.getRepeatType() & 0x02) != 0) {
            if (mDoorkey.getIsFrozen() == 1) {
                freezeLock(1);
            } else {
                unfreezeLock(1);
            }
        }
    }

    /**
     * Shows the permission-import guide at most once. The preference "permission_import_guide"
     * defaults to true and is set to false only when the guide is actually displayed.
     */
    private void showPermissionGuide() {
        boolean showGuide = (boolean) SPUtils.get(this, "permission_import_guide", true);
        if (!showGuide) return;

        // Posting defers the check until the view has been laid out, after initView has set its
        // visibility. A hidden row returns early and leaves the preference true, so a later visit
        // can still show the guide.
        binding.itemPermissionImport.post(new Runnable() {
            @Override
            public void run() {
                if (binding.itemPermissionImport.getVisibility() != View.VISIBLE) return;
                SPUtils.put(mContext, "permission_import_guide", false);
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(binding.itemPermissionImport)
                        .setAlpha(150)
                        .setHighTargetGraphStyle(0)
                        .setHighTargetPadding(0)
                        .setOverlayTarget(false)
                        .setOutsideTouchable(false);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                CommonGuideComponent component = new CommonGuideComponent(R.layout.guide_permission_import);
                component.setAnchor(2);
                component.setFitPosition(16);
                builder.addComponent(component);
                Guide guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(true);
                guide.show(DoorKeySettingActivity.this);
            }
        });
    }

    /**
     * Called on every onResume. It redraws each row from the current key: feature checks decide
     * which rows are visible, and stored values give the status texts. Many status fields use 1
     * for on, 2 for off and anything else for unknown.
     */
    private void initView() {
        LockVersion lockversion = DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey);
        lockType = VirtualKey.getLockTypeFromLockVersion(lockversion);
        // The gateway list loads on its own schedule, so this reply can make space1 visible after
        // the check at the end of initView has hidden it.
        ScienerApi.lockBindPlugList(mDoorkey.getLockId()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean b, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                String json = response.body().string();
                JSONObject jsObject = new JSONObject(json);
                String jsStr = jsObject.getJSONArray("list").toString();
                plugNames = GsonUtil.toObject(jsStr, new TypeToken<List<PlugName>>() {
                });
                // An empty list leaves the gateway row and space1 as they are.
                if (plugNames.size() > 0) {
                    binding.gatewayList.setVisibility(View.VISIBLE);
                    binding.space1.setVisibility(View.VISIBLE);
                }
            }

        });

        initActionBar(getString(R.string.words_setting), getResources().getColor(R.color.white));
        openDoorNotifyRelative = (RelativeLayout) getView(R.id.opendoorkey_notify_rv);
        unlockrmindCb = (CheckBox) getView(R.id.unlock_remind_cb);

        //冻结锁
        if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 11)
                && mDoorkey.getUserType().equals("110301")) {
            // Needs feature 11 and user type "110301" together; otherwise the row and its info
            // text are hidden.
            binding.rlFreezeLock.setVisibility(View.VISIBLE);
            binding.tvFreezeLockInfo.setVisibility(View.VISIBLE);
        } else {
            binding.rlFreezeLock.setVisibility(View.GONE);
            binding.tvFreezeLockInfo.setVisibility(View.GONE);
        }
        //passage mode
        if (DigitUtil.isSupportPassageMode(mDoorkey.getFeatureValue())) {
            // A passage mode of 1 shows on and 2 shows off. Any other value leaves the text as it
            // was.
            binding.rlPassageMode.setVisibility(View.VISIBLE);
            if (mDoorkey.getPassageMode() == 1) {
                binding.tvPassageStatus.setText(R.string.words_on);
            } else if (mDoorkey.getPassageMode() == 2) {
                binding.tvPassageStatus.setText(R.string.words_off);
            }
        }
        //自动锁时间
        if (DigitUtil.isSupportAutoLock(mDoorkey.getFeatureValue())) {
            autoLockView.setVisibility(View.VISIBLE);
            // An auto-lock time of 0 reads as unknown and -1 as off; any other value shows as
            // seconds, so 5 gives "5s".
            if (mDoorkey.getAutoLockTime() == 0) {
                binding.tvAutoLock.setText(R.string.words_unknown);
            } else if (mDoorkey.getAutoLockTime() == -1) {
                binding.tvAutoLock.setText(R.string.words_off);
            } else {
                binding.tvAutoLock.setText(mDoorkey.getAutoLockTime() + "s");
            }
        }
        //灯光时长
        if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 25)) {
            binding.rlLamp.setVisibility(View.VISIBLE);
            // A negative lighting time reads as unknown and 0 as off; a positive value shows as
            // seconds, so 10 gives "10s".
            if (mDoorkey.getLightingTime() < 0) {
                binding.tvLampTime.setText(R.string.words_unknown);
            } else if (mDoorkey.getLightingTime() == 0) {
                binding.tvLampTime.setText(R.string.words_off);
            } else {
                binding.tvLampTime.setText(mDoorkey.getLightingTime() + "s");
            }
        }
        //权限导入
        if ((lockType == 5 || lockType == 8) && "110301".equals(mDoorkey.getUserType())) {
            // The import row needs lock type 5 or 8 and user type "110301".
            binding.itemPermissionImport.setVisibility(View.VISIBLE);
        } else {
            binding.itemPermissionImport.setVisibility(View.GONE);
        }

        // The rows inside this block appear only for user types "110301" and "110304". Their
        // visibility is not reset for other types, so a row stays as it was, either from an
        // earlier pass or from the layout.
        if (mDoorkey.getUserType().equals("110301") || mDoorkey.getUserType().equals("110304")) {
            //远程开锁权限
            if (DigitUtil.isSupportRemoteUnlockSwitch(mDoorkey.getFeatureValue())) {
                // Remote unlock needs the switch feature and any lock type other than 8. A second
                // feature check then picks the on or off text.
                if (lockType != 8) {
                    binding.rlRemoteUnlock.setVisibility(View.VISIBLE);
                    if (DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeatureValue())) {
                        binding.remoteUnlockValue.setText(getResources().getText(R.string.words_on));
                    } else {
                        binding.remoteUnlockValue.setText(getResources().getText(R.string.words_off));
                    }
                }
            }
            //锁/开锁 开关
            binding.rlLockAndUnlockSwitch.setVisibility(FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 36) ? View.VISIBLE : View.GONE);
            //无线密码键盘
            if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 24)) {
                // Space1 may be hidden at the end of initView, depending on this row, the NB row
                // and the gateway row.
                binding.rlWirelessKeyboard.setVisibility(View.VISIBLE);
            } else {
                binding.rlWirelessKeyboard.setVisibility(View.GONE);
            }
            if (DigitUtil.isSupportNBLock(mDoorkey.getFeatureValue())) {
                binding.rlNb.setVisibility(View.VISIBLE);
            }

            //音频管理
            if (DigitUtil.isSupportAudioManagement(mDoorkey.getFeatureValue())) {
                binding.rlLockAudio.setVisibility(View.VISIBLE);
                // A set volume is shown as its volume string. Otherwise lock sound 1 shows on, 2
                // shows off and any other value shows unknown.
                if (mDoorkey.isSupportSoundVolume() && mDoorkey.isSoundVolume()) {
                    binding.tvLockSound.setText(mDoorkey.getSoundVolumeString());
                } else {
                    switch (mDoorkey.getLockSound()) {
                        case 1:
                            binding.tvLockSound.setText(R.string.words_on);
                            break;
                        case 2:
                            binding.tvLockSound.setText(R.string.words_off);
                            break;
                        default:
                            binding.tvLockSound.setText(R.string.words_unknown);
                            break;
                    }

                }
            }

            //显示密码
            if (DigitUtil.isSupportShowPasscode(mDoorkey.getFeatureValue())) {
                // This row and the three below use the same 1, 2, other mapping. The three below
                // also hide the row when their feature is missing, while this one does not.
                passcodeShowView.setVisibility(View.VISIBLE);
                switch (mDoorkey.getDisplayPasscode()) {
                    case 1:
                        binding.tvDisplayPasscode.setText(R.string.words_on);
                        break;
                    case 2:
                        binding.tvDisplayPasscode.setText(R.string.words_off);
                        break;
                    default:
                        binding.tvDisplayPasscode.setText(R.string.words_unknown);
                        break;
                }
            }

            //reset button
            if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 29)) {
                binding.rlResetButton.setVisibility(View.VISIBLE);
                switch (mDoorkey.getResetButton()) {
                    case 1:
                        binding.tvResetButton.setText(R.string.words_on);
                        break;
                    case 2:
                        binding.tvResetButton.setText(R.string.words_off);
                        break;
                    default:
                        binding.tvResetButton.setText(R.string.words_unknown);
                        break;
                }
            } else {
                binding.rlResetButton.setVisibility(View.GONE);
            }

            //tamper alert
            if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 28)) {
                binding.rlTamperAlert.setVisibility(View.VISIBLE);
                switch (mDoorkey.getTamperAlert()) {
                    case 1:
                        binding.tvTamperAlert.setText(R.string.words_on);
                        break;
                    case 2:
                        binding.tvTamperAlert.setText(R.string.words_off);
                        break;
                    default:
                        binding.tvTamperAlert.setText(R.string.words_unknown);
                        break;
                }
            } else {
                binding.rlTamperAlert.setVisibility(View.GONE);
            }

            //privacy lock
            if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 30)) {
                binding.rlPrivacyLock.setVisibility(View.VISIBLE);
                switch (mDoorkey.getPrivacyLock()) {
                    case 1:
                        binding.tvPrivacyLock.setText(R.string.words_on);
                        break;
                    case 2:
                        binding.tvPrivacyLock.setText(R.string.words_off);
                        break;
                    default:
                        binding.tvPrivacyLock.setText(R.string.words_unknown);
                        break;
                }
            } else {
                binding.rlPrivacyLock.setVisibility(View.GONE);
            }

            // Lock types 5 and 8 also show the firmware update, diagnosis and log upload rows.
            if (lockType == 5 || lockType == 8) {
                lockUpdateView.setVisibility(View.VISIBLE);

                binding.diagnosisRv.setVisibility(View.VISIBLE);
                binding.uploadLog.setVisibility(View.VISIBLE);
            }
        }

        if (mDoorkey != null) {
            // The checkbox is set before its listener is attached again. On later passes the old
            // listener still sees this call, but the value matches the flag, so it returns without
            // sending anything.
            unlockrmindCb.setChecked(isMonitorFlag(mDoorkey));
            unlockrmindCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Returns early when the flag already matches. This also covers
                    // restoreMonitorFlag, which changes the flag before the checkbox, so the
                    // checkbox change made there does not send a second request.
                    if (isChecked == isMonitorFlag(mDoorkey)) {
                        return;
                    }
                    // The flag changes in memory first so the request can carry the new value. It
                    // reaches the database only through the handler after the server accepts it.
                    if (isChecked) {
                        mDoorkey.setMonitorFlag(1);
                    } else {
                        mDoorkey.setMonitorFlag(2);
                    }
                    // With no network the change is undone through restoreMonitorFlag.
                    if (CommonUtils.isNetworkAvailable(mContext)) {
                        sendRequestForModifyUnLockMonitorFlag(mDoorkey);
                    } else {
                        restoreMonitorFlag();
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                    }
                }
            });
            String userType = mDoorkey.getUserType();
            // This lock version is looked up with getLockTypeByVersionId, not the lookup that
            // produced lockType, and it decides the attendance and clock rows.
            int lockVersion = VirtualKey.getLockTypeFromLockVersion(DBService.getInstance(mContext).getLockTypeByVersionId(mDoorkey));
            if (lockVersion == 5) {
                if (userType.equals("110301")) {
                    //考勤开关
                    binding.rlAttendance.setVisibility(View.VISIBLE);
                    // An attendance value of 1 checks the box and 2 clears it. Any other value
                    // checks it only when the lock version's scene is 4.
                    int isAttendance = mDoorkey.getIsAttendance();
                    switch (isAttendance) {
                        case 1:
                            binding.attendanceCb.setChecked(true);
                            break;
                        case 2:
                            binding.attendanceCb.setChecked(false);
                            break;
                        default:
                            if (lockversion.getScene() == 4) {
                                binding.attendanceCb.setChecked(true);
                            } else {
                                binding.attendanceCb.setChecked(false);
                            }
                            break;
                    }
                }
            } else if (lockVersion == 6) {
                binding.clockRv.setVisibility(View.GONE);
            }
            // Only user type "110301" shows the open-door notice row; "110302" and "110304" hide
            // it, and any other type leaves it as it is.
            if (userType.equals("110302")) {
                openDoorNotifyRelative.setVisibility(View.GONE);
            } else if (userType.equals("110304")) {
                openDoorNotifyRelative.setVisibility(View.GONE);
            } else if (userType.equals("110301")) {
                openDoorNotifyRelative.setVisibility(View.VISIBLE);
            }
        }
        // Space1 is hidden when none of the rows it separates (wireless keyboard, gateway list and
        // NB) are visible.
        if (binding.rlWirelessKeyboard.getVisibility() != View.VISIBLE
                && binding.gatewayList.getVisibility() != View.VISIBLE
                && binding.rlNb.getVisibility() != View.VISIBLE) {
            binding.space1.setVisibility(View.GONE);
        }

        // Runs last, so the guide sees the final visibility of the import row.
        showPermissionGuide();
    }

    /**
     * Only unlock pattern 1 counts as automatic; 2 and every other value return false.
     */
    public boolean isAuto(VirtualKey vkey) {
        if (vkey.getUnlockPattern() == 1) {
            return true;
        } else if (vkey.getUnlockPattern() == 2) {
            return false;
        }
        return false;
    }

    /**
     * Only monitor flag 1 counts as on; 2, 0 and every other value return false.
     */
    private boolean isMonitorFlag(VirtualKey vkey) {
        LogUtil.d("flag:" + vkey.getMonitorFlag());
        if (vkey.getMonitorFlag() == 1) {
            return true;
        } else if (vkey.getMonitorFlag() == 2) {
            return false;
        } else if (vkey.getMonitorFlag() == 0) {
            return false;
        }
        return false;
    }

    /**
     * The click ids are bound as raw resource numbers, and the switch below compares them against
     * R.id values. Before dispatch the key is re-read from the database, so each child screen gets
     * the last saved values, not the copy this screen loaded.
     */
    @OnClick({2131296346, 2131296430, 2131296622, 2131296832, 2131296570, 2131296473, 2131297258, 2131296344,
            2131296979, 2131296962, 2131296972, 2131296963})
    @Override
    public void onClick(View view) {
        // Returns when there is no key, since every branch below uses it.
        if (mDoorkey == null) {
            return;
        }
        mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndKeyId(
                MyApplication.appCache.getUserId(), mDoorkey.getKeyId());
        switch (view.getId()) {
            case R.id.item_permission_import:
                PermissionImportSelectActivity.launch(this,mDoorkey);
                break;
            case R.id.attendance_cb:
                // The checkbox has already toggled when the click arrives, so the switch methods
                // read its new state as the requested one.
                attendanceSwitch();
                break;
            case R.id.freeze_lock_cb:
                freezeLockSwitch();
                break;
            case R.id.delete_key:
                showDeleteKeyDialog();
                break;
            case R.id.auto_lock_rv:
                ModifyAutoLockTimeActivity.launch(DoorKeySettingActivity.this,mDoorkey);
                break;
            case R.id.gateway_list:
                LockBindedGatewayActivity.launch(this, mDoorkey);
                break;
            case R.id.item_lock_update: {
                Intent intent = new Intent(DoorKeySettingActivity.this, LockFirmwireUpdateActivity.class);
                intent.putExtra("mDoorkey", mDoorkey);
                start_activity(intent);
                break;
            }
            case R.id.diagnosis_rv:
                DiagnoseActivity.launch(this, mDoorkey);
                break;
            case R.id.rl_passage_mode:
                PassageModeActivity.launch(this,mDoorkey);
                break;
            case R.id.rl_lock_and_unlock_switch:
                SwitchLockAndUnlockActivity.launch(this, mDoorkey);
                break;
            case R.id.rl_wireless_keyboard:
                WirelessKeyboardListActivity.launch(this, mDoorkey);
                break;
            case R.id.rl_nb:
                NbIotActivity.launch(this, mDoorkey);
                break;
            case R.id.rl_lock_audio:
                LockSoundActivity.launch(this, mDoorkey);
                break;
            case R.id.passcode_show_rv:
                PasscodeDisplayOrHideActivity.launch(this,mDoorkey);
                break;
            case R.id.rl_remote_unlock:
                RemoteUnlockSwitchActivity.launch(DoorKeySettingActivity.this, mDoorkey);
                break;
            case R.id.clock_rv: {
                Intent intent = new Intent(this, LockClockActivity.class);
                intent.putExtra("mDoorkey", mDoorkey);
                start_activity(intent);
                break;
            }
            case R.id.rl_lock_info:
                LockInfoActivity.launch(this, mDoorkey);
                break;
            case R.id.rl_reset_button:
                ResetButtonActivity.launch(this, mDoorkey);
                break;
            case R.id.rl_tamper_alert:
                TamperAlertActivity.launch(this, mDoorkey);
                break;
            case R.id.rl_privacy_lock:
                PrivacyLockActivity.launch(this, mDoorkey);
                break;
            case R.id.rl_lamp:
                ModifyLampTimeActivity.launch(this, mDoorkey);
                break;
            case R.id.upload_log:
                UploadLogActivity.launch(this, mDoorkey);
                break;
        }
    }

    /**
     * Without a company the user may create one. The lock id goes on the company before launch,
     * and CreateCompanyActivity is later passed back through launch and init, which turns
     * attendance on. Cancelling clears the checkbox.
     */
    private void showCreateCompanyDialog(CompanyAttendance attendanceCompany) {
        if (isFinishing()) return;
        final MultiButtonDialog dialog = new MultiButtonDialog(DoorKeySettingActivity.this);
        dialog.show();
        dialog.setContentText(R.string.words_create_company_info);
        dialog.setRightBtnText(R.string.create);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();
                attendanceCompany.setLockId(mDoorkey.getLockId());
                CreateCompanyActivity.launch(DoorKeySettingActivity.this, attendanceCompany);
            }
        });
        dialog.setLeftClickListener(new MultiButtonDialog.LeftButtonClickListener() {
            @Override
            public void onLeftClick() {
                binding.attendanceCb.setChecked(false);
            }
        });
    }

    /**
     * Asks the server whether the lock has a company. errorCode 0 with company id 0 offers to
     * create one; a non-zero id turns attendance on directly. Any other errorCode shows the
     * server's alert. With no network nothing is sent and the checkbox keeps its new state.
     */
    private void judgeCompany() {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.isExistenceCompany(mDoorkey.getLockId()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json = response.body().string().toString();
                    LogUtil.d("json:" + json, DBG);
                    CompanyAttendance attendanceCompany = (CompanyAttendance) GsonUtil.toObject(json, CompanyAttendance.class);
                    if (attendanceCompany.errorCode == 0) {
                        if (attendanceCompany.getCompanyIdForSciener() == 0) {
                            showCreateCompanyDialog(attendanceCompany);
                        } else {
                            updateSwitchSetting(1);
                        }
                    } else {
                        CommonUtils.showLongMessage(attendanceCompany.alert);
                    }
                }
            });
        }
    }

    /**
     * isAttendance is 1 for on and 2 for off. On errorCode 0 the value is stored, the checkbox is
     * set to match and the key is saved. A server error, a network error or no network flips the
     * checkbox back, which assumes it had just been toggled by the user.
     */
    private void updateSwitchSetting(final int isAttendance) {
        if (NetworkUtil.isNetConnected() && mDoorkey != null) {
            pd.show();
            ScienerApi.updateSwitchSetting(mDoorkey.getLockId(), isAttendance).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json = response.body().string().trim();
                    com.quavatec.android.client.model.Error error = GsonUtil.toObject(json, com.quavatec.android.client.model.Error.class);
                    if (error.errorCode == 0) {
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        mDoorkey.setIsAttendance(isAttendance);
                        binding.attendanceCb.setChecked(isAttendance == 1);
                        DBService.getInstance(mContext).updateKey(mDoorkey);
                    } else {
                        CommonUtils.showLongMessage(error.alert);
                        binding.attendanceCb.setChecked(!binding.attendanceCb.isChecked());
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    binding.attendanceCb.setChecked(!binding.attendanceCb.isChecked());
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        } else {
            binding.attendanceCb.setChecked(!binding.attendanceCb.isChecked());
        }
    }

    /**
     * The checked state is the new one after the tap; checking first needs a company, while
     * unchecking sends 2 directly.
     */
    private void attendanceSwitch() {
        if (binding.attendanceCb.isChecked()) {
            judgeCompany();
        } else {
            updateSwitchSetting(2);
        }
    }

    /**
     * Freezing needs the login password again. The trimmed input is hashed with MD5 and compared
     * with the stored "md5_password", which defaults to an empty string. A match closes the dialog
     * and calls the server with tag 2; a wrong password keeps the dialog open. Cancel flips the
     * freeze checkbox back.
     */
    private void freezeLockCheckPwdDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_check_login);
        dialog.setEditInputHint(R.string.words_input_checkpassword);
        dialog.setCancelable(false);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                String password = (String) SPUtils.get(mContext, "md5_password", "");
                if (password.equals(DigitUtil.getMD5(text.trim()))) {
                    dialog.cancel();
                    freezeLock(2);
                } else {
                    CommonUtils.showLongMessage(R.string.password_error);
                }
            }
        });
        dialog.setLeftClickListener(new MultiButtonDialog.LeftButtonClickListener() {
            @Override
            public void onLeftClick() {
                binding.freezeLockCb.setChecked(!binding.freezeLockCb.isChecked());
            }
        });
    }

    private void updateDB() {
        DBService.getInstance(mContext).updateKey(mDoorkey);
    }

    /**
     * The operation is stored before Bluetooth is checked, because onActivityResult reads it to
     * resume the action after the user agrees to enable Bluetooth.
     */
    public void bleOperate(Operation operation) {
        this.operation = operation;
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            doBleAction(operation);
        } else {
            MyApplication.mTTLockAPI.requestBleEnable(this);
        }
    }

    /**
     * opStatus 2 is set while a Bluetooth action is under way; the event handlers set 1 on success
     * and 0 on failure. A freeze sends 1 when the checkbox is checked and 2 when it is not, so one
     * operation covers both freeze and unfreeze.
     */
    public void doBleAction(Operation operation) {
        if (operation != null) {
            opStatus = 2;
            pd.show();
            switch (operation) {
                case FREEZE_LOCK:
                    MyApplication.bleSession.setNo(binding.freezeLockCb.isChecked() ? 1L : 2L);
                    break;
                default:
                    break;
            }
            MyApplication.getInstance().doActionAndConnect(operation, mDoorkey.getLockMac());
        }
    }

    /**
     * Tag 2 comes from the user's tap; tag 1 syncs a state already set over Bluetooth. Codes -3002
     * and -2012 go to Bluetooth for any tag. Code -1 shows the alert for tag 1 and goes to
     * Bluetooth for tag 2. With no network, tag 2 goes straight to Bluetooth and tag 1 does
     * nothing. A non-200 reply or a transport failure only shows a message and leaves the checkbox
     * as it is.
     */
    private void freezeLock(final int tag) {
        boolean netConnected = NetworkUtil.isNetConnected();
        if (netConnected && mDoorkey != null) {
            retrofit2.Call<com.quavatec.android.client.model.Error> freezeLockBack = RetrofitAPIManager.provideClientApi().freezeLock(mDoorkey.getLockId(), tag);
            pd.show();
            freezeLockBack.enqueue(new retrofit2.Callback<com.quavatec.android.client.model.Error>() {
                @Override
                public void onResponse(retrofit2.Call<com.quavatec.android.client.model.Error> call, retrofit2.Response<com.quavatec.android.client.model.Error> response) {
                    pd.cancel();
                    if (response.code() == 200) {
                        com.quavatec.android.client.model.Error error = response.body();
                        switch (error.errorCode) {
                            case 0:
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                // Server success clears bit 0x02, so uploadCachedData will not
                                // send this state again.
                                mDoorkey.setRepeatType(mDoorkey.getRepeatType() & ~0x02);
                                updateDB();
                                break;
                            case -3002:
                            case -2012:
                                bleOperate(Operation.FREEZE_LOCK);
                                break;
                            case -1:
                                if (tag == 1) {
                                    CommonUtils.showLongMessage(error.alert);
                                } else if (tag == 2) {
                                    bleOperate(Operation.FREEZE_LOCK);
                                }
                                break;
                            default:
                                CommonUtils.showLongMessage(error.alert);
                                break;
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        } else {
            pd.cancel();
            if (mDoorkey != null && tag == 2) {
                bleOperate(Operation.FREEZE_LOCK);
            }
        }
    }

    /**
     * Follows the same code and tag rules as freezeLock. The Bluetooth fallback also uses
     * FREEZE_LOCK, and doBleAction sends 2 for it because the checkbox is now unchecked.
     */
    private void unfreezeLock(final int tag) {
        boolean netConnected = NetworkUtil.isNetConnected();
        if (netConnected && mDoorkey != null) {
            retrofit2.Call<com.quavatec.android.client.model.Error> unfreezeLockBack = RetrofitAPIManager.provideClientApi().unfreezeLock(mDoorkey.getLockId(), tag);
            pd.show();
            unfreezeLockBack.enqueue(new retrofit2.Callback<com.quavatec.android.client.model.Error>() {
                @Override
                public void onResponse(retrofit2.Call<com.quavatec.android.client.model.Error> call, retrofit2.Response<com.quavatec.android.client.model.Error> response) {
                    pd.cancel();
                    if (response.code() == 200) {
                        com.quavatec.android.client.model.Error error = response.body();
                        switch (error.errorCode) {
                            case 0:
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                mDoorkey.setRepeatType(mDoorkey.getRepeatType() & ~0x02);
                                updateDB();
                                break;
                            case -3002:
                            case -2012:
                                bleOperate(Operation.FREEZE_LOCK);
                                break;
                            case -1:
                                if (tag == 1) {
                                    CommonUtils.showLongMessage(error.alert);
                                } else if (tag == 2) {
                                    bleOperate(Operation.FREEZE_LOCK);
                                }
                                break;
                            default:
                                CommonUtils.showLongMessage(error.alert);
                                break;
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        } else {
            pd.cancel();
            if (mDoorkey != null && tag == 2) {
                bleOperate(Operation.FREEZE_LOCK);
            }
        }
    }

    /**
     * Freezing asks for the password first, while unfreezing calls the server at once with tag 2.
     */
    private void freezeLockSwitch() {
        if (binding.freezeLockCb.isChecked()) {
            freezeLockCheckPwdDialog();
        } else {
            unfreezeLock(2);
        }
    }

    /**
     * Checks the typed password against the server for the current user and deletes with the given
     * tag only when errorCode is 0, which is also the default when the field is missing. A
     * non-zero code shows the error and keeps the dialog open; a network error closes it.
     */
    private void showCheckDialog(final int tag) {
        final MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_check_login);
        dialog.setEditInputHint(R.string.words_input_checkpassword);
        final String operatorUid = MyApplication.appCache.getUserId();
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                if (!CommonUtils.isNetworkAvailable(mContext)) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                } else {
                    pd.show();
                    ScienerApi.checkPassword(operatorUid, text).execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                            String json = response.body().string();
                            JSONObject object = new JSONObject(json);
                            int errorCode = object.optInt("errorCode", 0);
                            if (errorCode != 0) {
                                if (pd != null)
                                    pd.dismiss();
                                ErrorUtil.showErrorMsg(object);
                            } else {
                                dialog.cancel();
                                deleteKey(tag);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(isFromCache, call, response, e);
                            if (pd != null)
                                pd.cancel();
                            dialog.cancel();
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    });
                }
            }
        });
    }

    /**
     * Lock version 5 with user type "110301" resets the lock over Bluetooth first. The result
     * comes back through the RESET_LOCK event, which then deletes on the server with tag 1. Any
     * other key is deleted on the server directly with the given tag.
     */
    private void deleteKey(final int tag) {
        if (DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey.getLockVersionId()) == 5
                && mDoorkey.getUserType().equals("110301")) {
            if (MyApplication.mTTLockAPI.isBLEEnabled(DoorKeySettingActivity.this)) {
                pd.show();
                opStatus = 2;
                MyApplication.bleSession.setOperation(Operation.RESET_LOCK);
                MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
            } else {
                // The operation is stored so onActivityResult can start the reset once Bluetooth
                // is enabled.
                operation = Operation.RESET_LOCK;
                MyApplication.mTTLockAPI.requestBleEnable(this);
            }
        } else {
            pd.show();
            serverDelete(tag);
        }
    }

    /**
     * errorCode 0 and -2002 both count as deleted. In both cases the local key for the current
     * user is removed and the main screen opens; any other code shows the server error.
     */
    private void serverDelete(int tag) {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.deleteEkey(mDoorkey.getUid(), mDoorkey.getLockId(), mDoorkey.getKeyId(), tag).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    String json = response.body().string();
                    org.json.JSONObject object = new org.json.JSONObject(json);
                    int errorCode = object.optInt("errorCode", 0);
                    if (pd != null)
                        pd.dismiss();
                    if (errorCode != 0 && errorCode != -2002) {
                        ErrorUtil.showErrorMsg(object);
                    } else {
                        CommonUtils.showLongMessage(R.string.words_deleted);
                        DBService dbService = DBService.getInstance(mContext);
                        dbService.deleteKeyByKeyIdAndUid(MyApplication.appCache.getUserId(), mDoorkey.getKeyId());
                        start_activity(MainActivity.class);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    // A 504 reply, or an exception whose text contains "timeout", shows the
                    // time-out message. Every other failure shows the general network message.
                    if ((response != null && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
                        CommonUtils.showLongMessage(R.string.common_time_out);
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }
            });
        } else {
            // With no network only the progress dialog is closed, and no message is shown.
            if (pd != null)
                pd.cancel();
        }
    }

    /**
     * The title and body depend on the user type. On confirm, type "110301" must pass the server
     * password check and then deletes with tag 1. Other types skip that check and send 1 when the
     * dialog's clear-admin-data option is chosen, 0 when it is not.
     */
    private void showDeleteKeyDialog() {
        if (mDoorkey == null) return;
        final CommonDeleteDialog deleteDialog = new CommonDeleteDialog(mContext);
        deleteDialog.show();
        if (mDoorkey.getUserType().equals("110301")) {
            deleteDialog.setTitle(R.string.is_delete_lock);
            deleteDialog.hideContent();

        } else if (mDoorkey.getUserType().equals("110304")) {
            deleteDialog.setTitle(R.string.words_is_delete_auth_admin_key);
            deleteDialog.setContext(R.string.words_delete_auth_admin_key_info);
        } else if (mDoorkey.getUserType().equals("110302")) {
            deleteDialog.setTitle(R.string.words_delete_ekey_info);
            deleteDialog.hideContent();
        }
        deleteDialog.setPositiveClickListener(new CommonDeleteDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(boolean clearAdmindata) {
                deleteDialog.close();
                if (mDoorkey.getUserType().equals("110301")) {
                    showCheckDialog(1);
                } else {
                    if (clearAdmindata) {
                        deleteKey(1);
                    } else {
                        deleteKey(0);
                    }
                }
            }
        });
    }

    /**
     * Reloads the key from the database and returns to the main screen when it no longer exists
     * for this user. Then it redraws the screen and checks once more that the key is still there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDoorkey != null) {
            mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), mDoorkey.getKeyId());
        }
        if (mDoorkey == null) {
            start_activity(MainActivity.class);
            return;
        }
        initView();
        if (DBService.getInstance(mContext).isExistCurrentKeyForKeyIdAndUid(mDoorkey.getKeyId(), MyApplication.appCache.getUserId())) {
            mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), mDoorkey.getKeyId());
        } else {
            start_activity(MainActivity.class);
        }
    }

    /**
     * Handles the reply to the monitor-flag request, using the static requestType to decide what
     * to do. A non-zero errorCode, an exception while parsing, or a transport error each set the
     * remind switch back. A success posts to the handler, which saves the key.
     */
    private class MethodCallBack<T> extends DialogCallback<T> {
        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T variable, Request request, Response response) {
            try {
                String json = response.body().string();
                JSONObject jsObject = new JSONObject(json);
                Log.e(TAG, jsObject.toString());
                // optInt gives 0 when the field is missing, so a reply without errorCode counts as
                // success.
                int errorCode = jsObject.optInt("errorCode");
                String description = jsObject.optString("description");
                if (errorCode != 0) {
                    ErrorUtil.showErrorMsg(jsObject);
                    if (pd != null) {
                        pd.dismiss();
                    }
                    if (requestType == REQTYPE_OPENDOOR_REMIND) {
                        restoreMonitorFlag();
                    }
                } else if (requestType == REQTYPE_OPENDOOR_MODE) {
                    handler.sendEmptyMessage(HANDLER_SET_UNLOCKMODEL);
                } else if (requestType == REQTYPE_OPENDOOR_REMIND) {
                    handler.sendEmptyMessage(HANDLER_UNLOCK_REMIND);
                } else {
                    switch (requestType) {
                        case REQTYPE_OPENDOOR_REMIND:
                            break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (pd != null) {
                    pd.dismiss();
                }
                if (requestType == REQTYPE_OPENDOOR_REMIND) {
                    restoreMonitorFlag();
                }
            }

        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            if (requestType == REQTYPE_OPENDOOR_REMIND) {
                restoreMonitorFlag();
            }
        }
    }

    /**
     * Inverts the checkbox and writes the matching flag first, so the listener sees no change and
     * sends nothing. For example, an uncheck that fails gives checked true and flag 1.
     */
    private void restoreMonitorFlag() {
        boolean checked = !unlockrmindCb.isChecked();
        mDoorkey.setMonitorFlag(checked ? 1 : 2);
        unlockrmindCb.setChecked(checked);
    }

    private void sendRequestForModifyUnLockMonitorFlag(VirtualKey vKey) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            // Set before the request so the callback can read it. Because it is static, another
            // instance that sends a request in between changes what this reply reads.
            requestType = REQTYPE_OPENDOOR_REMIND;
            new ScienerApi(mContext, OkHttpUtils.getInstance()).updateMonitorFlag(MyApplication.appCache.getUserId(), vKey.getLockId(),
                    vKey.getKeyId(), vKey.getMonitorFlag())
                    .execute(new MethodCallBack<RequestInfo>(this,
                            RequestInfo.class));
        } else {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
        }
    }

    /**
     * Only onActivityResult calls this, for SHOW_SCREEN_PASSCODE_STATUS. That operation restarts
     * the time-out handler instead of setting opStatus to 2.
     */
    private void doAction(Operation operation) {
        if (operation != null) {
            pd.show();
            if (operation == Operation.SHOW_SCREEN_PASSCODE_STATUS) {
                removeTimeOutHandler();
                setTimeOutHandler();
            } else {
                opStatus = 2;
            }
            MyApplication.getInstance().doActionAndConnect(operation, mDoorkey.getLockMac());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("resultCode:" + resultCode);
        // 1: bluetooth enable request
        if ((requestCode == 1) && operation != null) {
            // With Bluetooth now enabled, the stored operation runs again.
            // SHOW_SCREEN_PASSCODE_STATUS goes through doAction, and every other operation,
            // RESET_LOCK included, goes through bleOperate.
            if (resultCode == RESULT_OK) {
                switch (operation) {
                    case SHOW_SCREEN_PASSCODE_STATUS:
                        doAction(operation);
                        break;
                    default:
                        bleOperate(operation);
                        break;
                }
            } else {
                // A refused request only undoes a freeze: it clears the operation and flips the
                // checkbox back. Other operations keep their stored value.
                switch (operation) {
                    case FREEZE_LOCK:
                        operation = null;
                        binding.freezeLockCb.setChecked(!binding.freezeLockCb.isChecked());
                        break;
                }
            }
        }
    }
}
