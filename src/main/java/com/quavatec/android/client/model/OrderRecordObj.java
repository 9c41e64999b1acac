/*
 * Holds one purchase record and turns its package count, amount paid and creation time into
 * display strings.
 */
package com.quavatec.android.client.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One purchase of a face-authentication package.
 */
public class OrderRecordObj {

    /** number of authentications bought */
    private int num;
    /** amount paid */
    private double amount;
    private long createDate;

    public String getPkgString() {
        return String.valueOf(num);
    }

    /**
     * Two decimals with a dot under Locale.US, whatever the phone language: 12.5 becomes "12.50".
     */
    public String getFee() {
        return String.format(Locale.US, "%.2f", amount);
    }

    public String getDateString() {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date(createDate));
    }
}
