// Stand-in for the lock SDK's AES helper used to decrypt firmware packages.
package com.ttlock.bl.sdk.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /** AES/ECB/PKCS5 decryption; null when the key or the data is not valid. */
    public static byte[] aesDecrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtil.w("aesDecrypt: " + e);
            return null;
        }
    }
}
