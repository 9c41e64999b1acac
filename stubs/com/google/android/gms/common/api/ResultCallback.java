// Stands in for com.google.android.gms.common.api.ResultCallback: receives a pending result on the main looper.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {

    void onResult(R result);
}
