// Stands in for com.tencent.mm.opensdk.openapi.WXAPIFactory: the share app is not rebuilt, so it is never installed and nothing is sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static final String TAG = "WXAPI";
    private static final String SHARE_APP_PACKAGE = "com.tencent.mm";

    /**
     * appId and checkSignature are ignored and sendReq never sends, whereas the OpenSDK registers
     * appId and passes requests to the installed app.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return installed(app);
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // no share app can receive it here
                Log.w(TAG, "share app " + (installed(app) ? "cannot be reached" : "not installed") + ", request "
                        + (req == null ? null : req.transaction) + " not sent");
                return false;
            }
        };
    }

    private static boolean installed(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SHARE_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
