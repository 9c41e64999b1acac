package com.quavatec.android.client.service;

import android.app.Activity;

import com.quavatec.android.client.activity.LockFirmwireUpdateActivity2;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The firmware-upload service of the locks and gateways.
 */
public class DfuService extends DfuBaseService {

    /**
     * Screen opened from the upload's notification.
     */
    protected Class<? extends Activity> getNotificationTarget() {
        return LockFirmwireUpdateActivity2.class;
    }
}
