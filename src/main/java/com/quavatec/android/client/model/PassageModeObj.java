package com.quavatec.android.client.model;

import com.google.gson.JsonArray;

/**
 * Carries a lock's passage-mode settings: the mode flag, auto unlock, active weekdays, start and
 * end times, and the all-day flag. The 1 value means on for every flag, and the helpers read or
 * flip those flags.
 */
public class PassageModeObj extends Error {

    /**
     * 开启通道模式
     */
    public int passageMode;
    /**
     * 自动解锁
     */
    public int autoUnlock;

    /**
     * 生效时间段，一周中的某天开启或者星期
     */
    public JsonArray weekDays;

    /**
     * 开始时间
     */
    public int startDate = -1;
    /**
     * 结束时间
     */
    public int endDate = -1;
    /**
     * 是否全天，1开启 2关闭
     */
    public int isAllDay;

    public boolean isAutoUnlockOn() {
        return autoUnlock == 1;
    }

    public boolean isAllDayOn() {
        return isAllDay == 1;
    }

    public boolean isPassageModeOn() {
        return passageMode == 1;
    }

    public void switchAutoUnlock() {
        // Flips between 1 and 2. Any value other than 1, including the default 0, becomes 1, so
        // the first toggle of an unset field turns it on.
        autoUnlock = autoUnlock == 1 ? 2 : 1;
    }

    public void switchAllDay() {
        isAllDay = isAllDay == 1 ? 2 : 1;
    }
}
