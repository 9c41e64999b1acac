// Stands in for com.google.android.gms.wearable.DataMapItem: the data map held by a data item.
package com.google.android.gms.wearable;

public class DataMapItem {

    private final DataMap dataMap;

    private DataMapItem(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public static DataMapItem fromDataItem(DataItem item) {
        return new DataMapItem(new DataMap(((DataLayer.Item) item).map));
    }

    public DataMap getDataMap() {
        return dataMap;
    }
}
