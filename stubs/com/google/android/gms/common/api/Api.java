// Stands in for com.google.android.gms.common.api.Api: a service a client can be built with.
package com.google.android.gms.common.api;

public final class Api {

    public Api() {
    }
}
