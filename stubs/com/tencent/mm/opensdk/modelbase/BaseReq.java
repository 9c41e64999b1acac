// Stands in for com.tencent.mm.opensdk.modelbase.BaseReq: a request to the share app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
