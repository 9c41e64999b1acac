// Stands in for com.google.android.gms.wearable.Wearable: the wearable api and its data layer.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public class Wearable {

    public static final Api API = new Api();

    public static final DataApi DataApi = new DataLayer();

    private Wearable() {
    }
}
