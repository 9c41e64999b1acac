// Stand-in for the lock SDK's feature-value tests: a feature value is a hex number, feature n is bit n.
package com.ttlock.bl.sdk.util;

import java.math.BigInteger;

public class FeatureValueUtil {

    // Bits used by the stand-in itself (the app tests others by number).
    public static final int PASSCODE = 0;
    public static final int IC = 1;
    public static final int FINGERPRINT = 2;
    public static final int WRISTBAND = 3;
    public static final int AUTO_LOCK = 4;
    public static final int MANUAL_LOCK = 5;
    public static final int SHOW_PASSCODE = 6;
    public static final int REMOTE_UNLOCK = 7;
    public static final int REMOTE_UNLOCK_SWITCH = 8;
    public static final int AUDIO_MANAGEMENT = 9;
    public static final int FREEZE = 11;
    public static final int GET_ADMIN_CODE = 12;
    public static final int PASSAGE_MODE = 13;
    public static final int NB_IOT = 16;
    public static final int LAMP_TIME = 25;
    public static final int TAMPER_ALERT = 28;
    public static final int RESET_BUTTON = 29;
    public static final int PRIVACY_LOCK = 30;
    public static final int CYCLIC = 34;
    public static final int UNLOCK_DIRECTION = 36;
    public static final int KEY_FOB = 41;

    public static boolean isSupportFeature(String featureValue, int feature) {
        return feature >= 0 && parse(featureValue).testBit(feature);
    }

    /** True when either feature value (lock, wireless keypad) has the feature. */
    public static boolean isSupportFeature(String featureValue, String keypadFeatureValue, int feature) {
        return isSupportFeature(featureValue, feature) || isSupportFeature(keypadFeatureValue, feature);
    }

    public static String FeatureValueOr(String a, String b) {
        return parse(a).or(parse(b)).toString(16).toUpperCase();
    }

    private static BigInteger parse(String featureValue) {
        try {
            return new BigInteger(featureValue.trim(), 16);
        } catch (RuntimeException e) {
            return BigInteger.ZERO;
        }
    }
}
