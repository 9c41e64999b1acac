package com.quavatec.android.client.qiniu.model;

import com.quavatec.android.client.model.Error;

/**
 * Upload credentials for the cloud storage: token and target folder.
 */
public class UploadObj extends Error {

    private String upToken;
    private String dir;

    public String getUpToken() {
        return upToken;
    }

    public String getDir() {
        return dir;
    }
}
