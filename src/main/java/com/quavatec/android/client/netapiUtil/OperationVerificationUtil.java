/*
 * Decides whether a sensitive action needs fresh user verification, based on how long ago the last
 * one was stored, and opens the matching verification screen.
 */
package com.quavatec.android.client.netapiUtil;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.quavatec.android.client.activity.FRVerActivity;
import com.quavatec.android.client.activity.PwdVerActivity;
import com.quavatec.android.client.utils.SPUtils;

/*
 * 一次验证，处理多数据操作有效时长
 */
public class OperationVerificationUtil {
    // 有效时长，默认180s
    public final static long VALIDITY_PERIOD = 180*1000;

    /**
     * True when no timestamp is stored or when more than VALIDITY_PERIOD (180000 ms) has passed.
     * With the default 0 the gap is the whole current epoch time, so the result is true. Verified
     * at 1000000 and checked at 1150000 gives 150000, so false.
     */
    public static boolean isNeedVerify() {
        Long lastVerifyTimestamp = (Long) SPUtils.get("operation_verification_date", 0L);
        if (lastVerifyTimestamp == null) {
            return true;
        }
        return System.currentTimeMillis() - lastVerifyTimestamp > VALIDITY_PERIOD;
    }

    public static void toVerActivity(Activity activity) {
        if (activity == null)
            return;
        // The fingerprint screen opens only on API 23+ with sensor hardware and at least one
        // enrolled fingerprint; every other case falls back to the password screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = activity.getSystemService(FingerprintManager.class);
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected()
                    && fingerprintManager.hasEnrolledFingerprints()) {
                FRVerActivity.launch(activity, true);
            } else {
                PwdVerActivity.launch(activity, true);
            }
        } else {
            PwdVerActivity.launch(activity, true);
        }
    }


}
