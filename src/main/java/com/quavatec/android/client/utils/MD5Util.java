/*
 * Computes an MD5 digest of a string and renders it as lowercase hex. MD5Encode encodes the text
 * to bytes, digests them, and hands the bytes to byteArrayToHexString, which formats each byte
 * through byteToHexString.
 */
package com.quavatec.android.client.utils;

import java.security.MessageDigest;

public class MD5Util {
    private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a",
            "b", "c", "d", "e", "f" };

    /**
     * 转换字节数组为16进制字串
     * @param b 字节数组
     * @return  16进制字串
     */
    public static String byteArrayToHexString(byte[] b){
        StringBuffer resultSb = new StringBuffer();
        // Each byte adds exactly two characters, so a 16-byte MD5 digest becomes 32.
        for (int i = 0; i < b.length; i++){
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * 转换byte到16进制
     * @param b 要转换的byte
     * @return  16进制格式
     */
    private static String byteToHexString(byte b){
        int n = b;
        // Shifts Java's signed byte into 0..255, so -1 becomes 255 and gives "ff", while 10 stays
        // 10 and gives "0a".
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * MD5编码
     * @param origin 原始字符串
     * @param encode 字符编码，为空时使用默认编码
     * @return 经过MD5加密之后的结果
     */
    public static String MD5Encode(String origin,String encode){
        String resultString = null;
        try{
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // If encoding fails, for example on an unknown charset name, the exception is
            // swallowed and the copy of origin made above is returned; a null origin yields null.
            if (encode!=null && !"".equals(encode))
                resultString = byteArrayToHexString(md.digest(resultString.getBytes(encode)));
            else
                resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
        }
        catch (Exception ex){
        }
        return resultString;
    }
}
