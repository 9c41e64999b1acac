// Part of the wearable data api stand-in: one store of data items in the process, where the phone and watch sides meet.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class DataLayer implements DataApi {

    /**
     * Every item's uri names this fixed node, where Play services uses the id of the node that
     * wrote the item.
     */
    private static final String NODE = "local";

    /** A stored item: its path and a copy of its data map. */
    static final class Item implements DataItem {
        final Uri uri;
        final DataMap map;

        Item(String path, DataMap map) {
            this.uri = new Uri.Builder().scheme("wear").authority(NODE).path(path).build();
            this.map = map;
        }

        @Override
        public Uri getUri() {
            return uri;
        }
    }

    private final Map<String, Item> items = new LinkedHashMap<>();
    private final List<DataListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The client argument goes unused in these methods, while Play services runs each call through
     * that client.
     */
    @Override
    public void addListener(GoogleApiClient client, DataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(GoogleApiClient client, DataListener listener) {
        listeners.remove(listener);
    }

    @Override
    public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client) {
        return new PendingResult<>(() -> {
            synchronized (items) {
                return new DataItemBuffer(new ArrayList<DataItem>(items.values()));
            }
        });
    }

    @Override
    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        final Item item = new Item(request.path, new DataMap(request.map));
        Item old;
        synchronized (items) {
            old = items.put(request.path, item);
        }
        if (old == null || !old.map.equals(item.map)) {
            final DataEvent event = new DataEvent() {
                @Override
                public int getType() {
                    return TYPE_CHANGED;
                }

                @Override
                public DataItem getDataItem() {
                    return item;
                }
            };
            new Handler(Looper.getMainLooper()).post(() -> {
                for (DataListener l : listeners) {
                    l.onDataChanged(new DataEventBuffer(Collections.singletonList(event)));
                }
            });
        }
        return new PendingResult<>(() -> () -> item);
    }
}
