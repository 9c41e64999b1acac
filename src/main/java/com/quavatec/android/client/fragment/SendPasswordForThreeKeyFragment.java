/*
 * Lets a user create one keypad passcode for a lock in the mode given by type, using the case
 * labels in initView: -1 custom, 0 cyclic, 1 single, 2 permanent, 3 timed, 4 erase. Custom codes
 * are checked locally and registered through ScienerApi.addCustomizedPassword. They can also be
 * added over Bluetooth via MyApplication.bleSession, whose result comes back as a MyEvent and is
 * then reported to the server; the other modes have the server generate the code. The form fills
 * startTimeL and endTimeL, and getKeyPassWord turns them into startTime and endTime. Success swaps
 * in a result view and copies share text to the clipboard.
 */
package com.quavatec.android.client.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.TimePickerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.SendPasswordActivity;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.FragmentSendpasswordforthreeBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.view.WheelPopWindow;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.dialog.SingleButtonAlertDialog;
import com.quavatec.android.client.widgets.wheel.WheelView;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SendPasswordForThreeKeyFragment extends BaseFragment {
    public static final String TAG = "SendPasswordForThreeKeyFragment";

    /**
     * Fixed window written to the Bluetooth session for a permanent custom passcode; addByBle
     * passes these same two values as literals.
     */
    public static final long permanentStartDate = 949334400000L;
    public static final long permanentEndDate = 4099737600000L;
    private static final int ONE_HOUR_MILLIS = 3600 * 1000;
    /**
     * Page mode from -1 to 4, as labelled in the initView switch; it drives which rows show, how
     * the window is computed and which share text is built.
     */
    private int type;
    private VirtualKey mDoorkey;

    public Context mContext;

    private TextView mStartTimeText, mEndTimeText;
    private RelativeLayout starttimeRelative, endTimeRelative, circleModeRelative;
    /**
     * requestId is set to REQ_GETPASSWORD before a generate request, and MethodCallBack only acts
     * on a successful reply while it still holds that value.
     */
    private static int REQ_GETPASSWORD = 2;
    private static int REQ_SENDPASSWOD = 1;
    /**
     * Type code sent to the server: 1 single, 2 permanent, 3 timed or custom, 4 erase, and 5 to 14
     * for cyclic schedules from getPasswordType; sendTextRemindInfo reads it again for the cyclic
     * label.
     */
    private int passwordType = 0;
    private int requestId;
    public int passwordId;
    private String startTimeStr, endTimeStr;
    /**
     * Window chosen in the form, in epoch milliseconds; initView and the pickers write it, while
     * the custom-passcode path and the share text read it directly.
     */
    private long startTimeL, endTimeL;
    private String password;
    /**
     * Window actually sent by getPasswordForServer, derived from startTimeL and endTimeL in
     * getKeyPassWord; in cyclic mode reCalDate shifts it by whole days, and single and permanent
     * modes send an end of 0.
     */
    private long startTime = 0;
    private long endTime = 0;
    private boolean isBleOperate;
    // 默认为0，非独用
    private int isExclusive;
    /**
     * Progress of a Bluetooth add: -1 before any attempt, 2 while addByBle waits, 3 once
     * connected, 1 after lock success and 0 after lock failure. The receiver reports a failure on
     * disconnect only while it is 2, so a disconnect after a connection was reached shows no
     * failure.
     */
    private int addStatus = -1;
    /**
     * 3 while a passcode add is pending that may still be retried over NB-IoT, 0 otherwise;
     * ifSupportNbShowNbDialog does nothing at 0, and clearOpType resets it at the start of each
     * server add and on each lock result event.
     */
    private int curOpType;
    /**
     * Switched to 2 by the permanent checkbox; it selects the fixed window in addByBle and the
     * permanent wording in sendTextRemindInfo, and is passed unchanged to addCustomizedPassword.
     */
    private int keyboardPwdType = 3; // 设置周期字段
    private TextView circleModelValue;
    ClipboardManager cm;
    /**
     * Mirrors setUserVisibleHint so the Bluetooth receiver ignores broadcasts while another page
     * is showing.
     */
    private boolean isVisiable;
    private FragmentSendpasswordforthreeBinding binding;
    /**
     * Calendar year at view creation; every picker's year range starts from it.
     */
    private int year;
    /**
     * Shortest accepted custom passcode, read from SPUtils with a default of 6; a value of 4 also
     * selects the 4-9 hint and info texts instead of the 6-9 ones.
     */
    private int minPasscodeLength;

    public SendPasswordForThreeKeyFragment() {
    }

    // 记录当前页是否可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisiable = true;
        } else {
            isVisiable = false;
        }
    }
    /**
     * Actions for mReceiver; onCreateView registers the receiver with this filter.
     */
    @Override
    protected IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION.ACTION_BLE_DEVICE);
        filter.addAction(ACTION.ACTION_BLE_DISCONNECTED);
        filter.addAction(ACTION.ACTION_BLE_CONNECTED);
        return filter;
    }
    /**
     * Tracks the Bluetooth link for an add started on this page. Any disconnect while visible
     * closes the progress dialog; only a disconnect from this key's lock while addStatus is 2 and
     * thisPageBleOp is set counts as a failed add, leading to the NB-IoT offer and a message.
     * thisPageBleOp is cleared on every disconnect, so one failed add is reported once.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e(getActivity().toString(), DBG);
            LogUtil.e(this.toString(), DBG);
            if (!isVisiable) {
                return;
            }
            String action = intent.getAction();

            // 设备连接、断开
            if (ACTION.ACTION_BLE_CONNECTED.equals(action)) {
                addStatus = 3;
            } else if (ACTION.ACTION_BLE_DISCONNECTED.equals(action)) {
                pd.cancel();
                Bundle extras = intent.getExtras();
                ExtendedBluetoothDevice device = extras.getParcelable("ExtendedBluetoothDevice");
                if (addStatus == 2 && mDoorkey.getLockMac().equals(device.getAddress()) && thisPageBleOp) {
                    LogUtil.d("提示信息", DBG);
                    doBleFailure();
                    CommonUtils.showLongMessageBottom(R.string.words_operate_failed_lock_is_nearby);
                }
                thisPageBleOp = false;
            }
        }

    };
    /**
     * Set by addByBle, so a disconnect belonging to an operation started elsewhere is not reported
     * as this page's failure.
     */
    private boolean thisPageBleOp;

    /**
     * Handles the lock's answer to a Bluetooth passcode add on the main thread. Only the
     * custom-passcode page reacts, since other pages receive the same event. Success reports the
     * new code to the server with addType 1; failure maps the two known lock errors to their
     * messages and anything else to a generic failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        EventOperator operator = event.getOperator();
        if (type != -1)
            return;
        switch (operator) {
            case ADD_CUSTOMIZED_PASSWORD:
                // The operation has ended either way, so curOpType is reset before either branch
                // runs.
                clearOpType();
                if (event.isSuccess()) {
                    addStatus = 1;
                    addCustomizedPassword(1);
                } else {
                    pd.cancel();
                    addStatus = 0;
                    if (event.getError() == com.ttlock.bl.sdk.entity.Error.LOCK_NO_FREE_MEMORY) {
                        showNoFreeSpaceDialog();
                    } else if (event.getError() == com.ttlock.bl.sdk.entity.Error.LOCK_PASSWORD_EXIST) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.passcode_is_exist));
                    } else {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Called for a failed Bluetooth add; the only follow-up is the optional NB-IoT retry.
     */
    @Override
    public void doBleFailure() {
        ifSupportNbShowNbDialog();
    }

    /**
     * Offers to redo the add over NB-IoT when the key's feature value has bit 16 and an add is
     * pending (curOpType not 0). Confirming while curOpType is 3 sends addCustomizedPassword(3);
     * cancelling just resets curOpType.
     */
    private void ifSupportNbShowNbDialog() {
        if (mDoorkey != null) {
            // 16: NB-IoT 特征位
            if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 16)) {
                if (curOpType != 0) {
                    DialogUtils.showMultiButtonDialog(getActivity(), R.string.is_use_nb_iot, new MultiButtonDialog.PositiveClickListener() {
                        @Override
                        public void onPositiveClick(String fullTime) {
                            DialogUtils.dismissDialog();
                            if (curOpType == 3) {
                                addCustomizedPassword(3);
                            }
                        }
                    }, () -> clearOpType());
                }
            }
        }
    }

    private void showNoFreeSpaceDialog() {
        CommonUtils.showLongMessage(R.string.run_out_of_memory);
    }

    /**
     * mContext is the host activity; it serves toasts and resources, and addByBle casts it to
     * Activity for the Bluetooth enable request. Registration here pairs with the unregister in
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        LogUtil.d("", DBG);
        super.onResume();

    }

    @Override
    public void onPause() {
        LogUtil.d("", DBG);
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtil.d("", DBG);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("", DBG);
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Android re-creates fragments through the empty constructor, which leaves type and mDoorkey
     * unset; the lint annotation silences the warning for this argument constructor.
     */
    @SuppressLint("ValidFragment")
    public SendPasswordForThreeKeyFragment(int type, VirtualKey doorkey) {
        this.type = type;
        this.mDoorkey = doorkey;

    }

    /**
     * minPasscodeLength must be read before initView, which uses it for hints and info texts. The
     * receiver registered here is unregistered in onDestroyView, and the result panel starts
     * hidden so the form shows first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sendpasswordforthree, container, false);
        minPasscodeLength = (int) SPUtils.get("min_passcode_length", 6);
        initView(binding.getRoot());
        getActivity().registerReceiver(mReceiver, getIntentFilter());
        cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);

        binding.llSuccess.setVisibility(View.GONE);
        binding.llContent.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    /**
     * Sets the default window, with the start at DateUtil.getStartTime of now and the end chosen
     * per mode, then hides rows the mode doesn't use. Custom and timed modes start with end equal
     * to start, so generating without picking an end fails the end-after-start check in
     * getKeyPassWord.
     */
    private void initView(View view) {
        circleModelValue = view.findViewById(R.id.circle_model_value);
        starttimeRelative = view.findViewById(R.id.starttime_rl);
        endTimeRelative = view.findViewById(R.id.endtime_rl);
        circleModeRelative = view.findViewById(R.id.circle_mode_rl);

        mStartTimeText = view.findViewById(R.id.starttime_value_textview);
        mEndTimeText = view.findViewById(R.id.endttime_value_text);

        Date date = new Date();
        startTimeL = DateUtil.getStartTime(date);
        String time = DateUtil.getFormatTimeString(DateUtil.getStartTime(date), "yyyy.MM.dd HH:mm");
        mStartTimeText.setText(time);
        startTimeStr = time;

        binding.llGetPasscode.rlPasscode.setVisibility(View.GONE);
        binding.llGetPasscode.etPasscode.setHint(minPasscodeLength == 4 ? R.string.digits_4_9 : R.string.digits_6_9);

        switch (type) {
            case -1: // 自定义密码
                binding.llGetPasscode.rlPasscode.setVisibility(View.VISIBLE);
                endTimeL = startTimeL;
                binding.rlPermanent.setVisibility(View.VISIBLE);
                binding.circleModeRl.setVisibility(View.GONE);
                binding.info.setText(minPasscodeLength == 4 ? R.string.words_customized_info : R.string.words_customized_info_6_9);
                binding.genPasscode.setText(R.string.words_set_passcode);
                break;
            case 0: // 循环密码
                endTimeL = DateUtil.getEndTime(date);
                binding.info.setText(R.string.words_24_h_info);
                break;
            case 1: // 单次密码
                binding.circleModeRl.setVisibility(View.GONE);
                binding.starttimeRl.setVisibility(View.GONE);
                binding.endtimeRl.setVisibility(View.GONE);
                binding.info.setText(R.string.words_6_h_once_info);
                break;
            case 2: // 永久密码
                binding.circleModeRl.setVisibility(View.GONE);
                binding.starttimeRl.setVisibility(View.GONE);
                binding.endtimeRl.setVisibility(View.GONE);
                binding.info.setText(R.string.words_24_h_permanenet_info);
                break;
            case 3: // 限时密码
                endTimeL = startTimeL;
                binding.circleModeRl.setVisibility(View.GONE);
                binding.info.setText(R.string.words_24_h_info);
                break;
            case 4: // 擦除密码
                binding.circleModeRl.setVisibility(View.GONE);
                binding.starttimeRl.setVisibility(View.GONE);
                binding.endtimeRl.setVisibility(View.GONE);
                binding.info.setText(R.string.words_erase_info);
                break;
            default:
                break;
        }
        // Formats whichever end the switch left in endTimeL; in cyclic mode the block below
        // replaces both labels with hours only.
        time = DateUtil.getFormatTimeString(endTimeL, "yyyy.MM.dd HH:mm");
        mEndTimeText.setText(time);
        endTimeStr = time;
        // Cyclic labels show whole hours: the start is the current hour and the end the next, e.g.
        // 14 gives 14:00 and 15:00. At hour 23 the end label wraps to 00:00 and endTimeL becomes
        // one hour past the day start.
        if (type == 0) {
            int hours = date.getHours();
            mStartTimeText.setText(String.format(Locale.ENGLISH, "%02d", hours) + ":00");
            if (hours == 23) { //23点-24点处理为00:00-3600s
                endTimeL = DateUtil.getStartTime(date) + ONE_HOUR_MILLIS;
                LogUtil.d("endTimeL:" + endTimeL, DBG);
                hours = 0;
            } else {
                hours += 1;
            }
            mEndTimeText.setText(String.format(Locale.ENGLISH, "%02d", hours) + ":00");
            // Preselects today's weekday label; getWeekOfDate also loads weekDays, which
            // getPasswordType later needs.
            circleModelValue.setText(getWeekOfDate(date));
        }

        // 是否永久密码
        binding.cbPermanent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // While the box is checked (type 2), the end-after-start check in getKeyPassWord is
            // skipped and addByBle sends the fixed permanent window instead of the picked times.
            if (isChecked) {
                keyboardPwdType = 2;
                binding.llPeriod.setVisibility(View.GONE);
            } else {
                keyboardPwdType = 3;
                binding.llPeriod.setVisibility(View.VISIBLE);
            }
        });

        binding.genPasscode.setOnClickListener(onClickListener);
        binding.finish.setOnClickListener(onClickListener);
        binding.share.setOnClickListener(onClickListener);
        circleModelValue.setOnClickListener(onClickListener);
        starttimeRelative.setOnClickListener(onClickListener);
        endTimeRelative.setOnClickListener(onClickListener);
    }

    //超过1年的弹窗
    private void over1YDialog() {
        // Shows a one-button alert with fixed example start and end times and colors the substring
        // in inner; the current selection is not used.
        SingleButtonAlertDialog dialog2 = new SingleButtonAlertDialog(getActivity());
        dialog2.show();
        String content = getResources().getString(R.string.words_pwd_over_one_year);
        String content2 = getResources().getString(R.string.words_starttime) + ":  2018.10.10 14:00";
        String content3 = getResources().getString(R.string.words_endtime) + ":  2020.08.10 14:00";
        String content4 = content + "\n" + content2 + "\n" + content3;
        String inner = "10 14:00";
        dialog2.setContentColor(content4, inner, 0xFF00BFFF);
    }

    /**
     * 判断时间是否相差1年
     *
     * @return 是否大于1年
     */
    private boolean isOver1Y(Date startDate, Date endDate) {
        // Moves startDate forward one year in place, so the caller's Date changes. Returns true
        // only if end lies later than that and differs from it in day of month or hour; an end
        // that is later but on the same day and hour returns false.
        startDate.setYear(startDate.getYear() + 1);
        LogUtil.d("startDate:" + DateUtil.getyyMMddHHmm(startDate.getTime()));
        if (startDate.getTime() < endDate.getTime()) {
            if (endDate.getDate() != startDate.getDate()
                    || endDate.getHours() != startDate.getHours()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 时间加3年
     */
    private void isOver3Y(Date startDate, Date endDate) {
        // Shifts startDate in place by three years. If end lies past that, only the end month is
        // replaced with the shifted start's month, and endTimeL, endTimeStr and the end label are
        // updated; otherwise nothing changes.
        startDate.setYear(startDate.getYear() + 3);
        if (startDate.getTime() < endDate.getTime()) {
            endDate.setMonth(startDate.getMonth());
            endTimeL = endDate.getTime();
            endTimeStr = getTime(endDate);
            mEndTimeText.setText(endTimeStr);
        }
    }

    /**
     * Runs after an end is picked in timed mode. The same startDate object passes through isOver1Y
     * and then isOver3Y, so the second check sees the date already moved by the first. If the
     * one-year test fires, end takes the shifted start's day and hour and the dialog shows; the
     * returned millis become endTimeL.
     */
    private long judge1Y() {

        Date startDate = new Date(startTimeL);
        Date endDate = new Date(endTimeL);

        LogUtil.d("startDate:" + DateUtil.getyyMMddHHmm(startTimeL));
        LogUtil.d("endDate:" + DateUtil.getyyMMddHHmm(endTimeL));

        if (isOver1Y(startDate, endDate)) {
            endDate.setDate(startDate.getDate());
            endDate.setHours(startDate.getHours());
            over1YDialog();
        }
        isOver3Y(startDate, endDate);
        return endDate.getTime();
    }

    /**
     * Handles the generate button. It maps the lock version to a lockType code (4 to 3, 5 to 4,
     * anything else 0) and fills passwordType, startTime and endTime by mode. Then it runs the
     * range checks and either validates a custom code or asks the server. Nothing happens without
     * a key.
     */
    private void getKeyPassWord() {

        if (mDoorkey != null) {
            com.quavatec.android.client.model.LockVersion lockModelId = DBService.getInstance(mContext).getLockTypeByVersionId(mDoorkey);
            int lockTypeFromLockVersion = VirtualKey.getLockTypeFromLockVersion(lockModelId);
            int lockType = 0;
            if (lockTypeFromLockVersion == 4) {
                lockType = 3;
            } else if (lockTypeFromLockVersion == 5) {
                lockType = 4;
            } else {
                lockType = 0;
            }

            switch (type) {
                case -1: // 自定义密码
                    passwordType = 3;
                    startTime = startTimeL;
                    endTime = endTimeL;
                    break;
                case 0: // 循环密码
                    // The weekday label becomes type 5 to 14, and reCalDate moves the window to a
                    // matching day, writing startTime and endTime itself.
                    passwordType = getPasswordType(circleModelValue.getText().toString());
                    reCalDate(passwordType, startTimeL, endTimeL);
                    LogUtil.d("startTimeL:" + DateUtil.getFormatTimeString(startTime, "yyyy.MM.dd HH:mm"), true);
                    LogUtil.d("endTimeL:" + DateUtil.getFormatTimeString(endTime, "yyyy.MM.dd HH:mm"), true);
                    break;
                case 1: // 单次密码
                    passwordType = 1;
                    endTime = 0;
                    startTime = startTimeL;
                    break;
                case 2: // 永久密码
                    passwordType = 2;
                    startTime = startTimeL;
                    endTime = 0; // 永久密码就该为0
                    break;
                case 3: // 限时密码
                    // Windows failing the one-year test are refused outright. isOver3Y may still
                    // rewrite endTimeL, which is why endTime is copied only after it runs.
                    if (isOver1Y(new Date(startTimeL), new Date(endTimeL))) {
                        over1YDialog();
                        return;
                    }
                    isOver3Y(new Date(startTimeL), new Date(endTimeL));
                    passwordType = 3;
                    startTime = startTimeL;
                    endTime = endTimeL;
                    break;

                case 4: // 擦除密码
                    passwordType = 4;
                    startTime = startTimeL;
                    break;
            }

            // For keys with user type 110304 that carry their own window, the passcode must fit
            // inside it. Permanent codes are refused, and timed or custom windows must start no
            // earlier than the key start rounded down to the hour and end no later than the key
            // end. E.g. a key starting at 10:20 accepts a start of 10:00.
            if (mDoorkey != null && mDoorkey.getUserType().equals("110304") && mDoorkey.getStartTime() != 0 && mDoorkey.getEndTime() != 0) {
                if (type == 2 || (type == -1 && binding.cbPermanent.isChecked())) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                    return;
                }
                if (type == 3 || type == -1) {
                    if (startTime < (mDoorkey.getStartTime() / (60 * 60 * 1000)) * 60 * 60 * 1000 || endTime > mDoorkey.getEndTime()) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                        return;
                    }
                }

            }

            // End must be strictly after start for cyclic, timed and non-permanent custom modes;
            // an equal end is rejected.
            if (endTime <= startTime && (type == 0 || type == 3 || (type == -1 && keyboardPwdType != 2))) {
                CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
                return;
            }
            if (type == -1) {// 自定义密码
                // Custom codes use the typed code and skip the server generate call.
                setCustomPasscode();
                return;
            }
            // The keyboardPwdType parameter of getPasswordForServer receives passwordType here,
            // not the field of the same name.
            getPasswordForServer(mDoorkey.getLockId(), lockType, passwordType, isExclusive, startTime, endTime, type);
        }
    }

    /**
     * Reads the trimmed code and accepts lengths from minPasscodeLength to 9; with a minimum of 6,
     * 12345 is refused and 123456 passes. Keys of user type 110302 go straight to Bluetooth, and
     * every other key tries the server first with addType 2.
     */
    private void setCustomPasscode() {
        password = binding.llGetPasscode.etPasscode.getText().toString().trim();
        if (CommonUtils.isEmpty(password)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
            return;
        }

        if (password.length() < minPasscodeLength || password.length() > 9) {
            CommonUtils.showShortMessage(mContext, getString(R.string.check_adminpassword_length));
            return;
        }

        if (!"110302".equals(mDoorkey.getUserType())) {
            addCustomizedPassword(2);
        } else {
            addByBle();
        }

    }

    /**
     * Goes straight to Bluetooth when it is on; otherwise it asks the user first.
     */
    private void askIfCreatePasscodeByble() {
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext))
            addByBle();
        else
            addPasscodeByBleDialog();
    }

    /**
     * Starts a Bluetooth add. It marks the operation pending (curOpType 3, addStatus 2,
     * thisPageBleOp), shows progress, loads the session with the code, lock MAC and window, then
     * connects. The result arrives through onEventMainThread and the receiver.
     */
    private void addByBle() {
        curOpType = 3;
        if (MyApplication.mTTLockAPI.isBLEEnabled(mContext)) {
            addStatus = 2;
            thisPageBleOp = true;
            pd.show();

            MyApplication.bleSession.setPassword(password);
            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
            if (keyboardPwdType == 2) {
                MyApplication.bleSession.setStartDate(949334400000L);
                MyApplication.bleSession.setEndDate(4099737600000L);
            } else {
                MyApplication.bleSession.setStartDate(startTimeL);
                MyApplication.bleSession.setEndDate(endTimeL);
            }
            MyApplication.bleSession.setOperation(Operation.ADD_PASSWORD);
            // connect to device
            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());

        } else { // ble not enabled
            // With Bluetooth off, operation is recorded so onActivityResult can restart this add
            // once the user enables it.
            pd.cancel();
            isBleOperate = true;
            LogUtil.d("isBleOperate:" + this + " - " + isBleOperate, DBG);
            operation = Operation.ADD_PASSWORD;
            MyApplication.mTTLockAPI.requestBleEnable((Activity) mContext);
        }
    }

    /**
     * true shows the result panel in place of the form; false returns to the form.
     */
    private void updatePasscodeUI(boolean isisShowPasscodeUI) {
        binding.llContent.setVisibility(isisShowPasscodeUI ? View.GONE : View.VISIBLE);
        binding.llSuccess.setVisibility(isisShowPasscodeUI ? View.VISIBLE : View.GONE);
    }

    /**
     * Registers the typed code with the server, sending the trimmed name, keyboardPwdType,
     * startTimeL, endTimeL and addType. addType 1 follows a lock-confirmed Bluetooth add, 2 comes
     * from setCustomPasscode and 3 from the NB-IoT prompt. Success is detected by a keyboardPwdId
     * in the reply, not by an errorCode.
     */
    private void addCustomizedPassword(int addType) {
        // curOpType is reset for each request; addByBle sets it again if the reply falls back to
        // Bluetooth.
        clearOpType();
        if (!NetworkUtil.isNetConnected()) {
            pd.cancel();
            CommonUtils.showLongMessage(R.string.words_checknetwork);
            return;
        }
        pd.show();
        ScienerApi.addCustomizedPassword(binding.llGetPasscode.name.getText().toString().trim(), mDoorkey.getLockId(), keyboardPwdType, password, startTimeL, endTimeL, addType)
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                        String result = response.body().string();
                        JSONObject resultObject = new JSONObject(result);
                        if (resultObject.has("keyboardPwdId")) {
                            pd.cancel();
                            updatePasscodeUI(true);
                            passwordId = resultObject.getInt("keyboardPwdId");
                            // tvPasscode must hold the code before the clipboard copy, because
                            // getPasscodeText returns null while it is empty.
                            binding.tvPasscode.setText(password);

                            if(addType == 3) {
                                CommonUtils.showLongMessage(R.string.nb_operate_success);
                            }else {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                            }
                            cm.setText(getPasscodeText());
                            binding.llGetPasscode.name.setText("");
                            binding.llGetPasscode.etPasscode.setText("");
                        } else {
                            int errorCode = resultObject.optInt("errorCode");
                            // These two codes send the add over Bluetooth; addByBle then shows or
                            // closes the progress dialog itself.
                            if (errorCode == -2012 || errorCode == -3002) { // ble
                                addByBle();
                            } else {
                                pd.cancel();
                                switch (addType) {
                                    case 1:// 网关
                                    case 3:// NB
                                        ErrorUtil.showErrorMsg(resultObject);
                                        break;
                                    case 2://wifi
                                        // Only a server-first add (addType 2) turns error -1 into
                                        // the Bluetooth offer; other codes show the server's
                                        // error.
                                        if (errorCode == -1) {
                                            askIfCreatePasscodeByble();
                                        } else {
                                            ErrorUtil.showErrorMsg(resultObject);
                                        }
                                        break;
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        pd.cancel();
                        // A 504 reply or an exception whose text contains timeout gets the timeout
                        // message; anything else gets a generic network error.
                        if ((response != null && response.code() == 504) || (e != null && e.toString().contains("timeout"))) {
                            CommonUtils.showLongMessage(R.string.common_time_out);
                        } else {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    }
                });
    }

    /**
     * Asks whether to create the code over Bluetooth. Accepting calls addByBle, which itself asks
     * to enable Bluetooth if needed; declining marks an add pending and moves on to the NB-IoT
     * offer.
     */
    private void addPasscodeByBleDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(getActivity(), false);
        dialog.show();
        dialog.setContentText(R.string.words_gen_passcode_by_ble);
        dialog.setRightBtnText(R.string.words_set);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String fullTime) {
                dialog.dismiss();
                addByBle();
            }
        });

        dialog.setLeftClickListener(() -> {
            curOpType = 3;
            ifSupportNbShowNbDialog();
        });
    }

    /**
     * Shared click handler for the form. Each picker click builds a new TimePickerView in the one
     * field, so only the last opened picker is referenced.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        TimePickerView timePickerView;

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.circle_model_value: {
                    showChooseCyclicWindow();
                    break;
                }
                case R.id.starttime_rl: {
                    try {
                        // Hides the keyboard for the name field before a picker opens; a failure
                        // is only printed.
                        softInput(binding.llGetPasscode.name, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cyclic mode picks only an hour, within this year and the next.
                    if (type == 0) {
                        timePickerView = new TimePickerView(mContext, TimePickerView.Type.HOURS);
                        Date date = new Date();
                        Log.e(TAG,"current time ===>"+SendPasswordForThreeKeyFragment.getTime(date));
                        timePickerView.setRange(year, year + 1);
                        timePickerView.setTime(date);
                        timePickerView.setCyclic(true);
                        timePickerView.setCancelable(true);
                        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date) throws ParseException {
                                // circle
                                startTimeStr = getCycleTime(date);
                                // The chosen HH:mm is joined to today's date and parsed back with
                                // the matching pattern, e.g. 09:00 becomes 09:00 today in
                                // startTimeL.
                                long currentTimeMillis = System.currentTimeMillis();

                                Format yMd = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
                                String sD = yMd.format(new Date(currentTimeMillis));
                                sD = sD + " " + startTimeStr;
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH);
                                Date da = formatter.parse(sD);
                                long daL = da.getTime();
                                startTimeL = daL;
                                mStartTimeText.setText(startTimeStr);
                            }
                        });
                        timePickerView.show();
                    } else {
                        // Other modes pick a date and hour up to three years ahead, with the
                        // minute wheel hidden.
                        timePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
                        timePickerView.setRange(year, year + 3);
                        timePickerView.setTime(new Date());
                        timePickerView.setCyclic(false);
                        timePickerView.setCancelable(true);
                        timePickerView.minuteWheel.setVisibility(View.GONE);
                        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                            @Override
                            public void onTimeSelect(Date date) {
                                startTimeL = date.getTime();
                                if (type == 3) { // 限时的时候不能早于当前整点前23小时

                                    // 当前毫秒数
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // 整点毫秒数
                                    long hourBegin = (currentTimeMillis / (60 * 60 * 1000)) * 60 * 60 * 1000;
                                    // 往前推23小时的毫秒数
                                    long limit = hourBegin - 3600 * 23 * 1000;
                                    // Timed-start clamp example: at 14:35 the whole hour is 14:00,
                                    // so the earliest start is 15:00 on the previous day; an
                                    // earlier pick is raised to it and the shown date follows.
                                    if (startTimeL < limit) {
                                        startTimeL = limit;
                                        date.setTime(limit);
                                    }
                                }

                                startTimeStr = getTime(date);
                                mStartTimeText.setText(startTimeStr);
                            }
                        });
                        timePickerView.show();
                    }
                    break;
                }

                case R.id.endtime_rl: {
                    try {
                        softInput(binding.llGetPasscode.name, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cyclic end keeps only the HH:mm label, while endTimeL comes from
                    // DateUtil.getD(date, 1).
                    if (type == 0) {
                        timePickerView = new TimePickerView(mContext, TimePickerView.Type.HOURS);
                        timePickerView.setRange(year, year + 3);
                        timePickerView.setTime(new Date());
                        timePickerView.setCyclic(true);
                        timePickerView.setCancelable(true);
                        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                            @Override
                            public void onTimeSelect(Date date) throws ParseException {
                                // circle
                                endTimeStr = getCycleTime(date);
                                mEndTimeText.setText(endTimeStr);
                                endTimeL = DateUtil.getD(date, 1);
                            }
                        });
                        timePickerView.show();
                    } else {
                        timePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
                        timePickerView.setRange(year, year + 3);
                        timePickerView.setTime(new Date());
                        timePickerView.setCyclic(false);
                        timePickerView.setCancelable(true);
                        timePickerView.minuteWheel.setVisibility(View.GONE);
                        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                            @Override
                            public void onTimeSelect(Date date) {
                                // Timed end goes through judge1Y, which works from the current
                                // startTimeL and may rewrite the end before it is shown.
                                endTimeL = date.getTime();
                                if (type == 3) { // 限时
                                    endTimeL = judge1Y();
                                    date.setTime(endTimeL);
                                }

                                endTimeStr = getTime(date);
                                mEndTimeText.setText(endTimeStr);

                            }
                        });
                        timePickerView.show();
                    }
                    break;
                }

                case R.id.gen_passcode: // get password
                    getKeyPassWord();
                    break;
                case R.id.finish: // 完成
                    updatePasscodeUI(false);
                    break;
                case R.id.share:// 分享
                    // Sharing is handed to the host activity, cast to SendPasswordActivity.
                    FragmentActivity activity = getActivity();
                    if (activity != null)
                        ((SendPasswordActivity) activity).showChooseWindow();
                    break;
            }
        }

    };

    /**
     * Static, so every instance and the static label lookup share it; loaded from
     * R.array.wheel_data. Per getWeekOfDate and getPasswordType, indices 0 to 6 are weekdays from
     * Monday and 7 to 9 the schedules for types 7, 6 and 5.
     */
    static String[] weekDays;

    /**
     * A wheel scroll writes the chosen label straight into circleModelValue, which getKeyPassWord
     * later converts into a type.
     */
    private void showChooseCyclicWindow() {
        if (weekDays == null) {
            weekDays = mContext.getResources().getStringArray(R.array.wheel_data);
        }
        WheelPopWindow mPopWindow = new WheelPopWindow(getActivity());
        mPopWindow.setWheelData(weekDays);
        mPopWindow.addOnWheelChangeListener(new WheelPopWindow.onWheelViewChangeListener() {

            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                circleModelValue.setText(weekDays[newIndex]);
            }
        });
        mPopWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Calendar numbers Sunday 1 to Saturday 7, and subtracting 2 gives Monday 0; e.g. Wednesday 4
     * gives 2, and Sunday's -1 wraps to 6. weekDays is reloaded on every call.
     */
    public String getWeekOfDate(Date dt) {
        weekDays = mContext.getResources().getStringArray(R.array.wheel_data);
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1 - 1;
        if (w < 0)
            w = 6;
        return weekDays[w];
    }

    /**
     * Converts the selected label back to the server type by matching weekDays. Indices 0 to 6
     * give 8 to 14, index 7 gives 7, 8 gives 6 and 9 gives 5; empty text or no match gives 0. It
     * relies on weekDays having been loaded.
     */
    private int getPasswordType(String week) {
        int passwordType = 0;
        if (!CommonUtils.isEmpty(week)) {
            if (week.equals(weekDays[0])) {
                passwordType = 8;
            } else if (week.equals(weekDays[1])) {
                passwordType = 9;
            } else if (week.equals(weekDays[2])) {
                passwordType = 10;
            } else if (week.equals(weekDays[3])) {
                passwordType = 11;
            } else if (week.equals(weekDays[4])) {
                passwordType = 12;
            } else if (week.equals(weekDays[5])) {
                passwordType = 13;
            } else if (week.equals(weekDays[6])) {
                passwordType = 14;
            } else if (week.equals(weekDays[7])) {// day
                passwordType = 7;
            } else if (week.equals(weekDays[8])) {// week days
                passwordType = 6;
            } else if (week.equals(weekDays[9])) {// weeke end
                passwordType = 5;
            }
        }
        return passwordType;
    }

    /**
     * Inverse of getPasswordType for codes 5 to 14, plus fixed strings for codes 1 to 4; any other
     * code returns an empty string. If no instance has loaded weekDays, it loads them through the
     * application context.
     */
    public static String getKeyBoardPasswordTypeStringForKeyBoardType(int keyBoardPasswordType) {
        if (weekDays == null) {
            weekDays = MyApplication.getContext().getResources().getStringArray(R.array.wheel_data);
        }
        String passwordTypeString = "";
        if (keyBoardPasswordType == 8) {
            passwordTypeString = weekDays[0];
        } else if (keyBoardPasswordType == 9) {
            passwordTypeString = weekDays[1];
        } else if (keyBoardPasswordType == 10) {
            passwordTypeString = weekDays[2];
        } else if (keyBoardPasswordType == 11) {
            passwordTypeString = weekDays[3];
        } else if (keyBoardPasswordType == 12) {
            passwordTypeString = weekDays[4];
        } else if (keyBoardPasswordType == 13) {
            passwordTypeString = weekDays[5];
        } else if (keyBoardPasswordType == 14) {
            passwordTypeString = weekDays[6];
        } else if (keyBoardPasswordType == 7) { //day
            passwordTypeString = weekDays[7];
        } else if (keyBoardPasswordType == 6) { //week days
            passwordTypeString = weekDays[8];
        } else if (keyBoardPasswordType == 5) {//weeke end
            passwordTypeString = weekDays[9];
        } else if (keyBoardPasswordType == 2) {
            passwordTypeString = MyApplication.getContext().getResources().getString(R.string.words_pwd_permanent);
        } else if (keyBoardPasswordType == 3) {
            passwordTypeString = MyApplication.getContext().getResources().getString(R.string.words_pwd_timed);
        } else if (keyBoardPasswordType == 1) {
            passwordTypeString = MyApplication.getContext().getResources().getString(R.string.words_pwd_single);
        } else if (keyBoardPasswordType == 4) {
            passwordTypeString = MyApplication.getContext().getResources().getString(R.string.words_del_password);
        }
        return passwordTypeString;
    }

    // get Keyboard Password from server
    private void getPasswordForServer(int lockId, int lockType, int keyboardPwdType, int isExclusive, long startDate, long endDate, int type) {
        // Asks the server to generate a passcode. Without network it returns before showing
        // progress; otherwise requestId is set first so MethodCallBack recognises the reply, and
        // that callback closes the progress dialog.
        String userType = mDoorkey.getUserType();
        long starttime = mDoorkey.getStartTime();
        long endtime = mDoorkey.getEndTime();
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }

        requestId = REQ_GETPASSWORD;
        pd.show();
        ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());

        api.getKeyBoardPassword(binding.llGetPasscode.name.getText().toString().trim(), lockId, lockType, keyboardPwdType, isExclusive, startDate, endDate)
                .execute(new MethodCallBack(getActivity(), RequestInfo.class));
    }

    /**
     * Builds the share text from the mode, code, window and key name. Permanent codes and longer
     * timed codes get a note to use the code within 24 hours of the start. The result is remind,
     * then the save-password line, the note label with the note (possibly empty) and a fixed tail.
     */
    private String sendTextRemindInfo(int type) {
        String strStartTime = DateUtil.getFormatTimeString(startTimeL, "yyyy.MM.dd HH:mm");
        String strEndTime = DateUtil.getFormatTimeString(endTimeL, "yyyy.MM.dd HH:mm");
        String status = "";
        String remind = "";
        String note = "";
        switch (type) {
            case -1:// 自定义密码
                if (keyboardPwdType == 2) {
                    status = mContext.getString(R.string.words_pwd_permanent);
                } else {
                    status = getResources().getString(R.string.words_customized);
                }
                break;
            case 0:// 循环密码
                status = getResources().getString(R.string.words_pwd_cyclic);
                break;
            case 1:// 单次密码
                status = getResources().getString(R.string.words_pwd_single);
                break;
            case 2:// 永久密码
                status = getResources().getString(R.string.words_pwd_permanent);
                break;
            case 3:// 限时密码
                status = getResources().getString(R.string.words_pwd_timed);
                break;
            case 4:// 擦除密码
                status = getResources().getString(R.string.words_pwd_erase);
                break;
            default:
                break;
        }
        if (type == 2) {
            remind = String.format(Locale.ENGLISH, mContext.getString(R.string.words_send_third_permanent_password_text),
                    password, strStartTime, status, getKeyName(mDoorkey));
            note = String.format(Locale.ENGLISH, mContext.getString(R.string.words_pwd_use_need_before_time),
                    DateUtil.getFormatTimeString(startTimeL + 24 * 3600 * 1000, "yyyy.MM.dd HH:mm"));
        } else if (type == 3 || type == -1) {
            strEndTime = DateUtil.getFormatTimeString(endTimeL, "yyyy.MM.dd HH:mm");
            // A timed window under 24 hours, e.g. 10:00 to 18:00, uses the cyclic wording without
            // a note; a longer one, e.g. 10:00 to 12:00 the next day, uses the period wording plus
            // the note. Custom codes always take the short wording, or the permanent one when
            // keyboardPwdType is 2.
            long todayEnd = startTimeL + 24 * 3600 * 1000;
            if (type == -1 || todayEnd > endTimeL) {
                if (type == -1 && keyboardPwdType == 2) {
                    remind = String.format(Locale.ENGLISH, mContext.getString(R.string.words_send_third_permanent_password_text),
                            password, strStartTime, status, getKeyName(mDoorkey));
                } else {
                    remind = String.format(Locale.ENGLISH, mContext.getString(R.string.words_send_third_circle_password_text),
                            password, strStartTime, strEndTime, status, getKeyName(mDoorkey));
                }
            } else {
                remind = String.format(Locale.ENGLISH, mContext.getString(R.string.words_send_third_period_password_text),
                        password, strStartTime, strEndTime, status, getKeyName(mDoorkey));

                note = String.format(Locale.ENGLISH, mContext.getString(R.string.words_pwd_use_need_before_time),
                        DateUtil.getFormatTimeString(startTimeL + 24 * 3600 * 1000, "yyyy.MM.dd HH:mm"));
            }
        } else if (type == 0) {// 循环密码备注信息
            // Cyclic text shows times only and names the schedule from passwordType, so it depends
            // on getKeyPassWord having run.
            strStartTime = DateUtil.getFormatTimeString(startTimeL, "HH:mm");
            strEndTime = DateUtil.getFormatTimeString(endTimeL, "HH:mm");
            String weekOfPasswordType = String.format(Locale.ENGLISH, mContext.getString(R.string.words_week_loop), getKeyBoardPasswordTypeStringForKeyBoardType(passwordType));
            remind = String.format(Locale.ENGLISH, mContext.getString(R.string.words_send_third_circle_password_text),
                    password, strStartTime, strEndTime, weekOfPasswordType, getKeyName(mDoorkey));
        } else if (type == 1) {
            remind = String.format(Locale.ENGLISH, mContext.getString(R.string.words_send_third_once_password_text),
                    password, strStartTime, status, getKeyName(mDoorkey));
        } else if (type == 4) {// 跟时间无关的操作
            remind = String.format(Locale.ENGLISH, mContext.getString(R.string.words_send_third_delete_password_text),
                    password, strStartTime, status, getKeyName(mDoorkey));
        }
        String text = remind + mContext.getString(R.string.words_please_save_password) + "\n";
        text += mContext.getString(R.string.words_note_mohao) + note;
        text += mContext.getString(R.string.words_pwd_tail_info);
        return text;
    }

    /**
     * requestCode 1 is the Bluetooth enable request from addByBle. RESULT_OK (-1) resumes a
     * pending passcode add, while refusal offers NB-IoT if an operation was pending. operation is
     * cleared afterwards so a later result cannot replay it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("子fragment", DBG);

        switch (requestCode) {
            case 1: // 请求打开蓝牙
                if (resultCode == -1) {
                    if (operation != null && operation == Operation.ADD_PASSWORD) {
                        addByBle();
                    }
                } else {
                    if (operation != null) {
                        ifSupportNbShowNbDialog();
                    }
                }
                break;
            default:

                break;
        }
        operation = null;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses the same pattern as the labels and the cyclic start parse; a new formatter is built per
     * call.
     */
    public static String getTime(Date date) {
        Format yMd = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH);
        String sD = yMd.format(date);
        return sD;
    }

    /**
     * Hour-and-minute form used for cyclic labels.
     */
    public static String getCycleTime(Date date) {
        Format yMd = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String sD = yMd.format(date);
        return sD;
    }

    /**
     * Returns the current millisecond time as text, prefixed with type when one is given, e.g. img
     * followed by the millis.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Unregisters the receiver registered in onCreateView, so each view registers it once.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("", DBG);
        getActivity().unregisterReceiver(mReceiver);
    }
    /**
     * 场景为周密码、周六、周日
     */
    private void reCalDate(int type, long st, long et) {
        // Moves a cyclic window forward by whole days so it lands on a day the schedule allows,
        // then writes startTime and endTime. The day comes from et - 1, so an end at midnight
        // counts for the day before. Example: Monday (8) with an end on Wednesday (c 4) moves 9 -
        // 4 = 5 days.
        Calendar calendarT = Calendar.getInstance();
        calendarT.setTime(new Date(et - 1)); // an end at midnight belongs to the day before
        int c = calendarT.get(Calendar.DAY_OF_WEEK); // c = 1：周日 c=2：周一......c=7:周六
        LogUtil.d("cD:" + c, true);
        LogUtil.d("pwdType:" + type, true);
        int diffD = 0;
        switch (type) {
            case 5: // 周末 --- 周六 周日
                // Weekend ends on a weekday move to Saturday, e.g. Tuesday (3) moves 4 days.
                // Schedule 6 has no case, so only the past-end rule below can shift it.
                if (c == 7 || c == 1) {
                    diffD = 0;
                } else {
                    diffD = 7 - c;
                }
                break;
            case 7:// 每天
                if (c == 7) { // 周六
                    diffD = 2;
                } else if (c == 1) {// 周日
                    diffD = 1;
                } else {
                    diffD = 0;
                }
                break;
            case 8: // 周一
                if (c == 2) {
                    diffD = 0;
                } else {
                    diffD = 9 - c;
                }
                break;
            case 9:// 周二
                if (c == 3) {
                    diffD = 0;
                } else {
                    diffD = 10 - c;
                }
                break;
            case 10:// 周三
                if (c == 4) {
                    diffD = 0;
                } else {
                    diffD = 11 - c;
                }
                break;
            case 11:// 周四
                if (c == 5) {
                    diffD = 0;
                } else {
                    diffD = 12 - c;
                }
                break;
            case 12:// 周五
                if (c == 6) {
                    diffD = 0;
                } else {
                    diffD = 13 - c;
                }
                break;
            case 13:// 周六
                if (c == 7) {
                    diffD = 0;
                } else {
                    diffD = 14 - c;
                }
                break;
            case 14:// 周日
                if (c == 1) {
                    diffD = 0;
                } else {
                    diffD = 8 - c;
                }
                break;
            default:
                break;
        }
        LogUtil.d("diffD:" + diffD, true);
        // The modulo folds a shift of a week or more into the current week, e.g. Monday from a
        // Sunday end is 9 - 1 = 8, which becomes 1.
        int p = diffD % 7;
        // When the end has already passed and no shift was found, the window is pushed forward.
        // Single weekdays move a full week, schedules 6 and 7 move one day, and the weekend
        // schedule moves one day from Saturday or six from Sunday.
        if (et < System.currentTimeMillis() && p == 0) { // 日循环密码这里都是0天 最后p也会为0 所以数据要处理
            switch (type) {
                case 7: // 每天密码
                    p = 0 + 1;
                    break;
                case 5: // 周六周日密码
                    if (c == 7) {
                        p = 0 + 1;
                    } else if (c == 1) {
                        p = 6 + 0;
                    }
                    break;
                case 6:// 周一到周五之间
                    p = 0 + 1;
                    break;
                case 8:// 周一
                case 9:// 周二
                case 10:// 周三
                case 11:// 周四
                case 12:// 周五
                case 13:// 周六
                case 14:// 周日
                    p = diffD + 7;
                    break;
                default:
                    break;
            }
        }
        LogUtil.d("diffD:" + p, true);
        // One day in milliseconds; p never exceeds 7, so the int product stays in range.
        int st8 = 24 * 3600 * 1000;
        long dateOfMillis = p * st8;// 毫秒
        startTime = st + dateOfMillis;
        endTime = et + dateOfMillis;
    }
    /**
     * Share text for the code on screen, or null before any code has been shown.
     */
    public String getPasscodeText() {
        if (binding != null && !TextUtils.isEmpty(binding.tvPasscode.getText().toString().trim())) {
            return sendTextRemindInfo(type);
        }
        return null;
    }
    private void clearOpType() {
        curOpType = 0;
    }

    /**
     * Callback for the generate request. A missing errorCode counts as 0 (success); the code and
     * id are then stored, the result panel shown, the name cleared and the share text copied.
     * Non-zero codes go to ErrorUtil, and parse failures are only printed after progress has
     * closed.
     */
    protected class MethodCallBack<T> extends DialogCallback<T> {
        public MethodCallBack(Context context, Class<T> type) {
            super(context, type);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, Response response) {
            try {
                pd.cancel();
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                int errorCode = jsonObject.optInt("errorCode", 0);
                String errorMsg = jsonObject.optString("description", "");
                if (errorCode == 0) {// 0 means success
                    if (requestId == REQ_GETPASSWORD) {
                        password = jsonObject.getString("keyboardPwd");
                        passwordId = jsonObject.getInt("keyboardPwdId");
                        updatePasscodeUI(true);
                        binding.tvPasscode.setText(password);
                        binding.llGetPasscode.name.setText("");
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        cm.setText(getPasscodeText());

                    }
                } else {
                    ErrorUtil.showErrorMsg(jsonObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            // Progress is closed only while the fragment is still attached to an activity.
            if (getActivity() != null) {
                pd.cancel();
            }
        }
    }
}
