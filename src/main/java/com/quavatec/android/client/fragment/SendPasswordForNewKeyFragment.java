/*
 * Builds a time-limited keypad passcode for a lock key and shares it. Two wheels pick a validity
 * unit and an amount, and the lock version's scene decides which unit and amount tables they use.
 * On generate, the fragment checks the chosen end time against the key's own end time, then asks
 * the server for a passcode. The shared MethodCallBack reads `requestId` to tell which request a
 * reply belongs to. A successful reply stores the passcode, copies the share text to the clipboard
 * and swaps to the success layout, from which the text can go out by SMS or a WeChat chat.
 */
package com.quavatec.android.client.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.SendPasswordActivity;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.FragmentSendpasswordBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.wheel.OnWheelChangedListener;
import com.quavatec.android.client.widgets.wheel.WheelView;
import com.quavatec.android.client.widgets.wheel.adapter.ArrayWheelAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class SendPasswordForNewKeyFragment extends BaseFragment {

    public static final String TAG = "SendPasswordForNewKeyFragment";

    /**
     * Set from `keyboardPwdId` in a successful generate reply; it is sent back to the server when
     * the passcode is shared by SMS.
     */
    public int passwordId;

    private FragmentSendpasswordBinding binding;
    private WheelView mViewQuantity;
    private WheelView mViewUnit;
    private VirtualKey mDoorKey;
    ClipboardManager cm;
    private String[] unit;// 单位
    /**
     * Jagged table of amounts per unit: `quantity[unitPos]` is the list shown on the amount wheel
     * for the unit at that wheel position.
     */
    private Integer[][] quantity;
    private int unitPos = 0;
    /**
     * Index on the amount wheel, refreshed by updateQuantity and by the amount wheel's listener;
     * getTime and getCurrentTimeStamps use it to index `quantity`.
     */
    private int valuePos = 0;
    /**
     * Amount index read by getTimeType to derive the server's validity code.
     */
    private int quantityPos = 0;
    /** 密码类型 1=180天内，2=增值服务 */
    private int pwdType;
    /**
     * 增值服务
     */
    private static final int PWD_ADD_MONTH = 2;
    /**
     * 180天内
     */
    private static final int PWD_MAX_180_DAYS = 1;

    private IWXAPI api;
    private static int REQ_SENDPASSWOD = 1;
    private static int REQ_GETPASSWORD = 2;
    private String password;

    /**
     * Holds REQ_GETPASSWORD or REQ_SENDPASSWOD for the latest request, so the shared callback can
     * branch on it.
     */
    private int requestId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must be passed in the arguments bundle under "mDoorkey"; every lookup below
        // depends on it.
        mDoorKey = (VirtualKey) getArguments().getSerializable("mDoorkey");
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sendpassword, container, false);
        // The binding must exist before initView, because initView attaches click listeners
        // through it.
        binding = DataBindingUtil.bind(view);
        initView(view);
        cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Starts on the input layout; updatePasscodeUI(true) switches to the success layout once a
        // passcode arrives.
        binding.llSuccess.setVisibility(View.GONE);
        binding.llContent.setVisibility(View.VISIBLE);
        return view;
    }

    private void initView(View view) {
        mViewQuantity = view.findViewById(R.id.id_quantity);
        mViewUnit = view.findViewById(R.id.id_unit);
        binding.finish.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.llGetPasscode.genPasscode.setOnClickListener(this);

        mViewUnit.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // On a unit change, the amount wheel is rebuilt for the new unit.
                if (wheel == mViewUnit) {
                    updateQuantity();
                } else if (wheel == mViewQuantity) {
                    quantityPos = wheel.getCurrentItem() + 1;
                    Log.e(TAG, "quantityPos----->" + quantityPos);
                }
            }
        });

        mViewQuantity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The index is stored both for the time-stamp and label lookups and for
                // getTimeType.
                valuePos = wheel.getCurrentItem();
                quantityPos = valuePos;
            }
        });
        LockVersion version = DBService.getInstance(this.getActivity()).getLockVersionByLockVersionId(mDoorKey);
        // Scene 1 uses the five-unit table with pwdType 1; scenes 2 and 3 use the six-unit table
        // with pwdType 2.
        if (version.getScene() == 1) {
            unit = getResources().getStringArray(R.array.pwd_type_V4_old);
            pwdType = PWD_MAX_180_DAYS;
        } else {
            if (version.getScene() == 2 || version.getScene() == 3) {
                pwdType = PWD_ADD_MONTH;
                unit = getResources().getStringArray(R.array.pwd_type_V4_new);
            }
        }
        // Must run after pwdType is set, since it picks which `quantity` table to build; the unit
        // adapter and updateQuantity below read the result.
        generatePwdType();
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this.getActivity(), unit);
        mViewUnit.setViewAdapter(adapter);
        if (pwdType == PWD_MAX_180_DAYS) {
            mViewQuantity.setVisibleItems(5);
            mViewUnit.setVisibleItems(5);
        } else if (pwdType == PWD_ADD_MONTH) {
            mViewQuantity.setVisibleItems(6);
            mViewUnit.setVisibleItems(6);
        }
        // Loads the amount column for the unit wheel's starting position.
        updateQuantity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                updatePasscodeUI(false);
                break;
            case R.id.gen_passcode:

                int keyboardPwdType = 0;
                // keyboardPwdType is 3 when the lock type derived from the version is 4, otherwise
                // 0.
                if (VirtualKey.getLockTypeFromLockVersion(
                        DBService.getInstance(mContext).getLockTypeByVersionId(mDoorKey)) == 4) {
                    keyboardPwdType = 3;
                }
                int keyboardPwdVersion = getTimeType(unitPos);

                // For keys whose user type is "110304" and whose start time is positive, the
                // passcode cannot outlast the key. Permanent maps to Long.MAX_VALUE, so with such
                // a key it is always rejected.
                if (mDoorKey.getUserType().equals("110304") && mDoorKey.getStartTime() > 0) {
                    long endDate = mDoorKey.getEndTime();
                    long currentEndDate = getCurrentTimeStamps(unitPos, valuePos);
                    if (currentEndDate > endDate) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));

                        return;
                    }
                }

                // Add type 0 and zero start and end dates are passed; validity is carried only by
                // keyboardPwdVersion.
                getPasswordForServer(MyApplication.appCache.getUserId(), mDoorKey.getLockId(), keyboardPwdType,
                        keyboardPwdVersion, 0, 0L, 0L);

                break;
            case R.id.share:
                FragmentActivity parentActivity = getActivity();
                if (parentActivity != null) {
                    ((SendPasswordActivity) parentActivity).showChooseWindow();
                }
                break;
            default:
                break;
        }
    }


    private void sendMessageToFriends(String text) {
        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "微信分享";

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // WXSceneSession posts the text into a single chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * getTimeType
     *
     * @param timeUnitPos 时间单位
     */
    private int getTimeType(int timeUnitPos) {
        int type = 0;

        switch (timeUnitPos) {
            case 0:
                // 一次性密码
                type = 0;
                break;
            case 1:
                // N分钟
                type = quantityPos + 1;
                break;
            case 2:
                // N小时
                type = quantityPos + 6;
                break;
            case 3:
                // N天
                type = quantityPos + 29;
                break;
            case 4:
                // N月
                switch (DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorKey).getScene()) {
                    case 1:
                        type = (quantityPos + 1) * 30 + 28;
                        break;
                    case 2:
                    case 3:
                        type = quantityPos + 209;
                        break;
                }

                break;
            case 5:
                // 永久
                type = 254;
                break;

            default:
                break;
        }
        return type;
    }

    /**
     * getPasswordForServer 网络操作-获取钥匙的键盘密码
     */
    private void getPasswordForServer(String userId, int lockId, int keyboardPwdType, int keyboardPwdVersion,
            int addType, long startDate, long endDate) {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }
        // Set before the call so the callback treats the reply as a generate result. The progress
        // dialog shown next is cancelled in the callback.
        requestId = REQ_GETPASSWORD;
        pd.show();
        new ScienerApi(mContext, OkHttpUtils.getInstance()).getKeyBoardPassword(
                binding.name.getText().toString().trim(), lockId, keyboardPwdType, keyboardPwdVersion, addType,
                startDate, endDate).execute(new MethodCallBack(getActivity(), RequestInfo.class));
    }

    /**
     * sendPasswordFromServer 网络操作-发送键盘密码
     */
    private void sendPasswordFromServer(String userId, int passwordId, String phone, String name, int sendType) {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }
        // No progress dialog is shown for this request, although the callback still cancels `pd`
        // when the reply arrives.
        requestId = REQ_SENDPASSWOD;
        new ScienerApi(mContext, OkHttpUtils.getInstance()).sendKeyBoardPassword(userId, passwordId, phone, name, sendType).execute(new MethodCallBack(getActivity(), RequestInfo.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Updates the quantity
     */
    private void updateQuantity() {
        // Reads both wheels before the amount adapter is swapped, so `unitPos` indexes the table
        // shown next.
        unitPos = mViewUnit.getCurrentItem();
        valuePos = mViewQuantity.getCurrentItem();
        Log.e(TAG, "unitPos------>" + unitPos);

        ArrayWheelAdapter<Integer> adapter = new ArrayWheelAdapter<Integer>(this.getActivity(), quantity[unitPos]);
        mViewQuantity.setViewAdapter(adapter);

        // Every unit change resets the amount wheel to its first entry.
        mViewQuantity.setCurrentItem(0);
    }

    /**
     * generate password type
     */
    private void generatePwdType() {
        Integer[] oneVal = { 1 };

        int twenty = 10;
        int thirty = 20;
        int forty = 30;
        int fifty = 40;
        int sixty = 50;

        // The 180-day table has five units: one-time {1}, minutes {10, 20, 30, 40, 50}, hours
        // 1–23, days 1–180 and months 1–6.
        if (pwdType == PWD_MAX_180_DAYS) {// 1 if Pwd Type is 180
            unit = getResources().getStringArray(R.array.pwd_type_V4_old);
            quantity = new Integer[5][];
            quantity[0] = oneVal; // 单位为一次性
            quantity[1] = new Integer[] { twenty, thirty, forty, fifty, sixty };// 分钟
            quantity[2] = new Integer[23];// 小时

            for (int i = 0; i < quantity[2].length; i++) {
                quantity[2][i] = i + 1;
            }
            quantity[3] = new Integer[180];
            for (int i = 0; i < quantity[3].length; i++) {
                quantity[3][i] = i + 1;
            }

            quantity[4] = new Integer[] { 1, 2, 3, 4, 5, 6 };

        } else if (pwdType == PWD_ADD_MONTH) {// 2 if Add
            unit = getResources().getStringArray(R.array.pwd_type_V4_new);// 单位
            quantity = new Integer[6][];
            quantity[0] = oneVal; // 单位为一次性
            quantity[1] = new Integer[] { twenty, thirty, forty, fifty, sixty };// 分钟
            quantity[2] = new Integer[23];// 小时
            for (int i = 0; i < quantity[2].length; i++) {
                quantity[2][i] = i + 1;
            }

            quantity[3] = new Integer[100];// 天
            for (int i = 0; i < quantity[3].length; i++) {
                quantity[3][i] = i + 1;
            }

            quantity[4] = new Integer[24];// 月
            for (int i = 0; i < quantity[4].length; i++) {
                quantity[4][i] = i + 1;
            }
            quantity[5] = new Integer[] { 1 };// 永久
        }
    }

    /**
     * getTime 返回密码有效时间
     */
    private String getTime(int unitPos, int valuePos) {
        String startTime;
        switch (unitPos) {
            case 0:
            case 5:
                startTime = unit[unitPos];
                break;
            case 1:
            case 2:
            case 3:
                int time = quantity[unitPos][valuePos];
                startTime = time + unit[unitPos];
                break;
            case 4:
                startTime = (quantity[unitPos][valuePos] * 30) + unit[unitPos - 1];
                break;
            default:
                startTime = "";
                break;
        }
        return startTime;
    }

    /**
     * getCurrentTimeStamps
     */
    private long getCurrentTimeStamps(int unitPos, int valuePos) {
        long current = System.currentTimeMillis();
        switch (unitPos) {
            case 0:
                break;
            case 1:
                current += quantity[unitPos][valuePos] * 60 * 1000;
                break;
            case 2:
                current += quantity[unitPos][valuePos] * 60 * 60 * 1000;
                break;
            case 3:
                current += (long) quantity[unitPos][valuePos] * 24 * 60 * 60 * 1000;
                break;
            case 4:
                current += (long) quantity[unitPos][valuePos] * 30 * 24 * 60 * 60 * 1000;
                break;
            case 5:
                current = Long.MAX_VALUE;
                break;
        }
        return current;
    }

    /**
     * updateUI
     */
    private void updatePasscodeUI(boolean isSuccess) {
        // Exactly one of the two layouts is visible.
        binding.llContent.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        binding.llSuccess.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
    }

    private String sendTextRemindInfo() {
        String smsContent = mContext.getString(R.string.words_send_second_password_text)
                + mContext.getString(R.string.words_please_save_password_erdai);
        // Uses the current wheel positions, so the text reflects the wheel selection at the moment
        // of sharing. Format arguments are the passcode, the validity text and the key name, in
        // that order.
        smsContent = String.format(smsContent, password, getTime(unitPos, valuePos), getKeyName(mDoorKey));
        return smsContent;
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    private String buildTransaction(final String type) {
        // The current time in milliseconds makes each transaction string differ, e.g. "text" plus
        // the current millis. A null type yields the millis alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    protected class MethodCallBack<T> extends DialogCallback<T> {

        public MethodCallBack(Context mContext, Class<T> clazz) {
            super(mContext, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, Response response) {
            try {
                // The raw body is parsed here rather than through `t`. A missing `errorCode`
                // defaults to 0, which counts as success.
                String body = response.body().string();
                JSONObject jsonObject = new JSONObject(body);
                int errCode = jsonObject.optInt("errorCode", 0);
                String errorMsg = jsonObject.optString("description", "");

                // The dialog is dismissed before any branching, so it closes on error replies too.
                if (pd != null) {
                    pd.cancel();
                }

                if (errCode != 0) {
                    ErrorUtil.showErrorMsg(jsonObject);
                    return;
                }
                if (requestId == REQ_GETPASSWORD) {
                    // `password` must be stored before the clipboard call, since getPasscodeText
                    // returns null while it is empty.
                    password = jsonObject.getString("keyboardPwd");
                    passwordId = jsonObject.getInt("keyboardPwdId");
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    cm.setText(getPasscodeText());
                    updatePasscodeUI(true);
                    // Clears the name field so the next passcode starts with an empty name.
                    binding.name.setText("");
                    binding.tvPasscode.setText(password);
                } else if (requestId == REQ_SENDPASSWOD) {
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (pd != null) {
                    pd.cancel();
                }
            }

        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
        }
    }

    /**
     * sendSMS
     */
    private void sendSMS() {
        // The "smsto:" URI with no number opens the messaging app with the body filled in and lets
        // the user pick the recipient.
        String smsString = sendTextRemindInfo();
        Uri smsUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
        sendIntent.putExtra("sms_body", smsString);
        startActivity(sendIntent);
    }

    /**
     * Returns null until a passcode has been received; afterwards it returns the same formatted
     * share text used for SMS and WeChat.
     */
    public String getPasscodeText() {
        if (TextUtils.isEmpty(password)) {
            return null;
        }
        return sendTextRemindInfo();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Opens the SMS composer, then notifies the server with send type 1 and empty
                // phone and name; both are independent of whether the SMS is actually sent.
                case R.id.sendpassword_message:
                    sendSMS();
                    sendPasswordFromServer(MyApplication.appCache.getUserId(), passwordId, "", "", 1);
                    break;
                case R.id.sendpassword_wechat:
                    // The share text is built from the current wheel positions and posted into a
                    // WeChat chat.
                    String test = sendTextRemindInfo();
                    sendMessageToFriends(test);
                    break;
                default:
                    break;
            }

        }
    };
}
