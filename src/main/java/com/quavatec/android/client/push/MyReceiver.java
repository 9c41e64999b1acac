/*
 * Handles JPush broadcast intents and acts only on custom messages, whose extras JSON is either a
 * payment result or a user message. A payload that parses to a valid PayRealResultObj is posted on
 * the EventBus as it is. Any other payload goes to gotMsg, which marks messages unread, builds a
 * Message from the JSON and inserts or updates it in the DBService store. A login from another
 * device with a different id logs the user out. Key-related push types also post an event that
 * refreshes the main key list.
 */
package com.quavatec.android.client.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.Message;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.pay.model.PayRealResultObj;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送消息分为通知（Notification）和自定义信息（Message）。
 * 自定义信息为透传消息，以下是典型的格式：
 * {
 * "message":"这个是测试推送",
 * "extras":{"key1":"value1","key2":"value2"}
 * }
 * <p>
 * notification 数据格式：
 * {
 * "alert":"这个是测试推送",
 * "title":"通知",
 * "extras":{"key1":"value1","key2":"value2"}
 * }
 **/
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private static final boolean debug = true;
    /**
     * Request codes that MethodCallBack compares against RequestId after a successful response.
     */
    private static final int OPERATOR_KEY_FREEZE = 1;//冻结钥匙
    private static final int OPERATOR_KEY_UNFREEZE = 2;//解冻钥匙
    private static final int OPERATOR_KEY_MODIFYTIME = 3;//修改时间
    private static final int OPERATOR_KEY_AUTHORZE = 4;//授权钥匙
    private static final int OPERATOR_KEY_UNTHORZE = 5;//取消授权
    private boolean isOk = false;
    /**
     * Assigned in gotMsg only when the payload has a keyId, and read again when a new message is
     * saved.
     */
    private int keyId;
    private VirtualKey tempKey;
    private int RequestId;
    private String uniqueid;
    private Context context;
    private Long msgStartDate;
    private Long msgEndDate;
    private int pushType;
    private String lockName;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // An intent without extras is ignored. Because debug is the constant true, this test
        // reduces to the bundle check.
        if (debug && bundle != null) {
            // A fresh VirtualKey and the caller's context are stored on each broadcast before any
            // branch runs.
            tempKey = new VirtualKey();
            this.context = context;
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_EXTRA));//EXTRA即extras
                // Only custom messages reach parsing. Received notifications are just logged, and
                // opened notifications are ignored.
                processCustomMessage(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "接收到推送下来的通知:" + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // 打开通知无需处理
            } else {
                Log.d(TAG, "Unhandled intent - " + intent.getAction());
            }
        }
    }




    private void processCustomMessage(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);//pay
        Log.d(TAG, "extras:" + extras);
        // An empty or missing extras string is dropped, and no message is saved.
        if(!TextUtils.isEmpty(extras)){
            // Every payload is first tried as a payment result. If the parse yields null or a
            // record id of 0 or less, the same bundle is treated as a user message.
            PayRealResultObj payRealResultObj= GsonUtil.toObject(extras,PayRealResultObj.class);
            LogUtil.d("payRealResultObj:"+payRealResultObj);
            if(payRealResultObj!=null&&payRealResultObj.isValid()){
                Log.e(TAG, "pay-------------------:" );
                // Subscribers receive the parsed object itself; nothing is written to the message
                // database on this path.
                EventBus.getDefault().post(payRealResultObj);
            }else{
                Log.e(TAG, "msg-----------------:" );
                gotMsg(context, bundle);
            }
        }
    }

    private void gotMsg(Context context, Bundle bundle) {
        PushTypeV2.ACCOUNT_LOGINED_ON_OTHER_PHONE.getType();
        String alertMsg;
        Message message;
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // The unread flag and icon refresh happen before the JSON is parsed. So even a payload
        // that later throws JSONException still lights the unread marker.
        SPUtils.put(MyApplication.getInstance(),"msg_readed",false);//点亮红点，显示有未读消息
        MyEvent EventBusMessage = new MyEvent();
        EventBusMessage.setOperator(EventOperator.REFRESH_MESSAGE_ICON);
        EventBusMessage.setSuccess(true);
        EventBus.getDefault().post(EventBusMessage);
        Log.e(TAG, "extra---->" + extras);
        try {
            // getInt, getLong and getString throw JSONException when pushType, dateTime, pushid or
            // content is missing. The catch at the end then skips the whole save.
            JSONObject json = new JSONObject(extras);
            message = new Message();
            int pushType = json.getInt("pushType");
            long pushTime = json.getLong("dateTime");
            int pushid = json.getInt("pushid");
            String content = json.getString("content");

            // KEY_RECEIVED (21) refreshes the key list at once, even when the key is not yet in
            // the local database.
            if (pushType == PushTypeV2.KEY_RECEIVED.getType()) {
                doWithReceiver(pushType);
            }
            // Only system messages and other-device logins get a title; every other type is stored
            // with an empty title.
            alertMsg = createTitleMessgeByPushType(context, pushType);

            if (pushType == PushTypeV2.ACCOUNT_LOGINED_ON_OTHER_PHONE.getType()) {
                // Type 61 must carry uniqueid. If it is absent, getString throws and the message
                // is not saved.
                String uniqueIdAlert = json.getString("uniqueid");
                //相同uniqueid的手机可以重复登录
                String uuid = CommonUtils.getUUID(context);
                // A uniqueid that differs from this device's id forces a logout. The login flags
                // are reset, sendLogoutInfo is called, Bluetooth scanning stops, all activities
                // close and LoginActivity opens, then the tags are cleared. A matching id only
                // clears notifications.
                if (!uniqueIdAlert.equals(uuid)) {
                    LogUtil.d("receiver:异地", true);
                    CommonUtils.showShortMessage(context, context.getString(R.string.words_alert_info));
                    SPUtils.put(context, "isCheck", true);
                    SPUtils.put(context, "isLogin", false);
                    MyApplication.getInstance().sendLogoutInfo();
                    MyApplication.mTTLockAPI.stopBTDeviceScan();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // NEW_TASK is needed because a receiver's context is not an Activity, so it
                    // cannot start one without this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The open activities are finished before the login screen starts, so the
                    // login screen is not closed along with them.
                    MyApplication.getInstance().finishAllActivitys();
                    context.startActivity(intent);
                    // The 1 is the sequence number of the tag operation; its result comes back
                    // through onTagOperatorResult in MyJPushMessageReceiver.
                    JPushInterface.cleanTags(context, 1);
                } else {
                    //处理通知栏
                    Log.e(TAG, "gotMsg: same uuid" );
                    // Any failure while clearing notifications is printed and ignored, so the
                    // message is still saved.
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();
                        JPushInterface.clearAllNotifications(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            message.setContent(content);
            message.setType(pushType);
            message.setDate(pushTime);
            message.setMessageId(pushid);
            message.setReaded(false);
            message.setTitle(alertMsg);
            // The message belongs to the current appCache user id, which the database lookups
            // below also use.
            message.setOperator(MyApplication.appCache.getUserId());
            if (json.has("keyId")) {
                keyId = json.getInt("keyId");
                message.setKeyId(keyId);
                // The lock name and a key-list refresh need the key to be stored already for this
                // user. An unknown keyId leaves the name unset.
                if (DBService.getInstance(context).isExitCurrentKey(MyApplication.appCache.getUserId(), keyId)) {
                    tempKey = DBService.getInstance(context).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), keyId);
                    if (tempKey != null) {
                        message.setLockname(getKeyName(tempKey));
                        LogUtil.d("pushType:" + pushType, true);
                        // Freeze, unfreeze, period change, authorization, authorization cancel,
                        // deletion, authorization confirm and rent alert each refresh the key
                        // list. Other key types are saved without a refresh.
                        if (pushType == PushTypeV2.KEY_FREEZED.getType()
                                || pushType == PushTypeV2.KEY_PERIOD_CHANGED.getType()
                                || pushType == PushTypeV2.KEY_UNFREEZED.getType()
                                || pushType == PushTypeV2.KEY_AUTHORIZATION_CANCELED.getType()
                                || pushType == PushTypeV2.KEY_AUTHORIZED.getType()
                                || pushType == PushTypeV2.KEY_DELETED.getType()
                                || pushType == PushTypeV2.KEY_AUTHORIZED_CONFIRM.getType()
                                || pushType == PushTypeV2.RENT_COLLECT_ALERT.getType()

                        ) {
                            doWithReceiver(pushType);
                        }
                    }


                }
            }

            //数据库操作--------------------------------------------------------------------------
            String userId = MyApplication.appCache.getUserId();
            // A pushid that is already stored updates that row instead of inserting another one,
            // so a repeated push keeps a single message.
            if (DBService.getInstance(context).isExistCurrentMessage(userId, pushid)) {
                DBService.getInstance(context).updateMessageInfo(message, userId);
            } else {
                // A new message tries the lock name lookup again, using the keyId field.
                if (DBService.getInstance(context).isExitCurrentKey(MyApplication.appCache.getUserId(),keyId)){
                    VirtualKey mkey = DBService.getInstance(context).getCurrentKeyByUidAndKeyId(userId, keyId);
                    if (mkey != null) {
                        message.setLockname(getKeyName(mkey));
                    }
                }

                DBService.getInstance(context).saveMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String createTitleMessgeByPushType(Context context, int pushType) {
        String title = "";

        // A login from another device is titled like a system message.
        if (pushType == PushTypeV2.SYSTEM_MESSAGE.getType() || pushType == PushTypeV2.ACCOUNT_LOGINED_ON_OTHER_PHONE.getType()) {
            title = context.getString(R.string.message_title_system);
        }
        return title;
    }


    /**
     * Returns the first non-empty value among the key name, the lock alias and the lock name. For
     * example, an empty key name with alias "Door" gives "Door". The lock name is returned as it
     * is, even when empty.
     */
    private String getKeyName(VirtualKey mkey) {
        String name = "";
        if (!TextUtils.isEmpty(mkey.getKeyName())) {
            name = mkey.getKeyName();
        } else if (!TextUtils.isEmpty(mkey.getLockAlias())) {
            name = mkey.getLockAlias();
        } else {
            name = mkey.getLockName();
        }
        return name;
    }

    /**
     * Logs the top activity, then posts the same REFRESH_MAIN_KEYLIST event whatever type is
     * passed in.
     */
    private void doWithReceiver(int pushType) {
        LogUtil.e("MyApplication.getInstance().getTopActivity():" +
                MyApplication.getInstance().getTopActivity(), true);
        MyEvent EventBusMessage = new MyEvent();
        EventBusMessage.setOperator(EventOperator.REFRESH_MAIN_KEYLIST);
        EventBusMessage.setSuccess(true);
        EventBus.getDefault().post(EventBusMessage);

    }

    /**
     * Reads the raw response body as JSON and takes errorCode from it, treating a missing code as
     * 0. Any failure, including a null response or an unreadable body, is caught and printed.
     */
    protected class MethodCallBack<T> extends DialogCallback<T> {
        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }


        @Override
        public void onResponse(boolean isFromCache, T body, Request request, @Nullable Response response) {

            try {

                String receiveStr = response.body().string();
                JSONObject json = new JSONObject(receiveStr);
                int errorCode = json.optInt("errorCode", 0);
                json.optString("description", "");
                if (errorCode == 0) {
                    if (RequestId == OPERATOR_KEY_FREEZE
                            || RequestId == OPERATOR_KEY_UNFREEZE
                            || RequestId == OPERATOR_KEY_AUTHORZE
                            || RequestId == OPERATOR_KEY_UNTHORZE
                            || RequestId == OPERATOR_KEY_MODIFYTIME) {
                    }
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }


        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // Error handling is left entirely to DialogCallback.
            super.onError(isFromCache, call, response, e);
        }


    }
}
