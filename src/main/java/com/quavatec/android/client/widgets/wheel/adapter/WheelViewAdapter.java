package com.quavatec.android.client.widgets.wheel.adapter;

/**
 * Items of a wheel.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);
}
