// Stands in for com.google.android.gms.wearable.PutDataRequest: a data map to store at a path.
package com.google.android.gms.wearable;

public class PutDataRequest {

    final String path;
    final DataMap map;

    PutDataRequest(String path, DataMap map) {
        this.path = path;
        this.map = map;
    }
}
