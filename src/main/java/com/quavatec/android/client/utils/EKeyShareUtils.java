/*
 * Hands an e-key message to another app. The e-mail or SMS composer gets the receiver through an
 * ACTION_SENDTO intent, and a web-page card goes to a chat through the WeChat Open SDK. The two
 * intent paths share start, which shows a long message instead of crashing when no app can handle
 * the intent. The chat path takes no Context argument because it uses the application context.
 */
package com.quavatec.android.client.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Tells the receiver of an e-key about it: by e-mail, by SMS or in a chat app.
 */
public class EKeyShareUtils {

    /** app id of the chat share, as ShareActivity registers it */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /** page of the app that a chat card opens */
    private static final String APP_PAGE = "http://a.app.qq.com/o/simple.jsp?pkgname=com.quavatec.android.client";

    public static void emailShare(Context context, String receiverAccount, String content) {
        // A mailto: URI with ACTION_SENDTO offers only apps that handle e-mail and puts the
        // receiver in the To field.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + receiverAccount));
        intent.putExtra(Intent.EXTRA_TEXT, content);
        start(context, intent);
    }

    public static void smsShare(Context context, String receiverAccount, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + receiverAccount));
        // sms_body is the extra that SMS apps read as the message text; the e-mail path uses
        // EXTRA_TEXT instead.
        intent.putExtra("sms_body", content);
        start(context, intent);
    }

    /**
     * Sends a card of the app to a chat.
     */
    public static void miniProgramShare() {
        Context context = MyApplication.getContext();
        // The SDK object is made from the application context with signature checking on, and the
        // app id must be registered before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = APP_PAGE;
        WXMediaMessage message = new WXMediaMessage(webPage);
        message.title = context.getString(R.string.words_qr_title);
        message.description = context.getString(R.string.words_qr_content);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction tag, which the
        // SDK echoes back in its response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // WXSceneSession sends the card to a single chat rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonUtils.showLongMessage(R.string.words_not_install);
        }
    }
}
