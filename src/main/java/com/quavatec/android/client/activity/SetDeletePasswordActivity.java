/*
 * Lets the user pick a start time, asks the server for a keyboard password for the lock of the
 * VirtualKey passed in the intent, and then lets the user text that password to a phone number.
 * init fills the shared date and startTimeStr fields, the date picker overwrites them, and the
 * send button reads them to build the request. MethodCallBack parses the raw JSON reply and, on
 * success, opens a dialog whose message is built from the password and startTimeStr. A contact
 * chosen in that dialog comes back through onActivityResult into its phone field, and the dialog's
 * confirm button sends the edited text as one or more SMS parts.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts;
import android.telephony.gsm.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.TimePickerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.MyDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class SetDeletePasswordActivity extends  BaseActivity{
    public static final String TAG = SetDeletePasswordActivity.class.getSimpleName();

    private ImageView btnAddContact;
    private VirtualKey mDoorkey;
    private Button btnCancel;
    /**
     * Named like its class; in expressions such as MyDialog.show() Java resolves the name to this
     * field, while new MyDialog(...) still names the class.
     */
    private MyDialog MyDialog;
    private Button btnSure;
    private String phoneNumber;
    private TextView messageInfo;
    private Button btnSendMessage;
    private Button btnSendWeChat;
    private TextView startTimeTextView;
    /**
     * Display and SMS form of the start time; startTimeL holds the same instant in milliseconds
     * and is refreshed from date before each request.
     */
    private String startTimeStr;
    private long startTimeL;
    /**
     * Stays null until the first password dialog is shown, which is why onActivityResult checks
     * it.
     */
    private EditText mPhoneEdit;
    /**
     * Selected start time shared by init, the picker and the send handler; it starts at the
     * current time with its minutes set to 0.
     */
    private Date date;
    private RelativeLayout seleteDateRelativeLayout;
    private TextView deletepasswordText;
    /**
     * Set to REQ_DELPASSWORD just before the request, so the callback only reads a password when
     * that request was the one sent.
     */
    private int requestId;
    private int REQ_DELPASSWORD =1;
    private int keyType;
    private String keyboardPassword;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deletepassword);
        init();
    }

    private void init() {
        date = new Date();
        // Only minutes are cleared, and seconds and milliseconds remain: at 14:37:12 the stored
        // time becomes 14:00:12, while the text shows 14:00 because getTime drops seconds.
        date.setMinutes(0);
        startTimeStr = getTime(date);
        // The launching intent must carry an extras bundle holding a serialized VirtualKey under
        // mDoorkey.
        mDoorkey = (VirtualKey) this.getIntent().getExtras().getSerializable("mDoorkey");
        initActionBar(getString(R.string.words_delet_password), getResources().getColor(R.color.white));
        btnSendMessage = (Button) getView(R.id.sendpassword_message);
        btnSendWeChat = (Button) getView(R.id.sendpassword_wechat);
        startTimeTextView = (TextView) getView(R.id.starttime_time_value);
        seleteDateRelativeLayout = (RelativeLayout) getView(R.id.delet_password_rl);

        startTimeTextView.setText(startTimeStr); // 当前时间显示
        btnSendWeChat.setOnClickListener(onClickListener);
        btnSendMessage.setOnClickListener(onClickListener);
        seleteDateRelativeLayout.setOnClickListener(onClickListener);
        // keyType is derived from the lock version stored for this key in the local database.
        if (mDoorkey != null) {
            String mCurrentUId = MyApplication.appCache.getUserId();
            com.quavatec.android.client.model.LockVersion mkeyType = DBService.getInstance(mContext).getLockTypeByVersionId(mDoorkey);
            int mLockType = VirtualKey.getLockTypeFromLockVersion(mkeyType);
            keyType=mLockType;
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        // Kept on the listener object; a new picker is built on every tap of the date row.
        TimePickerView timePickerView;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delet_password_rl:
                    timePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
                    // The picker opens at the current time rather than at the last choice, and
                    // date is only replaced when a time is confirmed.
                    timePickerView.setTime(new Date());
                    timePickerView.setCyclic(false);
                    timePickerView.setCancelable(true);

                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // 开始时间
                            startTimeStr = getTime(date);
                            startTimeL = date.getTime(); // millisecond
                            // The parameter shadows the field, so the outer instance is named to
                            // store the pick for the send handler.
                            SetDeletePasswordActivity.this.date = date;

                            Log.e(TAG, "开始时间时间戳======》" + (startTimeL / 1000));
                            Log.e(TAG, "开始时间----->" + startTimeStr);
                            startTimeTextView.setText(startTimeStr);
                        }
                    });
                    timePickerView.show();
                    break;
                case R.id.sendpassword_message:
                    String userId = MyApplication.appCache.getUserId();
                    // Both values are recomputed from date here, so the default from init is used
                    // when the picker was never confirmed; endTimeL of 0 is passed as the end
                    // time.
                    startTimeStr = getTime(date);
                    startTimeL = date.getTime();
                    long endTimeL = 0; // millisecond
                    // userId is passed as accessToken and the version argument is 4.
                    sendDeleteKeyBoardPasswordTypeForServer(userId, mDoorkey, 4, startTimeL, endTimeL);
                    break;
            }
        }

    };


    /**
     * 获取密码
     */
    private void sendDeleteKeyBoardPasswordTypeForServer(String accessToken, VirtualKey key,
                                                         int keyboardPwdVersion, long startTime, long endTime) {
        pd.show();
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            pd.dismiss();
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }
        requestId = REQ_DELPASSWORD;
        new ScienerApi(mContext, OkHttpUtils.getInstance());
        // The call passes an empty first argument, the key's lock id, the version, fixed values 4
        // and 0, then the start and end times; a ScienerApi instance is constructed and discarded
        // just before this static call.
        ScienerApi.getKeyBoardPassword("", key.getLockId(), keyboardPwdVersion, 4, 0, startTime, endTime)
                .execute(new MethodCallBack(this, RequestInfo.class));
    }
    /**
     * Ignores the parsed t and reads the raw body again as JSON, so the outcome depends only on
     * errorCode and the password fields read below.
     */
    protected class MethodCallBack<T> extends DialogCallback<T> {
        public MethodCallBack(Context context, Class<T> mRequestInfoClass) {
            super(context, mRequestInfoClass);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, Response response) {
            try {
                String resultData = response.body().string();
                JSONObject respData = new JSONObject(resultData);
                // A missing errorCode defaults to 0 and is treated as success.
                int errorCode = respData.optInt("errorCode", 0);
                String description = respData.optString("description", "");
                if (errorCode != 0) {
                    if (pd != null) {
                        pd.dismiss();
                    }
                    ErrorUtil.showErrorMsg(respData);
                } else {
                    //成功
                    if (requestId == REQ_DELPASSWORD) {
                        if (pd != null) {
                            pd.dismiss();
                        }
                        // getString and getInt throw if these keys are missing, which lands in the
                        // catch below and shows the retry message instead of a dialog.
                        String _keyboardPassword = respData.getString("keyboardPwd");
                        int _PasswordId = respData.getInt("keyboardPwdId");
                        showSendMessageDialog(_keyboardPassword);
                    }

                }
            } catch (Exception e) {
                // Body read errors, invalid JSON and missing password keys all end here with a
                // generic retry message.
                e.printStackTrace();
                if (pd != null) {
                    pd.dismiss();
                }
                CommonUtils.showShortMessage(mContext, getString(R.string.operate_failed_and_retry));
            }

        }
        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 120 is the request code used by the contact picker in the dialog; the mPhoneEdit check
        // skips the result when no dialog has been built yet.
        if (requestCode == 120 && resultCode == RESULT_OK && data != null && data.getData() != null && mPhoneEdit != null) {
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{Contacts.People.NUMBER}, null, null, null);
            if (cursor != null) {
                // Only the first row's number is used; an empty cursor leaves the field unchanged,
                // and the cursor is closed either way.
                if (cursor.moveToFirst()) {
                    mPhoneEdit.setText(cursor.getString(0));
                }
                cursor.close();
            }
        }
    }

    /**
     * Formats to minute precision with the default locale and time zone; a new formatter is built
     * on each call.
     */
    public static String getTime(Date date) {
        // 设置你的时间格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(date);
    }

    private void showSendMessageDialog(String password) {
        // Each successful reply builds a fresh dialog and rebinds mPhoneEdit and messageInfo to
        // it, so a later contact pick fills the newest dialog.
        MyDialog = new MyDialog(this, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_phonemessage, null);
        mPhoneEdit = (EditText) view.findViewById(R.id.phonemessage_contact);
        btnAddContact = (ImageView) view.findViewById(R.id.phonemessage_righticon);
        // The message view is editable and the confirm button reads its current text, so any user
        // edits are what gets sent.
        messageInfo = (EditText) view.findViewById(R.id.message_info);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnSure = (Button) view.findViewById(R.id.btn_sure);
        String message = sendTextRemindInfo(password);
        messageInfo.setText(message);
        btnAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("content://contacts/people");
                Intent intent = new Intent(Intent.ACTION_PICK, uri);
                // The picked contact returns through onActivityResult with request code 120.
                startActivityForResult(intent, 120);
            }
        });
        //　将布局设置给Dialog
        MyDialog.addContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 显示对话框
        MyDialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only numbers show a prompt and send nothing.
                if (CommonUtils.isEmpty(mPhoneEdit.getText().toString().trim())) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_check_input_receivername));
                } else {
                    SmsManager smsManager = SmsManager.getDefault();
                    // divideMessage splits text longer than one SMS into parts; each part is sent
                    // as a separate message to the trimmed number.
                    List<String> smsStrings = smsManager.divideMessage(messageInfo.getText().toString().trim());
                    for (String text : smsStrings) {
                        smsManager.sendTextMessage(mPhoneEdit.getText().toString().trim(), null, text, null, null);
                    }
                    // Shown right after the send calls return; with null sent and delivery intents
                    // nothing reports whether the messages went out, and the dialog stays open.
                    CommonUtils.showShortMessage(SetDeletePasswordActivity.this, getString(R.string.words_sendsuccess));
                }
            }
        });
    }


    /**
     * 生成删除密码的短信内容
     */
    private String sendTextRemindInfo( String password) {

        // 获得删除密码文本信息
        String context = getString(R.string.send_password_remind);
        // Builds the remind label, a colon, the password and a comma, then the datetime label
        // followed by 。 and startTimeStr, the style strings, the room label with
        // getKeyName(mDoorkey) and 。, and finally the save reminder.
        String remindPasswordText = context + ":" + password + ",";
        String words_datetime = getString(R.string.words_datetime) + "。";
        // startTimeStr here is the value the send handler set from date, so it matches the start
        // time sent in the request.
        words_datetime = words_datetime + startTimeStr;
        words_datetime = words_datetime + getString(R.string.setdelete_style) + getString(R.string.setdelete_style_code);
        words_datetime = words_datetime + getString(R.string.words_roomname) + getKeyName(mDoorkey) + "。";

        String remindPassword = getString(R.string.words_please_save_password_erdai);
        return remindPasswordText + words_datetime + remindPassword;
    }
}
