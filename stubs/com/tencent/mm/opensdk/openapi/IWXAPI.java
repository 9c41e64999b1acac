// Stands in for com.tencent.mm.opensdk.openapi.IWXAPI: the link to the share app.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** False when the share app is not installed. */
    boolean registerApp(String appId);

    /** False when the request could not be handed to the share app. */
    boolean sendReq(BaseReq req);
}
