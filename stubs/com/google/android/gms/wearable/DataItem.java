// Stands in for com.google.android.gms.wearable.DataItem: a data map stored at a path, shared by phone and watch.
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {

    /** wear://<node>/<path> */
    Uri getUri();
}
