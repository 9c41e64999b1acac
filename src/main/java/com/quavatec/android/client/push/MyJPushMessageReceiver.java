/*
 * Receives callbacks from the JPush SDK's receiver base class. Tag, tag-check, alias and
 * mobile-number results go to the TagAliasOperatorHelper singleton before the base class handles
 * them. Every connection change reapplies the push tag through JPushUtil. Command results,
 * notifications and custom messages are only logged on top of the base behaviour.
 */
package com.quavatec.android.client.push;

import android.content.Context;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.quavatec.android.client.utils.JPushUtil;
import com.ttlock.bl.sdk.util.LogUtil;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper runs before the base implementation; the three operator callbacks below keep
        // the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context,jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context,jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context,jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context,jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        LogUtil.d("isConnected:"+isConnected);
        if(isConnected){
            JPushInterface.getRegistrationID(context);
        }
        // Runs on every connection change, connected or not, so the tag is reapplied each time the
        // state flips.
        JPushUtil.setJpushTag(context);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtil.d("[onCommandResult] " + cmdMessage);
        LogUtil.d("[cmdMessage.cmd] " + cmdMessage.cmd);
        // Acts only on command 10000 that carries an extra bundle, reading a token string and an
        // integer platform code from that bundle.
        if (null != cmdMessage && cmdMessage.cmd == 10000 && null != cmdMessage.extra) {
            String platformTokenId = cmdMessage.extra.getString("token");
            int platform = cmdMessage.extra.getInt("platform");
            String platformName;
            // Maps the platform code to a readable name that is used only in the log line below.
            // Codes other than 1 to 6 and 8 fall to "unkown"; for example, 7 logs as unkown.
            switch (platform) {
                case 2:
                    platformName = "华为";
                    break;
                case 1:
                    platformName = "小米";
                    break;
                case 3:
                    platformName = "魅族";
                    break;
                case 4:
                    platformName = "OPPO";
                    break;
                case 5:
                    platformName = "VIVO";
                    break;
                case 8:
                    platformName = "FCM";
                    break;
                case 6:
                    platformName = "ASUS";
                    break;
                default:
                    platformName = "unkown";
            }
            LogUtil.d("获取到 " + platformName + " 的token:" + platformTokenId);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        // The notification is only logged here; how it is shown is left to the base class call
        // above.
        String msg=notificationMessage.toString();
        LogUtil.d(msg);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Custom messages are logged only. MyReceiver's ACTION_MESSAGE_RECEIVED branch is where
        // such a message's extras JSON is parsed.
        LogUtil.d("[customMessage] " + customMessage.toString());
    }

    /**
     * 用户点击了通知栏上的通知
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // Base handling runs first, then the whole message and its notificationExtras string are
        // logged; no screen is opened here.
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtil.d(notificationMessage.toString());
        LogUtil.d(notificationMessage.notificationExtras);
    }
}
