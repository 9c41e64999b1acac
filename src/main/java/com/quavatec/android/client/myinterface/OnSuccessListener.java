/*
 * Callback that reports a Boolean outcome to the caller.
 */
package com.quavatec.android.client.myinterface;

public interface OnSuccessListener {

    void onSuccess(Boolean success);
}
