/*
 * Formats one face-authentication record for display as a date string, a lock and user label, an
 * error text that is never null, and a failure flag.
 */
package com.quavatec.android.client.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One use of face authentication.
 */
public class FaceAuthUsageRecordObj {

    /** 1 = passed, other values = failed */
    public static final int RESULT_SUCCESS = 1;

    private String lockAlias;
    private String username;
    private long createDate;
    private int result;
    private String errorMsg;

    public String getDateString() {
        // createDate is milliseconds since the epoch, shown in the device time zone; for example 0
        // shows as 1970.01.01 00:00 in UTC.
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date(createDate));
    }

    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }

    public String getLockAliasAndUserName() {
        String alias = lockAlias == null ? "" : lockAlias;
        // With no username the label is the alias alone, e.g. Front door; otherwise it becomes
        // Front door - user1.
        if (username == null || username.isEmpty()) {
            return alias;
        }
        return alias + " - " + username;
    }

    public boolean isFailure() {
        // Any result other than 1, including 0 when the field is absent, counts as a failure.
        return result != RESULT_SUCCESS;
    }
}
