// Stands in for com.google.android.gms.wearable.DataApi: data items shared by the phone and the watch, and listeners told of changes.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface DataApi {

    interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    interface DataItemResult {
        DataItem getDataItem();
    }

    void addListener(GoogleApiClient client, DataListener listener);

    void removeListener(GoogleApiClient client, DataListener listener);

    PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client);

    /** Stores the item (replacing the one at its path); if its data changed, every listener hears it. */
    PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request);
}
