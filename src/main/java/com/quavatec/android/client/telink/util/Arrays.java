package com.quavatec.android.client.telink.util;

import java.io.UnsupportedEncodingException;
import java.util.Formatter;

/**
 * Arrays Utils
 *
 */
public final class Arrays {
    private Arrays() {

    }

    /**
     * reverse the array of bytes
     *
     * @param value a array of bytes
     * @return a new reversed array of bytes, or null if value is null
     */
    public static byte[] reverse(byte[] value) {
        if (value == null)
            return null;
        byte[] temp = new byte[value.length];
        int index = 0;
        for (int i = temp.length - 1; i >= 0; i--) {
            temp[i] = value[index];
            index++;
        }
        return temp;
    }

    /**
     * reverse the array of bytes, set position
     *
     * @param value a array of bytes
     * @param start start
     * @param end   end
     * @return a array of bytes
     */
    public static byte[] reverse(byte[] value, int start, int end) {
        for (int i = start, j = end; i < j; i++, j--) {
            byte temp = value[j];
            value[j] = value[i];
            value[i] = temp;
        }
        return value;
    }

    /**
     * 判断两个字节数组是否相等
     *
     * @param a 字节数组1
     * @param b 字节数组2
     */
    public static boolean equals(byte[] a, byte[] b) {
        if (a == b) {
            return true;
        } else if (a == null || b == null) {
            return false;
        }

        if (a.length != b.length) {
            return false;
        }

        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将字节数组转换成字符串
     *
     * @return the strings containing all the contents of src as decimal bytes
     */
    public static String bytesToString(byte[] src) {
        if (src == null)
            return "null";
        if (src.length == 0)
            return "[]";

        StringBuilder builder = new StringBuilder(src.length * 6);
        builder.append('[');

        builder.append(src[0]);
        for (int i = 1; i < src.length; i++) {
            builder.append(", ").append(src[i]);
        }

        return builder.append(']').toString();
    }

    /**
     * 将字节数组转换成字符串
     *
     * @param src a array of bytes
     * @return a string
     */
    public static String bytesToString(byte[] src, String charsetName) throws UnsupportedEncodingException {
        return new String(src, charsetName);
    }

    /**
     * 字节数组转换十六进制字符串
     *
     * @param value     待转换的字节数组
     * @param separator 字节数组中字节之间的分隔符
     * @return 十六进制字符串,若数据为null或长度为0,则返回empty
     */
    public static String bytesToHexString(byte[] value, String separator) {
        if (value == null || value.length == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mStringFormat = new Formatter(stringBuilder);
        mStringFormat.format("%02X", value[0]);
        for (int i = 1; i < value.length; i++) {
            if (!Strings.isEmpty(separator)) {
                stringBuilder.append(separator);
            }
            mStringFormat.format("%02X", value[i]);
        }
        mStringFormat.flush();
        mStringFormat.close();
        return stringBuilder.toString();
    }

    public static byte[] hexToBytes(String hex) {
        if (hex.length() == 1) {
            hex = "0" + hex;
        }

        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int offset = i * 2;
            result[i] = (byte) Integer.parseInt(hex.substring(offset, offset + 2), 16);
        }
        return result;
    }

    public static int bytesToInt(byte[] bytes, int offset) {
        int i = 0;
        if (bytes.length - offset < 4) {
            return i;
        }
        return ((bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16)) | ((bytes[offset + 3] & 255) << 24);
    }
}
