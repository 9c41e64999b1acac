/*
 * Keeps the running Application in a static field so code without a Context can reach it;
 * getInstance returns null before onCreate runs.
 */
package com.quavatec.android.client;

import android.app.Application;

/**
 * <br>
 * ClassName:   WatchApplication
 * <br>
 */
public class WatchApplication extends Application {

    private static WatchApplication sInstance;

    /**
     * 返回Application上下文
     * @return 上下文
     */
    public static WatchApplication getInstance() {
        return sInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        sInstance = this;
    }
}
