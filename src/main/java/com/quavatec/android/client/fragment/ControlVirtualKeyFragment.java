/*
 * Shows and drives the control panel for one VirtualKey read from the fragment arguments. It
 * inflates a door-lock button layout, a car-lock up/down layout or a four-button remote-control
 * layout, chosen by the lock type read from the local database. Taps pass key-status, validity,
 * face-auth and sync checks, then send Bluetooth commands through MyApplication.mTTLockAPI. A
 * command goes out at once when the lock is connected; otherwise the operation and lock MAC are
 * stored in MyApplication.bleSession before connecting. Results arrive as EventBus MyEvent posts
 * and connect/disconnect broadcasts, which update the inherited opStatus, stop animations, show
 * the result dialog or retry.
 */
package com.quavatec.android.client.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.BaseActivity;
import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.component.CommonGuideComponent;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.customview.MyArcView;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.DoorkeyNewkeyItemBinding;
import com.quavatec.android.client.databinding.DoorkeycarItemBinding;
import com.quavatec.android.client.databinding.FragmentRemoteControlDeviceBinding;
import com.quavatec.android.client.databinding.PopwindowUnlockAdBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.FaceAuthSuccessEvent;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.eventmodel.RefreshPageEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.AdObj;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.CyclicUtil;
import com.quavatec.android.client.netapiUtil.FaceAuthUtil;
import com.quavatec.android.client.netapiUtil.SyncDataUtils;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.DisplayUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.ResGetUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.utils.cache.NetRequestCache;
import com.quavatec.android.client.view.DownUpPopupWindow;
import com.quavatec.android.client.widgets.dialog.DaylightSavingStateDialog;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.dialog.UnlockDialog;
import com.quavatec.android.client.widgets.dialog.UnlockPointNewDialog;
import com.ttlock.bl.sdk.callback.OnStartBleServiceListener;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.service.BluetoothLeService;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 钥匙操作界面
 */
public class ControlVirtualKeyFragment extends BaseFragment {

    public static final String TAG = ControlVirtualKeyFragment.class.getSimpleName();


    /**
     * Root of whichever layout onCreateView inflated. It stays null when keyType matches none of
     * its branches, and initView then skips every view lookup.
     */
    private View rootView;

    /**
     * Set only by restartBle; the bluttoothState receiver uses it to switch Bluetooth back on once
     * the adapter reports STATE_OFF.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * The most recently created guide overlay; each guide method overwrites it when it builds a
     * new one.
     */
    private Guide guide;

    /**
     * The key being controlled. onCreate and updateKey also copy it into the inherited mDoorkey,
     * so base-class code works on the same key.
     */
    public VirtualKey mDoorkey;

    /**
     * Binding for the door-lock layout (keyType 2 to 5 when not a remote-control device). It is
     * null for the other layouts, and many methods use that null check to tell which layout is
     * showing.
     */
    private DoorkeyNewkeyItemBinding binding;
    /**
     * Binding for the car-lock layout used by keyType 6 and 8; it holds the two arc views animated
     * while raising and lowering.
     */
    private DoorkeycarItemBinding doorkeycarItemBinding;

    /**
     * Host activity, checked in onAttach; it receives the renamed key on a RENAME_DOORKEYNAME
     * event.
     */
    private MyCallback mCallback;

    private DownUpPopupWindow unlockAdPopup;

    /**
     * Non-null only when isRemoteControlDevice() was true at inflation. recoveryView,
     * remoteControlDeviceEnableView and setClickView return early without it.
     */
    private FragmentRemoteControlDeviceBinding fragmentRemoteControlDeviceBinding;

    /**
     * These three views are looked up by id in initView from whichever layout was inflated.
     * initView writes the battery text without a null check, so every layout used must contain
     * lock_name, tv_auth and tv_battery.
     */
    private TextView lockNameView;
    private TextView authAdminView;
    private TextView batteryView;
    /**
     * Found only for keyType 6 and 8. setEnable uses their presence to choose the car branch and,
     * together with binding, to decide whether to wait 500 ms.
     */
    private ImageView car_up;
    private ImageView car_down;
    /**
     * Whenever this is non-null, closing the ad popup or the result dialog leaves the window
     * dimmed instead of restoring alpha 1.0.
     */
    private UnlockPointNewDialog unlockPointNewDialog;

    /**
     * Network buttons for the parking lock. They are looked up only for keyType 8 and made visible
     * by showParkingLockRemoteUI.
     */
    private FontTextView ftvParkingLockRemoteUP;
    private FontTextView ftvParkingLockRemoteDown;

    /**
     * Result dialog created by showUnlockAnim and closed by its own 3-second timer.
     */
    private UnlockDialog unlockDialog;

    /**
     * Progress dialog for the time-calibration operation. Its cancel button disconnects, and a
     * connect broadcast for this lock hides that button.
     */
    private DaylightSavingStateDialog daylightSavingStateDialog;

    /**
     * Created in onCreate on the main thread. Every delayed task in this fragment runs through it,
     * and onDestroy removes them all.
     */
    Handler handler;

    /**
     * Posted by lockByBle as a 10-second timeout. cancelAnimation removes it, so it fires only
     * when no lock result re-enabled the button in time.
     */
    private Runnable clickEnableRunable = new Runnable() {
        @Override
        public void run() {
            failureTask();
        }
    };

    /**
     * Counts unlock attempts that reached the end of clickUnlock; a successful OPENDOOR event
     * resets it to 0. On a disconnect failure, a positive even count offers the Bluetooth restart
     * dialog. So the 2nd and 4th failed taps show the dialog, while the 1st and 3rd only show a
     * message.
     */
    private int clickCnt = 0;

    private boolean loaded = false;

    /**
     * Lock type derived from the lock version record. It is recomputed in onCreateView, initView
     * and setEnable, and used throughout to pick the layout and the action path.
     */
    private int keyType;

    /**
     * Remote-control command code set by genKey: 1 up, 2 down, 4 pause, 8 locking, 0 for any other
     * view. Codes 1 and 2 repeat while held and read the operation log on release. Codes 4 and 8
     * read the log right after sending.
     */
    private int key;

    /**
     * Loaded in onCreateView. When null, initView wires no click listeners. operateRemoteControl
     * receives it serialized to JSON.
     */
    private LockVersion lockVersion;

    private String tmallUrl = "https://detail.tmall.com/item.htm?spm=a1z10.1-b.w5003-21800741559.1.2fcf3aa9Q8bZ7H&id=597158339530&rn=87620207e5ece8b0cb3bbb2379497cb3&abbucket=18&scene=taobao_shop";

    private String rentUrl = "https://m.taozugong.com/#/pages/custom_activity/kejixia/index?cid=1";

    private AdObj adObj;

    private PopwindowUnlockAdBinding unlockAdBinding;

    private boolean flag;

    private String imageSignature;

    private int picId;

    /** 解锁广告弹窗消失的runnable*/
    private Runnable dismissAdPopupRunable = new Runnable() {
        @Override
        public void run() {
            dismissAdPopup();
        }
    };

    /**
     * Counts disconnect failures during one Bluetooth operation. For a non-car lock the first
     * failure restarts the BLE service and repeats the action, and a later failure ends the
     * attempt. It is reset on the final failure and on every OPENDOOR event.
     */
    private int tryUnlockCnt = 0;

    /**
     * False from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on a remote-control button. While it
     * is false, failure and log results leave the pressed-button state alone and readOperateLog
     * skips up/down reads.
     */
    private boolean isActionUp = true;

    /**
     * True from doBleAction(SET_LOCK_TIME) until the next disconnect broadcast or SET_LOCK_TIME
     * event. While set, both handlers take their time-calibration branches.
     */
    private boolean isDaylightSaving;

    /**
     * Runs before onCreateView, so the key, the EventBus registration and the Handler the view
     * code relies on all exist by then. The arguments must hold a serializable VirtualKey under
     * "mDoorkey"; without an arguments bundle, getArguments() returns null and this throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        mDoorkey  = (VirtualKey) getArguments().getSerializable("mDoorkey");
        super.mDoorkey = mDoorkey;
        handler = new Handler();
    }

    /**
     * Fails fast when the host cannot receive key updates, because the rename handler calls
     * mCallback without a null check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(!(activity instanceof MyCallback)){
            throw new IllegalStateException("fragment所在的Activity必须实现Callbacks接口");
        }
        mCallback = (MyCallback)activity;
    }


    /**
     * Leaving the screen cancels the progress dialog, re-enables the remote-control labels and
     * stops the door-lock and car-lock arc animations.
     */
    @Override
    public void onPause() {
        super.onPause();
        pd.cancel();
        recoveryView();
        cancelAnimation();
        stopPadAnimation();

    }

    /**
     * Undoes what onCreate and onCreateView registered. The outer catch swallows any failure here,
     * including unregistering mReceiver when onCreateView never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(mReceiver);
                // bluttoothState is registered only while restartBle is cycling the adapter. When
                // no restart is in progress, unregistering it throws IllegalArgumentException,
                // which is ignored.
                try {
                    getActivity().unregisterReceiver(bluttoothState);
                } catch (IllegalArgumentException ignored) {
                }
            }
            // Drops pending dialog timers, the lock timeout and the remote-control repeat, so none
            // of them runs after the fragment is gone.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
           if(binding != null){
               cancelAnimation();
            }
            EventBus.getDefault().unregister(this);
        }catch (Exception e){

        }

    }

    /**
     * Handles lock connect and disconnect broadcasts only while the host activity is alive and a
     * DoorkeyControlPanelActivity is on top; in any other state it returns early.
     */
    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            Activity activity = getActivity();

            if (activity == null) {//fragment detach时候收到广播为null
                return;
            }
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }

            Activity topActivity = MyApplication.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            }

            if (!(topActivity instanceof DoorkeyControlPanelActivity)) {
                return;
            }

            final String action = intent.getAction();
            // A disconnect first closes the time-calibration dialog and the progress dialog. It
            // counts as a failed operation only when opStatus is 2 and the device address equals
            // this key's lock MAC.
            if (ACTION.ACTION_BLE_DISCONNECTED.equals(action)) {

                if (daylightSavingStateDialog != null && isDaylightSaving) {
                    daylightSavingStateDialog.cancel();
                }
                pd.cancel();

                // The intent extras are read without a null check, so the broadcast must carry
                // them.
                ExtendedBluetoothDevice extendedBluetoothDevice = intent.getExtras().getParcelable("ExtendedBluetoothDevice");
                LogUtil.d("mDoorkey:" + mDoorkey, DBG);
                if (extendedBluetoothDevice == null) {
                    return;
                }

                if (opStatus == 2 && mDoorkey != null && mDoorkey.getLockMac().equals(extendedBluetoothDevice.getAddress())) {
                    // Time calibration is not retried; the failure is only reported.
                    if (isDaylightSaving) {
                        CommonUtils.showLongMessage(R.string.words_operate_failed_lock_is_nearby);
                    } else {
                        tryUnlockCnt++;
                        // Clearing opStatus and operation makes later broadcasts and events treat
                        // this attempt as finished.
                        opStatus = -1;
                        operation = null;
                        LogUtil.w("tryUnlockCnt:" + tryUnlockCnt, DBG);
                        LogUtil.d("extendedBluetoothDevice.disconnectStatus:" + extendedBluetoothDevice.disconnectStatus, DBG);
                        // With disconnectStatus 1, no retry is made and the attempt ends at once.
                        if (extendedBluetoothDevice.disconnectStatus == 1) {
                            if (clickCnt > 0 && clickCnt % 2 == 0) {
                                showRestartBleDialog();
                            } else {
                                CommonUtils.showLongMessage(R.string.words_operate_failed_lock_is_nearby);
                            }
                            tryUnlockCnt = 0;
                            cancelAnimation();
                            stopPadAnimation();
                            // The pressed remote-control label is restored only after release, so
                            // a button still held keeps its highlight.
                            if (isRemoteControlDevice() && isActionUp) {
                                recoveryView();
                                pd.cancel();
                            }

                        } else {
                            // Allows one automatic retry: the first failure on a non-car lock
                            // (keyType not 6 or 8) restarts the service and repeats the action.
                            // Example: the first drop gives tryUnlockCnt 1 and a retry. If the
                            // retry also drops, the count becomes 2 and the failure message or
                            // restart dialog is shown.
                            if (tryUnlockCnt == 1 && (keyType != 8) && (keyType != 6)) {
                                startServiceAgain();
                            } else {
                                if (clickCnt > 0 && clickCnt % 2 == 0) {
                                    showRestartBleDialog();
                                } else {
                                    CommonUtils.showLongMessage(R.string.words_operator_fail);
                                }
                                tryUnlockCnt = 0;
                                cancelAnimation();
                                stopPadAnimation();
                                if (isRemoteControlDevice() && isActionUp) {
                                    recoveryView();
                                    pd.cancel();
                                }
                            }

                        }
                    }
                }

                // Cleared after every disconnect, whichever branch ran.
                isDaylightSaving = false;
            } else if (ACTION.ACTION_BLE_CONNECTED.equals(action)) {
                // On a connect to this key's lock, the calibration dialog's cancel button is
                // hidden. A remote-control device also switches to opStatus 3 and reads the
                // operation log after 1 second.
                ExtendedBluetoothDevice extendedBluetoothDevice = intent.getExtras().getParcelable("ExtendedBluetoothDevice");
                if (extendedBluetoothDevice == null) {
                    return;
                }

                if (mDoorkey != null && mDoorkey.getLockMac().equals(extendedBluetoothDevice.getAddress())) {
                    if (daylightSavingStateDialog != null) {
                        daylightSavingStateDialog.cancel.setVisibility(View.INVISIBLE);
                    }
                    if (isRemoteControlDevice()) {
                        opStatus = 3;
                        readOperateLog(1000);
                    }
                }
            }
        }
    };

    /**
     * Timeout action for lockByBle. If the lock button is still disabled, it re-enables it, hides
     * the arc and shows the failure message; if a result already re-enabled the button, it does
     * nothing.
     */
    private void failureTask() {
        if (!binding.lockBg.isEnabled()) {
            binding.lockBg.setEnabled(true);
            binding.arcView.setVisibility(View.GONE);
            binding.arcView.cancelAnimate();
            LogUtil.e("opStatus:" + opStatus, DBG);
            CommonUtils.showLongMessage(R.string.words_operate_failed_lock_is_nearby);
        }
    }

    /**
     * 再次启动服务
     */
    private void startServiceAgain() {
        // Stops the BLE service, waits 200 ms, starts it again and, once started, repeats the
        // action. Keys with getKeyType() 4 go through checkValid again; others go through
        // clickUnlock. The disconnect handler has already cleared operation, so clickUnlock takes
        // its unlock or remote-control path rather than lockByBle.
        MyApplication.mTTLockAPI.stopBleService(getActivity());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have detached during the 200 ms wait.
                if (getActivity() == null) {
                    return;
                }

                MyApplication.mTTLockAPI.startBleService(getActivity(), new OnStartBleServiceListener() {
                    @Override
                    public void onStart() {
                        if (mDoorkey.getKeyType() == 4) {
                            checkValid(mDoorkey);
                        } else {
                            clickUnlock();
                        }
                    }
                });

            }
        }, 200);

    }

    /**
     * Shows at most one first-run guide per call, in a fixed order: the switch view, the
     * remote-unlock button (keyType 5 with the feature and permission), the send-key entry (user
     * type other than "110302"), then the parking-lock buttons. Each guide's preference flag is
     * set to false as soon as that guide is scheduled. The first three guides call showGuide again
     * on dismiss, so guides chain until the remaining flags are false or conditions fail.
     */
    public void showGuide() {
        // The cast assumes the host is a DoorkeyControlPanelActivity.
        DoorkeyControlPanelActivity activity = (DoorkeyControlPanelActivity) getActivity();
        if (activity == null) {
            return;
        }

        View switchView = activity.getSwitchView();
        if ((boolean) SPUtils.get(getActivity(), "switch_guide", true) && switchView != null && switchView.getVisibility() == View.VISIBLE) {
            showSwitchGuideView(switchView);
            SPUtils.put(getActivity(), "switch_guide", false);
        } else if (keyType == 5 && (boolean) SPUtils.get(getActivity(), "show_remote_unlock", true)
                && DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeatureValue()) && (mDoorkey.getUserType().equals("110301") || mDoorkey.getIsRemoteUnlock() == 1)) { //门锁支持远程开锁并且钥匙有远程开锁权限
            showRemoteUnlockGuideView();
            SPUtils.put(getActivity(), "show_remote_unlock", false);
        } else if ((boolean) SPUtils.get(getActivity(), "send_ekey", true)
                && !mDoorkey.getUserType().equals("110302")) {
            showSendEKeyGuideView();
            SPUtils.put(getActivity(), "send_ekey", false);
        } else if (ftvParkingLockRemoteUP != null && ftvParkingLockRemoteUP.getVisibility() == View.VISIBLE
                && (boolean) SPUtils.get(getActivity(), "parking_lock_remote_guide", true)) {
            showParkingLockRemoteGuideView();
            SPUtils.put(getActivity(), "parking_lock_remote_guide", false);
        }
    }

    /**
     * 显示状态引导提示
     */
    private void showSwitchGuideView(final View switchView) {

        // Builds the switch-state guide 600 ms after the call, highlighting the given view with 8
        // px padding. Dismissing it continues the chain through showGuide.
        if (getActivity() == null) {
            return;
        }

        if (switchView != null) {
            switchView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GuideBuilder builder = new GuideBuilder();
                    builder.setTargetView(switchView)
                            .setAlpha(150)
                            .setHighTargetGraphStyle(1)
                            .setHighTargetPadding(8)
                            .setRadiusLarge(false)
                            .setOverlayTarget(false)
                            .setOutsideTouchable(false);
                    builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                        @Override
                        public void onShown() {

                        }

                        @Override
                        public void onDismiss() {
                            showGuide();
                        }
                    });
                    CommonGuideComponent component = new CommonGuideComponent(R.layout.guide_switch_state);
                    component.setAnchor(4);
                    component.setFitPosition(48);
                    builder.addComponent(component);
                    // The activity is checked again because it can go away during the 600 ms
                    // delay.
                    if (getActivity() != null) {
                        guide = builder.createGuide();
                        guide.setShouldCheckLocInWindow(true);
                        guide.show(getActivity());
                    }

                }
            }, 600);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSwitchGuideView(switchView);
                }
            }, 500);

        }
    }


    /**
     * Posting to the remote-unlock button lets it finish layout before the guide reads its
     * position. Dismissing the guide continues with showGuide.
     */
    private void showRemoteUnlockGuideView() {
        if (getActivity() == null) {
            return;
        }

        binding.remoteUnlock.post(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(binding.remoteUnlock)
                        .setAlpha(150)
                        .setHighTargetGraphStyle(1)
                        .setHighTargetPadding(10)
                        .setOverlayTarget(false)
                        .setOutsideTouchable(false);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        showGuide();
                    }
                });
                CommonGuideComponent component = new CommonGuideComponent(R.layout.guide_remote_unlock);
                component.setAnchor(2);
                component.setFitPosition(48);
                builder.addComponent(component);
                guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(true);
                guide.show(getActivity());
            }
        });


    }

    /**
     * Highlights both parking-lock buttons as one target. The corner radius is read inside post,
     * after the button has been measured: a button 96 px wide gives a 48 px corner. Dismissing
     * this guide chains no further.
     */
    private void showParkingLockRemoteGuideView() {
        if (getActivity() == null) {
            return;
        }

        ftvParkingLockRemoteUP.post(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(ftvParkingLockRemoteUP, ftvParkingLockRemoteDown)
                        .setAlpha(150)
                        .setHighTargetGraphStyle(0)
                        .setHighTargetPadding(10)
                        .setHighTargetCorner(ftvParkingLockRemoteUP.getMeasuredWidth() / 2)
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
                CommonGuideComponent component = new CommonGuideComponent(R.layout.guide_parking_lock_remote);
                component.setAnchor(2);
                component.setFitPosition(48);
                builder.addComponent(component);
                guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(true);
                // No guide is shown on a finishing or destroyed activity.
                if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    guide.show(getActivity());
                }
            }
        });

    }

    /**
     * 显示发送钥匙提示
     *
     */
    private void showSendEKeyGuideView() {

        // Points the guide at the view the host returns from getGuideView. While that view is
        // still null, the method calls itself again every 500 ms and fetches the view anew each
        // time.
        if (getActivity() == null) {
            return;
        }

        final View targetView = ((DoorkeyControlPanelActivity) getActivity()).getGuideView();
        if (targetView != null) {
            targetView.post(new Runnable() {
                @Override
                public void run() {
                    GuideBuilder builder = new GuideBuilder();
                    builder.setTargetView(targetView)
                            .setAlpha(150)
                            .setHighTargetGraphStyle(1)
                            .setHighTargetPaddingBottom(5)
                            .setRadiusLarge(false)
                            .setOverlayTarget(false)
                            .setOutsideTouchable(false);
                    builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                        @Override
                        public void onShown() {

                        }

                        @Override
                        public void onDismiss() {
                            showGuide();
                        }
                    });
                    CommonGuideComponent component = new CommonGuideComponent(R.layout.guide_send_ekey);
                    component.setAnchor(2);
                    component.setFitPosition(16);
                    builder.addComponent(component);
                    if (getActivity() != null) {
                        guide = builder.createGuide();
                        guide.setShouldCheckLocInWindow(true);
                        guide.show(getActivity());
                    }
                }
            });
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSendEKeyGuideView();
                }
            }, 500);
        }
    }

    /**
     * Swaps in a new key and refreshes only views that already exist: battery, name, name color
     * and the tv_auth label. A null key clears both key fields and leaves the views unchanged. The
     * name color changes only for frozen or passage-mode keys; otherwise the previous color stays
     * until setEnable sets it.
     */
    public void updateKey(VirtualKey doorkey) {
        this.mDoorkey = doorkey;
        super.mDoorkey = doorkey;
        if (mDoorkey == null) {
            return;
        }

        if (batteryView != null) {
            DisplayUtil.showBattery(mContext, batteryView, this.mDoorkey.getBattery());
            batteryView.setText(this.mDoorkey.getBattery() + "%");
        }


        if (lockNameView != null) {
            // isAdded guards getResources(), which throws for a detached fragment.
            if (isAdded()) {
                lockNameView.setText(getKeyName(mDoorkey));
                if(mDoorkey.getIsFrozen() == 1){
                    lockNameView.setTextColor(getResources().getColor(R.color.textColor9));
                }else if(mDoorkey.getPassageMode() == 1) {
                    lockNameView.setTextColor(mContext.getResources().getColor(R.color.passage_mode_color));
                }

            }
        }

        if (authAdminView != null) {
            // The label is visible only for user type "110304"; INVISIBLE keeps its space in the
            // layout.
            if (mDoorkey.getUserType().equals("110304")) {
                authAdminView.setVisibility(View.VISIBLE);
            } else {
                authAdminView.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Closes the ad popup while attached and restores full window alpha unless
     * unlockPointNewDialog is set. For a key whose end time equals 1, it also deletes the local
     * record and opens MainActivity; mDoorkey must be non-null here.
     */
    private void dismissAdPopup() {
        if (unlockAdPopup != null && unlockAdPopup.isShowing()) {
            if (isAdded()) {
                unlockAdPopup.dismiss();
                unlockAdPopup = null;
            }
        }

        if(unlockPointNewDialog == null) {
            setBackground(1.0f);
        }

        if (mDoorkey.getEndTime() == 1) {
            LitePal.delete(VirtualKey.class, mDoorkey.getId());
            start_activity(MainActivity.class);
        }
    }

    /**
     * Opens the URL with an ACTION_VIEW intent; any failure, such as no app able to handle it, is
     * ignored.
     */
    private void goToWeb(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);
            startActivity(intent);
        } catch (Exception ignored) {

        }
    }

    /**
     * Dims the window to 0.7 and shows the result dialog stamped with the current time. With
     * isRemote the text is the remote-unlock message. Otherwise flag 1 means opened (for car types
     * 6 and 8, lowering), and any other flag means locked (for car types, raising).
     */
    private void showUnlockAnim(boolean isRemote, int flag) {

        if (getActivity() == null) {
            return;
        }

        setBackground(0.7f);
        unlockDialog = new UnlockDialog(getActivity());
        unlockDialog.show();
        unlockDialog.setTime(DateUtil.getMMddHHmm(System.currentTimeMillis()));
        if (isRemote) {
            unlockDialog.setContent(R.string.remote_unlock_successed);
        } else {
            if (keyType != 6 && keyType != 8) {
                unlockDialog.setContent(String.format(Locale.ENGLISH, getResources().getString(flag == 1 ? R.string.words_opendoor_successs
                        : R.string.words_lock_locked), ""));
            } else {
                unlockDialog.setContent(String.format(Locale.ENGLISH, getResources().getString(flag == 1 ? R.string.words_car_lowering : R.string.words_car_raising), ""));
            }
        }

        // Three seconds later the dialog closes and alpha returns to 1.0 unless
        // unlockPointNewDialog is set. A key with end time 1 is then deleted locally and
        // MainActivity opened, as in dismissAdPopup.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (unlockDialog != null && unlockDialog.isShowing()) {
                    if (isAdded()) {
                        unlockDialog.cancel();
                        unlockDialog = null;
                    }
                }

                if(unlockPointNewDialog == null) {
                    setBackground(1.0f);
                }

                if (mDoorkey.getEndTime() == 1) {
                    LitePal.delete(VirtualKey.class, mDoorkey.getId());
                    start_activity(MainActivity.class);
                }
            }
        }, 3000);
    }

    /**
     * Sets the alpha of the whole host window: 0.7 dims it behind dialogs and 1.0 restores it.
     * Nothing happens when the fragment is detached.
     */
    public void setBackground(float bgcolor) {
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = bgcolor;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Resumes the action that started face auth. Type 2, set by doLockClickAction, continues with
     * clickUnlock; type 3, set by the remote-unlock paths, continues with plugUnlock.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FaceAuthSuccessEvent faceAuthSuccessEvent) {
        if (faceAuthSuccessEvent != null) {
            if (FaceAuthUtil.getType() == 2) {
                clickUnlock();
            } else if (FaceAuthUtil.getType() == 3) {
                plugUnlock();
            }
        }
    }

    /**
     * Main-thread handler for operation results posted through EventBus. Each branch updates
     * opStatus, animations and controls for one operator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent myEvent) {
        EventOperator operator = myEvent.getOperator();
        // Operation and retry count are cleared before the lock MAC check, so an OPENDOOR result
        // for another lock still resets them here.
        if (operator == EventOperator.OPERATOR_OPENDOOR) {
            operation = null;
            tryUnlockCnt = 0;
            stopPadAnimation();
            if (MyApplication.bleSession.getLockmac() == null || !MyApplication.bleSession.getLockmac().equals(mDoorkey.getLockMac())) {
                return;
            }
            if (binding != null) {
                cancelAnimation();
            }
            // On success, resets the click counter, sets opStatus 1, shows the result dialog and
            // switches the lock icon to unlocked for 3 seconds.
            if (myEvent.isSuccess()) {
                clickCnt = 0;
                opStatus = 1;
                showUnlockAnim(false, myEvent.getFlag());
                if (binding != null) {
                    binding.icLock.setText(getString(R.string.icon_lock_unlock));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The fragment may have detached during those 3 seconds.
                            if (!isAdded()) {
                                return;
                            }

                            binding.icLock.setText(getString(R.string.icon_lock_lock));
                            binding.lockBg.setEnabled(true);
                        }
                    }, 3000);
                }
            } else {
                opStatus = 0;
                cancelAnimation();
            }

        } else if (operator == EventOperator.RENAME_DOORKEYNAME) {
            // Takes the renamed key from the event and hands it to the host; no lock MAC check is
            // made.
            mDoorkey = (VirtualKey) myEvent.getObject();
            mCallback.sendMessage(mDoorkey);
            if (lockNameView != null) {
                lockNameView.setText(getKeyName(mDoorkey));
            }
        } else if (operator == EventOperator.LOCK) {
            // Follows the OPENDOOR pattern but resets neither the retry count nor the click count;
            // success shows the result dialog with the event's flag.
            operation = null;
            stopPadAnimation();
            if (!MyApplication.bleSession.getLockmac().equals(mDoorkey.getLockMac())) {
                return;
            }
            if (myEvent.isSuccess()) {
                showUnlockAnim(false, myEvent.getFlag());
                opStatus = 1;
            } else {
                opStatus = 0;
            }
            if(binding == null){
                return;
            }
            cancelAnimation();
            binding.lockBg.setEnabled(true);

        } else if (operator == EventOperator.NEED_UPDATE_KEY_DATA) {
            // Treated as a failure: opStatus becomes 0 and the door-lock animation stops.
            opStatus = 0;
            cancelAnimation();
        } else if (operator == EventOperator.REMOTE_CONTROL_DEVICE) {
            // Only failures are handled. The labels are restored once the button is released, or
            // at once for a CRC check error even while it is held.
            operation = null;
            if (!myEvent.isSuccess()) {
                if (isActionUp || myEvent.getError() == com.ttlock.bl.sdk.entity.Error.LOCK_CRC_CHECK_ERROR) {
                    recoveryView();
                    pd.cancel();
                }

                opStatus = 0;
                CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
            }
        } else if (operator == EventOperator.SET_LOCK_TIME) { //校准时间

            if (!MyApplication.bleSession.getLockmac().equals(mDoorkey.getLockMac())) {
                LogUtil.d("mac not same");
                return;
            }
            LogUtil.d("校准时间回调", DBG);

            // In the calibration flow, success uploads the current offset from TimeZone.getOffset,
            // which includes any daylight-saving shift (for example 28,800,000 ms for UTC+8), and
            // failure closes the loading dialog. Outside that flow, the remote-control labels and
            // progress dialog are restored.
            if (isDaylightSaving) {
                if (myEvent.isSuccess()) {
                    opStatus = 1;
                    NetRequestCache.updateTimezoneOffset((BaseActivity) getActivity(), mDoorkey, TimeZone.getDefault().getOffset(System.currentTimeMillis()), daylightSavingStateDialog);
                } else {
                    opStatus = 0;
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).dismissLoadingDialog();
                    }
                    CommonUtils.showLongMessage(R.string.words_operator_fail);
                }
            } else {
                recoveryView();
                pd.cancel();
            }
            isDaylightSaving = false;
        } else if (operator == EventOperator.GET_OPERATE_LOG) {
            if (!MyApplication.bleSession.getLockmac().equals(mDoorkey.getLockMac())) {
                return;
            }

            // After an up or down command, the log result restores the labels only once the button
            // has been released.
            if ((key == 1 || key == 2) && isActionUp) {
                recoveryView();
                pd.cancel();
            }
        }

    }

    /**
     * Stops the door-lock arc, re-enables the lock button and removes the lockByBle timeout so
     * failureTask cannot fire later. It does nothing for the other layouts.
     */
    private void cancelAnimation() {
        if (binding != null) {
            binding.arcView.setVisibility(View.GONE);
            binding.arcView.cancelAnimate();
            binding.lockBg.setEnabled(true);
            handler.removeCallbacks(clickEnableRunable);
        }

    }

    /**
     * Reads the lock version, derives keyType and inflates one layout, then wires it in initView
     * and registers mReceiver with the filter from getIntentFilter. Car types 6 and 8 are tested
     * first. The remote-control test needs keyType 5, so it must precede the plain keyType 5 case
     * or it would never match. Any other type leaves rootView null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        lockVersion = DBService.getInstance(mContext).getLockTypeByVersionId(mDoorkey);
        keyType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
        imageSignature = (String) SPUtils.get(mContext, "image_signature", "");
        if (keyType == 6 || keyType == 8) { //车锁
            rootView = inflater.inflate(R.layout.doorkeycar_item, null);
            doorkeycarItemBinding = DataBindingUtil.bind(rootView);
        } else {
            if (isRemoteControlDevice()) {
                rootView = inflater.inflate(R.layout.fragment_remote_control_device, null);
                fragmentRemoteControlDeviceBinding = DataBindingUtil.bind(rootView);
            } else if (keyType == 5) { //新键盘
                rootView = inflater.inflate(R.layout.doorkey_newkey_item, null);
                binding = DataBindingUtil.bind(rootView);
            }  else if(keyType == 2  || keyType == 3|| keyType == 4){
                rootView = inflater.inflate(R.layout.doorkey_newkey_item, null);
                binding = DataBindingUtil.bind(rootView);
            }
        }

        initView(mDoorkey, rootView);

        // Registered each time the view is created; onDestroy unregisters it.
        getActivity().registerReceiver(mReceiver, getIntentFilter());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Enables or greys out the controls of whichever layout exists, then sets the name color. When
     * none of binding, car_up and car_down exists yet (for example, a call made before
     * onCreateView), the work waits 500 ms; otherwise it is posted with no delay. A detached
     * fragment skips it.
     */
    public void setEnable(boolean isEnable) {

        long delay = binding == null && car_up == null && car_down == null ? 500 : 0;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!isAdded()) {
                    return;
                }

                if (binding != null) {
                    if (mDoorkey != null) {
                        // keyType is read again because updateKey may have replaced the key.
                        keyType = VirtualKey.getLockTypeFromLockVersion(DBService.getInstance(mContext).getLockTypeByVersionId(mDoorkey));

                        if (keyType == 5) {
                            int color = isEnable ? getResources().getColor(R.color.scienerblue) : getResources().getColor(R.color.unable_color);
                            binding.icLock.setTextColor(color);
                            binding.lockBg.setEnabled(isEnable);

                            // Remote unlock shows only when the lock supports it and either the
                            // user type is "110301" or the key allows remote unlock.
                            boolean isSupportRemoteUnlock = DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeatureValue())  && ("110301".equals(mDoorkey.getUserType()) || mDoorkey.getIsRemoteUnlock() == 1);

                            binding.remoteUnlock.setVisibility(isSupportRemoteUnlock ? View.VISIBLE : View.GONE);
                            binding.remoteUnlock.setEnabled(isEnable);

                        } else {
                            // Door-lock types 2 to 4 get no remote-unlock button here.
                            binding.remoteUnlock.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // The car branch also enables the parking-lock network buttons and may reveal
                    // them.
                    if (car_up != null && car_down != null) {
                        car_down.setEnabled(isEnable);
                        car_up.setEnabled(isEnable);
                        int color = isEnable ? getResources().getColor(R.color.scienerblue) : getResources().getColor(R.color.unable_color);
                        doorkeycarItemBinding.ftvUp.setTextColor(color);
                        doorkeycarItemBinding.ftvDown.setTextColor(color);

                        if (null != ftvParkingLockRemoteUP) {
                            ftvParkingLockRemoteUP.setEnabled(isEnable);
                            ftvParkingLockRemoteUP.setTextColor(isEnable ? ResGetUtils.getColor(R.color.scienerblue) : ResGetUtils.getColor(R.color.unable_color));
                        }
                        if (null != ftvParkingLockRemoteDown) {
                            ftvParkingLockRemoteDown.setEnabled(isEnable);
                            ftvParkingLockRemoteDown.setTextColor(isEnable ? ResGetUtils.getColor(R.color.scienerblue) : ResGetUtils.getColor(R.color.unable_color));
                        }

                        showParkingLockRemoteUI();
                    } else if (fragmentRemoteControlDeviceBinding != null) {
                        remoteControlDeviceEnableView(isEnable);
                    }
                }

                // Name color priority: frozen grey first, then the passage-mode color, then black
                // or grey depending on isEnable. lockNameView must already be set.
                if(mDoorkey.getIsFrozen() == 1){
                    lockNameView.setTextColor(getResources().getColor(R.color.textColor9));
                }else if(mDoorkey.getPassageMode() == 1) {
                    lockNameView.setTextColor(mContext.getResources().getColor(R.color.passage_mode_color));
                } else{
                    lockNameView.setTextColor(isEnable ? getResources().getColor(R.color.black) : getResources().getColor(R.color.textColor9));
                }

            }
        }, delay);
    }

    /**
     * 延迟恢复颜色显示
     */
    private void delayRecoveryViewColor(View view) {
        // Returns the pressed label's text to the normal blue 300 ms after release, undoing the
        // click color set by setClickView. Views other than the four remote-control containers are
        // ignored.
        if (view == null) {
            return;
        }
        final FontTextView v = getFontTextView(view);
        if (v == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (v != null) {
                    v.setTextColor(mContext.getResources().getColor(R.color.scienerblue));
                }
            }
        }, 300);
    }

    /**
     * Turns the host's pull-to-refresh on or off. ACTION_DOWN turns it off, and ACTION_UP or
     * ACTION_CANCEL turns it back on. Assumes the host is a DoorkeyControlPanelActivity.
     */
    private void setSwipeEnable(boolean enable) {
        SwipeRefreshLayout swipeLayout =((DoorkeyControlPanelActivity) getActivity()).getSwipeView();
        if (swipeLayout != null) {
            swipeLayout.setEnabled(enable);
        }

    }

    /**
     * Enables the four touch containers and colors their labels blue or grey. The labels' own
     * enabled state is handled separately by setClickView and recoveryView.
     */
    private void remoteControlDeviceEnableView(boolean isEnable) {
        if (fragmentRemoteControlDeviceBinding == null) {
            return;
        }
        fragmentRemoteControlDeviceBinding.llUp.setEnabled(isEnable);
        fragmentRemoteControlDeviceBinding.llDown.setEnabled(isEnable);
        fragmentRemoteControlDeviceBinding.llLocking.setEnabled(isEnable);
        fragmentRemoteControlDeviceBinding.llPause.setEnabled(isEnable);
        fragmentRemoteControlDeviceBinding.ftvUp.setTextColor(mContext.getResources().getColor(isEnable ? R.color.scienerblue : R.color.unable_color));
        fragmentRemoteControlDeviceBinding.ftvDown.setTextColor(mContext.getResources().getColor(isEnable ? R.color.scienerblue : R.color.unable_color));
        fragmentRemoteControlDeviceBinding.ftvLocking.setTextColor(mContext.getResources().getColor(isEnable ? R.color.scienerblue : R.color.unable_color));
        fragmentRemoteControlDeviceBinding.ftvPause.setTextColor(mContext.getResources().getColor(isEnable ? R.color.scienerblue : R.color.unable_color));
    }


    /**
     * Re-enables all four labels that setClickView partly disabled when a button was pressed.
     */
    private void recoveryView() {
        if (fragmentRemoteControlDeviceBinding == null) {
            return;
        }
        fragmentRemoteControlDeviceBinding.ftvUp.setEnabled(true);
        fragmentRemoteControlDeviceBinding.ftvDown.setEnabled(true);
        fragmentRemoteControlDeviceBinding.ftvLocking.setEnabled(true);
        fragmentRemoteControlDeviceBinding.ftvPause.setEnabled(true);
    }

    /**
     * Maps a remote-control container id to its label. Any other id gives null, which callers
     * treat as nothing to do.
     */
    private FontTextView getFontTextView(View view) {
        FontTextView v = null;
        int id = view.getId();
        switch (id) {
            case R.id.ll_up:
                v = fragmentRemoteControlDeviceBinding.ftvUp;
                break;
            case R.id.ll_down:
                v = fragmentRemoteControlDeviceBinding.ftvDown;
                break;
            case R.id.ll_locking:
                v = fragmentRemoteControlDeviceBinding.ftvLocking;
                break;
            case R.id.ll_pause:
                v = fragmentRemoteControlDeviceBinding.ftvPause;
                break;
        }
        return v;
    }

    /**
     * Marks the pressed button: its label takes the click color and stays enabled while the other
     * three labels are disabled. Example: pressing ll_down leaves only ftvDown enabled until
     * recoveryView runs.
     */
    private void setClickView(View view) {
        if (fragmentRemoteControlDeviceBinding == null) {
            return;
        }

        FontTextView view1 = getFontTextView(view);
        if (view1 == null) {
            return;
        }
        view1.setTextColor(mContext.getResources().getColor(R.color.remote_control_click_color));
        fragmentRemoteControlDeviceBinding.ftvUp.setEnabled(R.id.ftv_up == view1.getId() ? true : false);
        fragmentRemoteControlDeviceBinding.ftvDown.setEnabled(R.id.ftv_down == view1.getId() ? true : false);
        fragmentRemoteControlDeviceBinding.ftvLocking.setEnabled(R.id.ftv_locking == view1.getId() ? true : false);
        fragmentRemoteControlDeviceBinding.ftvPause.setEnabled(R.id.ftv_pause == view1.getId() ? true : false);
    }


    /**
     * Re-sends the current command every 500 ms for as long as it stays posted. Holding up for 2.5
     * seconds sends at 0 s (from ACTION_DOWN), then at 1.2, 1.7 and 2.2 s: four commands in all.
     */
    private Runnable remoteControlRunable = new Runnable() {
        @Override
        public void run() {
            remoteControlCommand();
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Press-and-release handling for the four remote-control buttons. Returning false leaves the
     * view's own touch handling in place.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(final View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    switch (view.getId()) {
                        case R.id.ll_up:
                        case R.id.ll_down:
                        case R.id.ll_locking:
                        case R.id.ll_pause:
                            isActionUp = false;
                            setSwipeEnable(false);
                            // genKey must run before the command is sent, because
                            // remoteControlCommand and the repeat check read key.
                            genKey(view.getId());
                            setClickView(view);
                            // keyType-4 keys validate online first; on success that path reaches
                            // remoteControlCommand through doLockClickAction and clickUnlock.
                            if(mDoorkey.getKeyType() == 4){
                                checkValid(mDoorkey);
                            }else {
                                remoteControlCommand();
                            }


                            // Only up and down repeat while held, starting 1.2 seconds after the
                            // press.
                            if (key == 1 || key == 2) {
                                handler.postDelayed(remoteControlRunable, 1200);
                            }

                            break;
                    }
                    LogUtil.d(key + ":down", DBG);
                    break;
                case MotionEvent.ACTION_UP:
                    delayRecoveryViewColor(view);
                    isActionUp = true;
                    setSwipeEnable(true);
                    handler.removeCallbacks(remoteControlRunable);

                    // After up or down, the operation log is read 500 ms later, but only if the
                    // lock is connected as a remote-control device (opStatus 3).
                    if (key == 1 || key == 2) {
                        readOperateLog(500);
                    }

                    LogUtil.d(key + ":up", DBG);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Cancel stops the repeat and frees the swipe gesture, but neither restores
                    // the label color nor reads the log.
                    isActionUp = true;
                    setSwipeEnable(true);
                    handler.removeCallbacks(remoteControlRunable);
                    LogUtil.d("ACTION_CANCEL", DBG);
                    break;
            }
            return false;
        }
    };

    /**
     * Code 0 for an unknown id makes remoteControlCommand skip its connect path.
     */
    private void genKey(int id) {
        switch (id) {
            case R.id.ll_up:
                key = 1;
                break;
            case R.id.ll_down:
                key = 2;
                break;
            case R.id.ll_locking:
                key = 8;
                break;
            case R.id.ll_pause:
                key = 4;
                break;
            default:
                key = 0;
        }
    }

    /**
     * Reads the lock's operation log after the delay, but only in opStatus 3. While an up or down
     * button is still held it returns without reading. After pause or locking it also sets the
     * post-set-time flag. The request uses the key's lock version, AES key and timezone offset.
     */
    private void readOperateLog(long delay) {
        LogUtil.d("delay:" + delay, DBG);
        if (opStatus == 3) {
            if ((key == 1 || key == 2) && !isActionUp) {
                return;
            }
            if (key == 4 || key == 8) {
                MyApplication.getInstance().setPostSetTimeEvent(true);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getInstance().setPostGetOperateLogEvent(true);
                    MyApplication.mTTLockAPI.getOperateLog(null, mDoorkey.getLockVersionJson(), mDoorkey.getAesKeyStr(),mDoorkey.getTimezoneRawOffSet());
                }
            }, delay);
        }
    }

    /**
     * Offers to restart Bluetooth; confirming closes the dialog and runs restartBle.
     */
    private void showRestartBleDialog() {
        if (getActivity() == null) {
            return;
        }
        final MultiButtonDialog dialog = new MultiButtonDialog(getActivity(), false);
        dialog.show();
        dialog.setContentText(R.string.words_start_ble_info);
        dialog.setRightBtnText(R.string.words_start_ble);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();
                restartBle();
            }
        });
    }

    /**
     * Restarts Bluetooth in steps. It registers bluttoothState and then disables the adapter; the
     * receiver switches the adapter back on at STATE_OFF and unregisters itself at STATE_ON. If
     * disable() is refused at once, the user is told and the receiver removed. Any exception is
     * only printed.
     */
    private void restartBle() {
        try {
            if (getActivity() == null) {
                return;
            }
            BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);

            if (bluetoothManager == null) {
                return;
            }
            bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter != null) {
                getActivity().registerReceiver(bluttoothState, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
                if (!bluetoothAdapter.disable()) {
                    CommonUtils.showLongMessage(R.string.words_start_ble_failed);
                    getActivity().unregisterReceiver(bluttoothState);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An intent without EXTRA_STATE is read as STATE_OFF, which triggers enable(). The progress
     * dialog shows while the adapter turns on and closes at STATE_ON.
     */
    BroadcastReceiver bluttoothState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                case BluetoothAdapter.STATE_OFF:
                    if (bluetoothAdapter != null) {
                        bluetoothAdapter.enable();
                    }
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    pd.show();
                    break;
                case BluetoothAdapter.STATE_ON:
                    if (getActivity() != null) {
                        getActivity().unregisterReceiver(bluttoothState);
                        pd.cancel();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 远程控制命令
     */
    private void remoteControlCommand() {

        // keyType-4 keys send 0 for both the start and the end of the validity period.
        long startDate = mDoorkey.getStartTime();
        long endDate = mDoorkey.getEndTime();

        if (mDoorkey.getKeyType() == 4) {
            startDate = 0;
            endDate = 0;
        }

        // When connected, sends the command directly with the progress dialog up, in admin form
        // when the user type is "110301". Pause (4) and locking (8) schedule a log read after 500
        // ms.
        boolean isConnect = MyApplication.mTTLockAPI.isConnected(mDoorkey.getLockMac());
        if (isConnect) {
            pd.show();
            boolean isAdmin = "110301".equals(mDoorkey.getUserType()) ? true : false;
            MyApplication.mTTLockAPI.operateRemoteControl(
                    null,
                    2,
                    key,
                    mDoorkey.getUid(),
                    GsonUtil.toJson(lockVersion),
                    isAdmin,
                    mDoorkey.getAdminPs(),
                    startDate,
                    endDate,
                    mDoorkey.getUnLockKey(),
                    mDoorkey.getLockFlagPos(),
                    mDoorkey.getAesKeyStr()
            );

            if (key == 4 || key == 8) {
                readOperateLog(500);
            }
        } else {
            // When not connected, a connection starts only for a known command and only when
            // BluetoothLeService.mConnectionState is 0. The command code and dates are stored in
            // bleSession; in any other case nothing is sent.
            if (key != 0 && BluetoothLeService.mConnectionState == 0) {
                pd.show();
                opStatus = 2;
                MyApplication.bleSession.setNo(key);
                MyApplication.bleSession.setStartDate(startDate);
                MyApplication.bleSession.setEndDate(endDate);
                MyApplication.getInstance().doActionAndConnect(Operation.REMOTE_CONTROL_KEY, mDoorkey.getLockMac());
            }
        }
    }

    /**
     * Fills the common views (battery, name, name color, tv_auth), then wires input for the
     * inflated layout. It stops before wiring when lockVersion is null, and a remote-control
     * device gets only the touch listener.
     */
    private void initView(VirtualKey doorkey, View view) {
        keyType = VirtualKey.getLockTypeFromLockVersion(DBService.getInstance(mContext).getLockTypeByVersionId(doorkey));
        if (view != null) {
            lockNameView = (TextView) view.findViewById(R.id.lock_name);
            authAdminView = (TextView) view.findViewById(R.id.tv_auth);
            batteryView = (TextView) view.findViewById(R.id.tv_battery);

            DisplayUtil.showBattery(mContext, batteryView, doorkey.getBattery());
            batteryView.setText(doorkey.getBattery() + "%");
            // Only shows the tv_auth label; it is not hidden here for other user types.
            if (mDoorkey.getUserType().equals("110304")) {
                authAdminView.setVisibility(View.VISIBLE);
            }

            lockNameView.setText(getKeyName(doorkey));

            if(mDoorkey.getIsFrozen() == 1){
                lockNameView.setTextColor(getResources().getColor(R.color.textColor9));
            }else if(doorkey.getPassageMode() == 1) {
                lockNameView.setTextColor(mContext.getResources().getColor(R.color.passage_mode_color));
            }
        }

        if (lockVersion == null) { //unsupport lock
            return;
        }

        if (isRemoteControlDevice()) {
            fragmentRemoteControlDeviceBinding.llUp.setOnTouchListener(onTouchListener);
            fragmentRemoteControlDeviceBinding.llDown.setOnTouchListener(onTouchListener);
            fragmentRemoteControlDeviceBinding.llLocking.setOnTouchListener(onTouchListener);
            fragmentRemoteControlDeviceBinding.llPause.setOnTouchListener(onTouchListener);
            return;
        }

        if (keyType == 6) {
            car_up = (ImageView) view.findViewById(R.id.carey_item_btn_up);
            car_down = (ImageView) view.findViewById(R.id.carey_item_btn_down);
            car_up.setOnClickListener(onClickListener);
            car_down.setOnClickListener(onClickListener);
        } else if (keyType == 8) {//平板锁
            // keyType 8 uses the same up/down buttons as type 6, plus the two network buttons.
            car_up = (ImageView) view.findViewById(R.id.carey_item_btn_up);
            car_down = (ImageView) view.findViewById(R.id.carey_item_btn_down);
            car_up.setOnClickListener(onClickListener);
            car_down.setOnClickListener(onClickListener);

            ftvParkingLockRemoteUP = view.findViewById(R.id.ftv_parking_lock_remote_up);
            ftvParkingLockRemoteDown = view.findViewById(R.id.ftv_parking_lock_remote_down);
            ftvParkingLockRemoteUP.setOnClickListener(onClickListener);
            ftvParkingLockRemoteDown.setOnClickListener(onClickListener);
            showParkingLockRemoteUI();
        } else if (keyType == 5 || keyType == 2 || keyType == 3 || keyType == 4) {
            // Font loaded from the app's assets, used to draw the lock icon as text.
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "sciener.ttf");
            binding.icLock.setTypeface(typeface);
            // Types 3 and 4 show a touch-to-unlock image instead of the arc and icon, on a
            // transparent fragment background.
            if(keyType == 4 || keyType == 3){
                binding.lockBg.setBackgroundResource(R.mipmap.ic_touch_to_unlock);
                binding.arcView.setVisibility(View.GONE);
                binding.icLock.setVisibility(View.GONE);
                binding.fragment.setBackgroundColor(0);
            }

            if (keyType == 5) {
                binding.remoteUnlock.setOnClickListener(onClickListener);
                if(DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeatureValue()) && (mDoorkey.getUserType().equals("110301") || mDoorkey.getIsRemoteUnlock() == 1)){//门锁支持远程开锁并且钥匙有远程开锁权限
                    binding.remoteUnlock.setVisibility(View.VISIBLE);
                }
            }
            binding.lockBg.setOnClickListener(onClickListener);
            // Long press locks only when the lock supports manual lock. Returning true stops the
            // long press from also firing the click.
            if(DigitUtil.isSupportManualLock(mDoorkey.getFeatureValue())) {
                binding.lockBg.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        plugLock();
                        return true;
                    }
                });
            }
        }

    }

    /**
     * Shows both network buttons when the key's feature value has feature 10 and either the user
     * type is "110301" or remote unlock is allowed. It never hides them.
     */
    private void showParkingLockRemoteUI() {
        if (null != ftvParkingLockRemoteUP && null != ftvParkingLockRemoteDown) {
            boolean isSupportParkingLockRemote = FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 10) && (mDoorkey.getUserType().equals("110301") || mDoorkey.getIsRemoteUnlock() == 1);
            if (isSupportParkingLockRemote) {
                ftvParkingLockRemoteUP.setVisibility(View.VISIBLE);
                ftvParkingLockRemoteDown.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Entry point for a Bluetooth lock. For keyType-4 keys it records LOCK and validates online;
     * on success, checkValid calls doLockClickAction, then clickUnlock, which sees operation LOCK
     * and calls lockByBle.
     */
    private void checkLockValidity(){
        if(mDoorkey.getKeyType() == 4){
            operation = Operation.LOCK;
            checkValid(mDoorkey);
        }else {
            lockByBle();
        }
    }

    /**
     * If Bluetooth is off, it records LOCK and asks to enable it; onActivityResult later replays
     * the operation through doBleAction. Otherwise it vibrates, disables the lock button, starts
     * the 10-second timeout and the arc, stores the operation and MAC in bleSession and connects.
     * The LOCK event then reports the result.
     */
    private void lockByBle() {
        if(!MyApplication.mTTLockAPI.isBLEEnabled(getActivity())){
            operation = Operation.LOCK;
            MyApplication.mTTLockAPI.requestBleEnable(getActivity());
            return;
        }
        CommonUtils.showLongMessage(R.string.words_trying_to_lock);
        ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150);
        binding.lockBg.setEnabled(false);

        handler.postDelayed(clickEnableRunable, 10000);
        binding.arcView.setVisibility(View.VISIBLE);
        binding.arcView.runAnimate();

        MyApplication.bleSession.setOperation(Operation.LOCK);
        MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
        MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());

    }

    /**
     * Network unlock, done only when online; offline it does nothing. A zero errorCode uploads the
     * face-auth record and shows the remote-unlock dialog, and any other code shows the server's
     * error. A 504 or an exception text containing "timeout" shows the timeout message; other
     * errors show a network message.
     */
    private void plugUnlock() {
        if (NetworkUtil.isNetConnected()) {
            startAnim();
            ScienerApi.remoteUnlock(mDoorkey.getLockId(), mDoorkey.getKeyId()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    cancelAnimation();
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optInt("errorCode") != 0) {
                        ErrorUtil.showErrorMsg(jsonObject);
                    } else {
                        FaceAuthUtil.doUploadFaceAuthRecord(mDoorkey.getKeyId());
                        showUnlockAnim(true, 1);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    cancelAnimation();
                    if ((response != null && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
                        CommonUtils.showLongMessage(R.string.common_time_out);
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }
            });
        }
    }

    /**
     * Tries a network lock first. It falls back to Bluetooth through checkLockValidity on a
     * non-zero errorCode, on any request error, or when offline. This online check uses the SDK's
     * NetworkUtil with the activity as context.
     */
    private void plugLock() {
        if(com.ttlock.bl.sdk.util.NetworkUtil.isNetConnected(getActivity())){
            startAnim();
            ScienerApi.remoteLock(mDoorkey.getLockId(), mDoorkey.getKeyId(),this).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    cancelAnimation();
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.optInt("errorCode") != 0){
                        checkLockValidity();
                    }else {
                        CommonUtils.showLongMessage(R.string.words_locked_remotely);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    checkLockValidity();
                }
            });
        }else {
            checkLockValidity();
        }
    }

    /**
     * Confirmation before remote unlock; confirming continues with remoteUnlockFaceAuth.
     */
    private void remoteUnlockDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(getActivity(), false);
        dialog.show();
        dialog.setContentText(R.string.are_you_sure_remote_unlock);
        dialog.setRightBtnText(R.string.words_remote_unlock);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();
                remoteUnlockFaceAuth();
            }
        });
    }

    /**
     * Checks the key's cyclic validity before face auth. On success it starts face auth as type 3,
     * so a later FaceAuthSuccessEvent runs plugUnlock. An invalid result does nothing further
     * here.
     */
    private void checkRemoteUnlockCyclicValidity(){
        showLoadingDialog();
        CyclicUtil.checkCyclicValid(mDoorkey, isValid -> {
            dismissLoadingDialog();
            if(isValid){
                FaceAuthUtil.setType(3);
                FaceAuthUtil.setKey(mDoorkey);
                FaceAuthUtil.startFaceAuthActivity(mContext, mDoorkey);
            }
        });
    }

    /**
     * When the key may need face auth, the server is asked. If auth is required, keyType-4 keys
     * first pass the cyclic check and other keys go straight to face auth as type 3; if not
     * required, plugUnlock runs. A null answer stops here, and keys that never need face auth go
     * straight to plugUnlock.
     */
    private void remoteUnlockFaceAuth(){
        if(FaceAuthUtil.isKeyNeedRequestFaceAuth(mDoorkey)){
            FaceAuthUtil.isKeyNeedFaceAuth(mDoorkey.getKeyId(), isNeedFaceAuth -> {
                if(isNeedFaceAuth != null){
                    if(isNeedFaceAuth.isRequired()){
                       if(mDoorkey.getKeyType() == 4){
                           checkRemoteUnlockCyclicValidity();
                       }else {
                           FaceAuthUtil.setType(3);
                           FaceAuthUtil.setKey(mDoorkey);
                           FaceAuthUtil.startFaceAuthActivity(mContext,mDoorkey);
                       }

                    }else {
                        plugUnlock();
                    }
                }
            });
        }else {
            plugUnlock();
        }
    }

    /**
     * Confirmation before a network lock through plugLock.
     */
    private void remoteLockDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(getActivity(), false);
        dialog.show();
        dialog.setContentText(R.string.words_is_lock_remotely);
        dialog.setRightBtnText(R.string.words_lock_remotely);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();
                plugLock();
            }
        });
    }

    /**
     * Handles a tap on the lock button, and only keyType 5 continues; other types show the
     * not-supported message. Status "110404" or "110405" shows the blocked message, and "110410"
     * returns silently. keyType-4 keys then validate online; the rest go to doLockClickAction.
     */
    private void checkKey() {
        if (mDoorkey == null) {
            return;
        }

        String keyStatus = mDoorkey.getKeyStatus();

        if (keyType != 5) {
            CommonUtils.showLongMessage(R.string.words_operation_not_supported);
            return;
        }
        if (keyStatus.equals("110404")) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_state_blocked));
            return;
        } else if (keyStatus.equals("110405")) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_state_blocked));
            return;
        } else if (keyStatus.equals("110410")) {
            return;
        }

        if (mDoorkey.getKeyType() == 4) {
            checkValid(mDoorkey);
        } else {
            doLockClickAction();
        }
    }

    /**
     * Last gate before clickUnlock. If face auth may be needed, the server is asked; when it is
     * required, the face-auth screen opens as type 2, so FaceAuthSuccessEvent later calls
     * clickUnlock. Otherwise, if the key needs a data sync, the sync runs first, and a failed sync
     * shows a message and stops.
     */
    private void doLockClickAction(){
        if(FaceAuthUtil.isKeyNeedRequestFaceAuth(mDoorkey)){
            //需要人脸识别
            showLoadingDialog();
            FaceAuthUtil.isKeyNeedFaceAuth(mDoorkey.getKeyId(), isNeedFaceAuth -> {
                dismissLoadingDialog();
                if(isNeedFaceAuth != null){
                    if(isNeedFaceAuth.isRequired()){
                        FaceAuthUtil.setType(2);
                        FaceAuthUtil.setKey(mDoorkey);
                        FaceAuthUtil.startFaceAuthActivity(mContext,mDoorkey);
                    }else {
                        clickUnlock();
                    }
                }
            });
        }else if (SyncDataUtils.isNeedSyncData(mDoorkey)) {
            showLoadingDialog();
            SyncDataUtils.syncData(isSyncOk -> {
                dismissLoadingDialog();
                if (isSyncOk) {
                    EventBus.getDefault().post(new RefreshPageEvent());
                    // The key is reloaded so clickUnlock works on the synced data.
                    mDoorkey = DBService.getInstance(mContext).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), mDoorkey.getKeyId());
                    clickUnlock();
                } else {
                    CommonUtils.showLongMessage(R.string.try_again_when_phone_online);
                }
            });
        }else {
            clickUnlock();
        }
    }

    /**
     * Starts the door-lock arc only; binding must exist.
     */
    private void startAnim(){
        binding.arcView.setVisibility(View.VISIBLE);
        binding.arcView.runAnimate();
    }

    /**
     * Runs a recorded Bluetooth operation, either after the enable-Bluetooth result or from
     * clickUnlock for car locks. A null operation does nothing, and with Bluetooth off it asks
     * again. It starts the animation that fits the operation; for SET_LOCK_TIME it also opens the
     * calibration dialog and stores the current time and timezone offset in bleSession.
     */
    public void doBleAction(Operation operation){
        if (operation != null) {
            if(!MyApplication.mTTLockAPI.isBLEEnabled(getActivity())){
                MyApplication.mTTLockAPI.requestBleEnable(getActivity());
                return;
            }
           try {
               switch (operation) {
                   case LOCK:
                   case CLICK_UNLOCK:
                       startAnim();
                       break;
                   case LOCKCAR_UP:
                       startClickAnimation(doorkeycarItemBinding.arcViewUp);
                       break;
                   case LOCKCAR_DOWN:
                       startClickAnimation(doorkeycarItemBinding.arcViewDown);
                       break;
                   case SET_LOCK_TIME:
                       if (getActivity() != null) {
                           showDaylightSavingStateDialog();
                       }
                       isDaylightSaving = true;
                       MyApplication.bleSession.setStartDate(System.currentTimeMillis());
                       MyApplication.bleSession.setTimezoneOffset(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
                       break;
               }
           }catch (Exception e){
               e.printStackTrace();
           }

            // An exception above is only printed; opStatus still becomes 2 and the connection
            // still starts, with the result arriving later as a MyEvent.
            opStatus = 2;
            MyApplication.bleSession.setOperation(operation);
            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
        }
    }

    /**
     * Must be implemented by the host activity, as onAttach enforces; it receives the key after a
     * rename.
     */
    public interface MyCallback {
        public void sendMessage(VirtualKey key);
    }

    //用户操作动画
    private void startClickAnimation(MyArcView arcView) {
        // Shows the arc if hidden and restarts its animation.
        if(arcView == null){
            return;
        }
        if(arcView.getVisibility() != View.VISIBLE){
            arcView.setVisibility(View.VISIBLE);
        }
        arcView.runAnimate();
    }
    /**
     * Stops the arc and hides it with INVISIBLE, which keeps its layout space, unlike the GONE
     * used for the door-lock arc.
     */
    private void stopClickAnimation(MyArcView arcView) {
        if(arcView == null){
            return;
        }
        arcView.cancelAnimate();
        arcView.setVisibility(View.INVISIBLE);
    }

    /**
     * Stops both car-lock arcs and does nothing for other layouts.
     */
    private void stopPadAnimation() {
        if(doorkeycarItemBinding != null){
            stopClickAnimation(doorkeycarItemBinding.arcViewUp);
            stopClickAnimation(doorkeycarItemBinding.arcViewDown);
        }
    }

    /**
     * Click handler shared by the lock button, the car up/down buttons, the parking-lock network
     * buttons and the remote-unlock button, dispatched by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        Intent intent = null;
        Bundle bundle = null;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lock_bg:
                    checkKey();
                    break;
                case R.id.carey_item_btn_up:
                    // Status "110404" or "110405" shows the blocked message; "110410" returns
                    // silently.
                    if (mDoorkey.getKeyStatus().equals("110404")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_blocked));
                        return;
                    } else if (mDoorkey.getKeyStatus().equals("110405")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_blocked));
                        return;
                    } else if (mDoorkey.getKeyStatus().equals("110410")) {
                        return;
                    }

                    // keyType-4 keys record LOCKCAR_UP and validate online. Success reaches
                    // clickUnlock, which passes the recorded operation to doBleAction.
                    if (mDoorkey.getKeyType() == 4) {
                        operation = Operation.LOCKCAR_UP;
                        checkValid(mDoorkey);
                        return;
                    }

                    // With Bluetooth off, the operation is kept so onActivityResult can replay it.
                    if(!MyApplication.mTTLockAPI.isBLEEnabled(getActivity())){
                        operation = Operation.LOCKCAR_UP;
                        MyApplication.mTTLockAPI.requestBleEnable(getActivity());
                        return;
                    }

                    // Only status "110401" or "110411" sends anything. Raising uses the lock
                    // command: the admin form for user type "110301", otherwise the user form with
                    // the key's validity period. When not connected, the operation and MAC go into
                    // bleSession and a connection starts.
                    if (mDoorkey.getKeyStatus().equals("110401") || mDoorkey.getKeyStatus().equals("110411")) {
                        opStatus = 2;
                        boolean isConnect = MyApplication.mTTLockAPI.isConnected(mDoorkey.getLockMac());
                        if (isConnect) {
                            startClickAnimation(doorkeycarItemBinding.arcViewUp);
                            if ("110301".equals(mDoorkey.getUserType()))
                                MyApplication.mTTLockAPI.lockByAdministrator(null, mDoorkey.getUid(),
                                        mDoorkey.getLockVersionJson(), new String(mDoorkey.getAdminPs()), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), mDoorkey.getAesKeyStr());
                            else
                                MyApplication.mTTLockAPI.lockByUser(null, mDoorkey.getUid(),
                                        mDoorkey.getLockVersionJson(), mDoorkey.getStartTime(), mDoorkey.getEndTime(), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), mDoorkey.getAesKeyStr(),mDoorkey.getTimezoneRawOffSet());

                        } else {
                            startClickAnimation(doorkeycarItemBinding.arcViewUp);
                            MyApplication.bleSession.setOperation(Operation.LOCKCAR_UP);
                            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
                        }
                    }
                    break;
                case R.id.carey_item_btn_down:
                    // Lowering checks two further statuses before following the same flow.
                    if (mDoorkey.getKeyStatus().equals("110404")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_blocked));
                        return;
                    } else if (mDoorkey.getKeyStatus().equals("110405")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_blocked));
                        return;
                    } else if (mDoorkey.getKeyStatus().equals("110410")) {
                        return;
                    } else if (mDoorkey.getKeyStatus().equals("11420")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_wait_shengxiao));
                        return;
                    } else if (mDoorkey.getKeyStatus().equals("11421")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_expried));
                        return;
                    }

                    if (mDoorkey.getKeyType() == 4) {
                        operation = Operation.LOCKCAR_DOWN;
                        checkValid(mDoorkey);
                        return;
                    }

                    if(!MyApplication.mTTLockAPI.isBLEEnabled(getActivity())){
                        operation = Operation.LOCKCAR_DOWN;
                        MyApplication.mTTLockAPI.requestBleEnable(getActivity());
                        return;
                    }

                    // Lowering uses the unlock command: the admin form with the current time for
                    // "110301", otherwise the user form.
                    if (mDoorkey.getKeyStatus().equals("110401") || mDoorkey.getKeyStatus().equals("110411")) {
                        opStatus = 2;
                        boolean isConnect = MyApplication.mTTLockAPI.isConnected(mDoorkey.getLockMac());
                        if (isConnect) {
                            startClickAnimation(doorkeycarItemBinding.arcViewDown);
                            if ("110301".equals(mDoorkey.getUserType()))
                                MyApplication.mTTLockAPI.unlockByAdministrator(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(),
                                        new String(mDoorkey.getAdminPs()), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), System.currentTimeMillis(), mDoorkey.getAesKeyStr(),mDoorkey.getTimezoneRawOffSet());
                            else
                                MyApplication.mTTLockAPI.unlockByUser(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(),
                                        mDoorkey.getStartTime(), mDoorkey.getEndTime(), mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), mDoorkey.getAesKeyStr(),mDoorkey.getTimezoneRawOffSet());
                        } else {
                            startClickAnimation(doorkeycarItemBinding.arcViewDown);
                            MyApplication.bleSession.setOperation(Operation.LOCKCAR_DOWN);
                            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
                        }
                    }
                    break;
                case R.id.ftv_parking_lock_remote_up:
                    showParkingLockRemoteUpDialog();
                    break;
                case R.id.ftv_parking_lock_remote_down:
                    showParkingLockRemoteDownDialog();
                    break;
                case R.id.remote_unlock:
                    remoteUnlockDialog();
                    break;
            }
        }
    };

    /**
     * Common end point of the unlock checks, in order. It returns when detached or without a key;
     * with Bluetooth off it records CLICK_UNLOCK and requests enabling. A pending LOCK goes to
     * lockByBle, a remote-control device sends its command, and car locks run the recorded
     * operation through doBleAction. Door locks count the click and, for status "110401" or
     * "110411", disable the button and unlock directly or via connect.
     */
    private void clickUnlock() {

        if (!isAdded() || mDoorkey == null) {
            return;
        }

        if(!MyApplication.mTTLockAPI.isBLEEnabled(getActivity())){
            operation = Operation.CLICK_UNLOCK;
            MyApplication.mTTLockAPI.requestBleEnable(getActivity());
            return;
        }

        if(operation == Operation.LOCK){
            lockByBle();
            // operation is cleared after lockByBle, so the next tap unlocks instead of locking
            // again.
            operation = null;
            return;
        }

        if (isRemoteControlDevice()) {
            remoteControlCommand();
            return;
        }

        //非门锁的开门操作
        if (keyType == 8 || keyType == 6) {
            doBleAction(operation);
            return;
        }

        if (keyType == 5) {
            binding.arcView.setVisibility(View.VISIBLE);
            binding.arcView.runAnimate();
        }

        clickCnt++;

        if (mDoorkey.getKeyStatus().equals("110401") || mDoorkey.getKeyStatus().equals("110411")) {
            binding.lockBg.setEnabled(false);
            boolean isConnect = MyApplication.mTTLockAPI.isConnected(mDoorkey.getLockMac());

            if (isConnect) {
                LogUtil.e("----------------------------直接发指令------------------------------------------:", true);
                opStatus = 2;
                if ("110301".equals(mDoorkey.getUserType()))
                    MyApplication.mTTLockAPI.unlockByAdministrator(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(), mDoorkey.getAdminPs(),
                            mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), System.currentTimeMillis(), mDoorkey.getAesKeyStr(),mDoorkey.getTimezoneRawOffSet());
                else {
                    long startDate = mDoorkey.getStartTime();
                    // An end time of 1 becomes a one-hour window from the start: a start of 0
                    // gives an end of 3,600,000 ms. keyType-4 keys then override both values to 0.
                    long endDate = mDoorkey.getEndTime() == 1 ? startDate + 3600 * 1000 : mDoorkey.getEndTime();
                    if (mDoorkey.getKeyType() == 4) {
                        startDate = 0;
                        endDate = 0;
                    }
                    MyApplication.mTTLockAPI.unlockByUser(null, mDoorkey.getUid(), mDoorkey.getLockVersionJson(),
                            startDate, endDate, mDoorkey.getUnLockKey(), mDoorkey.getLockFlagPos(), mDoorkey.getAesKeyStr(),mDoorkey.getTimezoneRawOffSet());
                }
            } else {
                // When not connected, CLICK_UNLOCK and the MAC are stored in bleSession, and the
                // unlock runs once the connection is made.
                LogUtil.e("----------------------------连接------------------------------------------:", true);
                opStatus = 2;
                MyApplication.bleSession.setOperation(Operation.CLICK_UNLOCK);
                MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Starts the door-lock arc for keyType 5; the result dialog comes from the two-argument
     * overload.
     */
    private void showUnlockAnim() {
        if (keyType == 5) {
            binding.arcView.setVisibility(View.VISIBLE);
            binding.arcView.runAnimate();
        }

    }

    /**
     * 校验有效时间
     */
    private void checkValid(VirtualKey key) {
        // Asks the server whether the key is valid now, only when online; offline it does nothing.
        // Error code 0 continues with doLockClickAction, where the recorded operation decides what
        // clickUnlock finally does. Any other code shows the server's alert text.
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.checkValid(key.getKeyId()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json = response.body().string();
                    com.quavatec.android.client.model.Error error = GsonUtil.toObject(json, com.quavatec.android.client.model.Error.class);
                    if (error.errorCode == 0) {
                        doLockClickAction();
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
    }

    /**
     * 是否远程智能开关设备
     */
    private boolean isRemoteControlDevice() {
        // Example: keyType 5 with scene 10 is a remote-control device, while keyType 5 with any
        // other scene uses the door-lock layout. A null lockVersion gives false.
        return lockVersion != null && keyType == 5 && lockVersion.getScene() == 10;
    }

    /**
     * The recorded operation is replayed only when request code 1 returns RESULT_OK. It is cleared
     * in every case, so a refused request drops it.
     */
    @Override
    public void onActivityResult(int requestcode, int state, Intent data) {
        super.onActivityResult(requestcode, state, data);

        //请求开启蓝牙的返回
        if (state == Activity.RESULT_OK && requestcode == 1 && operation != null) {
            doBleAction(operation);
        }
        operation = null;
    }

    /**
     * Cancel sets opStatus to -1, so mReceiver does not treat the resulting disconnect as a failed
     * operation; it then disconnects and closes the dialog.
     */
    private void showDaylightSavingStateDialog() {
        if(getActivity() != null){
            daylightSavingStateDialog = new DaylightSavingStateDialog(getActivity());
            daylightSavingStateDialog.show();
            daylightSavingStateDialog.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    opStatus = -1;
                    MyApplication.mTTLockAPI.disconnect();
                    daylightSavingStateDialog.cancel();
                }
            });
        }
    }

    /**
     * Confirmation for raising the parking lock over the network.
     */
    private void showParkingLockRemoteUpDialog() {
        if (null == getActivity() || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        DialogUtils.showMultiButtonDialog(getActivity(), R.string.is_the_parking_lock_raised_remotely, new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                DialogUtils.dismissDialog();
                plugLockParkingLock();
            }
        });

    }

    /**
     * Confirmation for lowering the parking lock over the network.
     */
    private void showParkingLockRemoteDownDialog() {
        if (null == getActivity() || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        DialogUtils.showMultiButtonDialog(getActivity(), R.string.is_the_parking_lock_lowered_remotely, new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                DialogUtils.dismissDialog();
                plugUnlockParkingLock();
            }
        });

    }

    /**
     * Lowers over the network when online, with the arc on the down button. Success shows the
     * result dialog with flag 1 (the lowering text for car types), and a non-zero errorCode shows
     * the server error. Timeouts get their own message.
     */
    private void plugUnlockParkingLock() {
        if (NetworkUtil.isNetConnected()) {
            startClickAnimation(doorkeycarItemBinding.arcViewDown);
            ScienerApi.remoteUnlock(mDoorkey.getLockId(), mDoorkey.getKeyId()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    stopPadAnimation();
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optInt("errorCode") != 0) {
                        ErrorUtil.showErrorMsg(jsonObject);
                    } else {
                        showUnlockAnim(false, 1);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    stopPadAnimation();
                    if ((response != null && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
                        CommonUtils.showLongMessage(R.string.common_time_out);
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }
            });
        }
    }

    /**
     * Raises over the network when online, and success shows flag 0, the raising text. Unlike
     * plugLock, there is no Bluetooth fallback.
     */
    private void plugLockParkingLock() {
        if (com.ttlock.bl.sdk.util.NetworkUtil.isNetConnected(getActivity())) {
            startClickAnimation(doorkeycarItemBinding.arcViewUp);
            ScienerApi.remoteLock(mDoorkey.getLockId(), mDoorkey.getKeyId(), this).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                    stopPadAnimation();
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optInt("errorCode") != 0) {
                        ErrorUtil.showErrorMsg(jsonObject);
                    } else {
                        showUnlockAnim(false, 0);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    stopPadAnimation();
                    if ((response != null && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
                        CommonUtils.showLongMessage(R.string.common_time_out);
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }
            });
        }
    }
}
