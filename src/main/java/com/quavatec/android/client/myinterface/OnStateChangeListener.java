/*
 * Callback that reports an int together with a success flag.
 */
package com.quavatec.android.client.myinterface;

public interface OnStateChangeListener {

    void onStateChanged(int i, boolean isSuccess);
}
