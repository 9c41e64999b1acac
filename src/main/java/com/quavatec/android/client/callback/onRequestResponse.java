package com.quavatec.android.client.callback;

/**
 * Completion of a request made for a view model.
 */
public interface onRequestResponse {

    void onResult(boolean success);
}
