/*
 * Supplies wheel items from an array. The count is the array length, or 0 for a null array, and
 * each item's text is the item itself when it is a CharSequence, otherwise its toString().
 */
package com.quavatec.android.client.widgets.wheel.adapter;

import android.content.Context;

/**
 * Wheel items from an array; each item shows as its text.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        // A null array, an index outside 0..length-1 or a null slot all give an empty text instead
        // of throwing; for example, index 3 of a three-item array returns "".
        if (items == null || index < 0 || index >= items.length || items[index] == null) {
            return "";
        }
        T item = items[index];
        return item instanceof CharSequence ? (CharSequence) item : item.toString();
    }

    public Context getContext() {
        return context;
    }
}
