// Stand-in for the lock SDK's digit helpers: MD5, random codes, byte conversions, lock-data encoding, feature tests.
package com.ttlock.bl.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

public class DigitUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return byteArrayToHexString(digest).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String generatePwdByLength(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /** Base64 of the dot-separated byte values; never purely numeric. */
    public static String encodeLockData(String data) {
        String dotted = byteArrayToStringDividerByDot(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(dotted.getBytes(StandardCharsets.UTF_8));
    }

    /** Reverses encodeLockData; text that is not in that form comes back unchanged. */
    public static String decodeLockData(String data) {
        try {
            String dotted = new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
            String[] parts = dotted.split("\\.");
            byte[] bytes = new byte[parts.length];
            for (int i = 0; i < parts.length; i++) {
                bytes[i] = (byte) Integer.parseInt(parts[i]);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return data;
        }
    }

    public static String byteArrayToStringDividerByDot(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(bytes[i] & 0xff);
        }
        return sb.toString();
    }

    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** Big-endian value of up to eight bytes. */
    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }

    /** Four bytes, big-endian. */
    public static byte[] integerToByteArray(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static boolean isSupportPasscode(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.PASSCODE);
    }

    public static boolean isSupportIC(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.IC);
    }

    public static boolean isSupportFingerPrint(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.FINGERPRINT);
    }

    public static boolean isSupportWristband(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.WRISTBAND);
    }

    public static boolean isSupportAutoLock(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.AUTO_LOCK);
    }

    public static boolean isSupportManualLock(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.MANUAL_LOCK);
    }

    public static boolean isSupportShowPasscode(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.SHOW_PASSCODE);
    }

    public static boolean isSupportRemoteUnlock(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.REMOTE_UNLOCK);
    }

    public static boolean isSupportRemoteUnlockSwitch(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.REMOTE_UNLOCK_SWITCH);
    }

    public static boolean isSupportAudioManagement(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.AUDIO_MANAGEMENT);
    }

    public static boolean isSupportGetAdminCode(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.GET_ADMIN_CODE);
    }

    public static boolean isSupportPassageMode(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.PASSAGE_MODE);
    }

    public static boolean isSupportNBLock(String featureValue) {
        return FeatureValueUtil.isSupportFeature(featureValue, FeatureValueUtil.NB_IOT);
    }
}
