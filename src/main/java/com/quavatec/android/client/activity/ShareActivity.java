/*
 * Shares a web page link to a single WeChat chat through the WeChat open SDK. onCreate creates and
 * registers iwxapi, which every share needs first. onClick passes a fixed page, title,
 * launcher-icon thumbnail and description to shareUrl. shareUrl wraps the link in a
 * WXWebpageObject, and the five-argument share fills a WXMediaMessage, builds a
 * SendMessageToWX.Req and sends it.
 */
package com.quavatec.android.client.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityShareBinding;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareActivity extends BaseActivity {

    ActivityShareBinding binding;

    /**
     * Created in onCreate and used by share to send requests.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);

        initActionBar(R.string.words_qr_code);

        //初始化
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        //注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * Every click sends the same page to a one-to-one chat; the result of shareUrl is not used
     * here.
     */
    public void onClick(View view) {
        shareUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.quavatec.android.client", getResources().getString(R.string.words_qr_title)
                , BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)
                , getResources().getString(R.string.words_qr_content), SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 将bmp转换为byte数据
     *
     * @param bmp         bitmap
     * @param needRecycle 是否调用回收
     * @return byte数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // PNG is lossless, so the quality value 100 has no effect. When needRecycle is true the
        // bitmap is recycled right after compressing and cannot be drawn again; share always
        // passes true.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream releases nothing, but the checked exception still
            // has to be caught.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 分享网页
     *
     * @param webpageUrl 分享网页的url
     * @param title      显示的标题
     * @param bmp        缩略图
     * @param dsp        描述
     * @param sp         场景参数可取值 :{@link SendMessageToWX.Req#WXSceneChatroom} 等( 0 ==> {@link SendMessageToWX.Req#WXSceneSession} )
     * @return {@code true} : handle succ <br> {@code false} : hanlde fail
     */
    public boolean shareUrl(final String webpageUrl, final String title, final Bitmap bmp
            , final String dsp, final int sp) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webpageUrl;
        return share(webPage, title, bmp, dsp, sp);
    }

    /******************************** private **********************************************/

    private boolean share(final WXMediaMessage.IMediaObject mediaObj
            , final Bitmap bmp, final int sp) {
        // Shortcut that sends a thumbnail with no title or description.
        return share(mediaObj, null, bmp, null, sp);
    }

    private boolean share(final WXMediaMessage.IMediaObject mediaObj
            , final String desc, final int sp) {
        // Shortcut that sends a description only, leaving the title and thumbnail unset.
        return share(mediaObj, null, null, desc, sp);
    }

    private boolean share(final WXMediaMessage.IMediaObject mediaObj,
                          final String title, final Bitmap bmp, final String desc, final int sp) {
        // 初始化 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(mediaObj);
        // Null arguments are skipped, so the shortcut overloads leave those message fields at
        // their defaults.
        if (title != null) msg.title = title;
        if (desc != null) msg.description = desc;
        if (bmp != null) msg.thumbData = bmpToByteArray(bmp, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // With a null type the id is the current time in milliseconds, for example "123456"; a
        // type of "img" would give "img123456".
        req.transaction = buildTransaction(null); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = sp;

        // Returns whether the SDK accepted the request; that value goes back to the caller through
        // shareUrl.
        return iwxapi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
