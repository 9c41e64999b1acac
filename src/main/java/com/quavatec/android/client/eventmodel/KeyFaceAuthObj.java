package com.quavatec.android.client.eventmodel;

import com.quavatec.android.client.model.ServerError;

/**
 * Reply of the face-authentication requests of a key.
 */
public class KeyFaceAuthObj extends ServerError {

    /** the key needs a face check before unlocking */
    private boolean required;

    /** record of a passed face check, reported after the unlock */
    private int faceAuthRecordId;

    public boolean isRequired() {
        return required;
    }

    public int getFaceAuthRecordId() {
        return faceAuthRecordId;
    }
}
