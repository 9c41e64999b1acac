package com.quavatec.android.client.eventmodel;

public enum RefreshData {
    ATTENDANCE  //考勤信息修改
}
