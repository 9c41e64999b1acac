package com.quavatec.android.client.telink.util;

import java.nio.charset.Charset;

/**
 * String Utils
 *
 */
public final class Strings {
    private Strings() {

    }

    /**
     * 将字符串转换成字节数组
     *
     * @param str     被转换成字节的字符串
     * @param byteLen 转换后的字节数组长度
     * @return 转换后的字节数组
     */
    public static byte[] stringToBytes(String str, int byteLen) {
        if (byteLen <= 0) {
            return str.getBytes(Charset.defaultCharset());
        }

        byte[] tempBuf = new byte[byteLen];
        byte[] strBuf = str.getBytes(Charset.defaultCharset());
        if (strBuf.length <= byteLen) {
            System.arraycopy(strBuf, 0, tempBuf, 0, strBuf.length);
        } else {
            System.arraycopy(strBuf, 0, tempBuf, 0, byteLen);
        }
        return tempBuf;
    }


    /**
     * 将字符串转换成字节数组
     *
     * @param str 被转换成字节的字符串
     * @return 转换后的字节数组
     */
    public static byte[] stringToBytes(String str) {
        return stringToBytes(str, 0);
    }


    /**
     * 将字节数组转换成字符串
     *
     * @param data 被转换成字符串的字节数组
     * @return 转换后的字符串, 若字节数据为null或长度为0, 则返回null
     */
    public static String bytesToString(byte[] data) {
        String valueStr = null;
        if (data != null && data.length > 0) {
            valueStr = new String(data, Charset.defaultCharset()).trim();
        }
        return valueStr;
    }


    /**
     * 判断字符串是否为空
     *
     * @param value 字符串
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
