// Stands in for com.google.android.gms.wearable.DataItemBuffer: the data items found by a query.
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.List;

public class DataItemBuffer {

    private final List<DataItem> items;

    DataItemBuffer(List<DataItem> items) {
        this.items = new ArrayList<>(items);
    }

    public int getCount() {
        return items.size();
    }

    public DataItem get(int index) {
        return items.get(index);
    }

    public void release() {
        items.clear();
    }
}
