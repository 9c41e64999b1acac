package com.quavatec.android.client.enumtype;

public enum DeviceFilter {
    ALLLOCK,
    DOORLOCK,
    GLASSLOCK,
    SAFELOCK,//保险箱锁
    BICYCLELOCK,//自行车锁
    PARKLOCK,//停车位锁
    PADLOCK,//挂锁
    CYLINDER,
    REMOTE_CONTROL//遥控器
}
