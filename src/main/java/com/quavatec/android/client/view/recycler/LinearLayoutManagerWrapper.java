/*
 * Runs vertical scrolling and accessibility setup through the standard LinearLayoutManager, but
 * catches specific runtime exceptions from those calls instead of letting them propagate.
 */
package com.quavatec.android.client.view.recycler;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    private static final String TAG = "LinearLayoutManagerWrapper";

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * If the superclass throws IndexOutOfBoundsException, the exception is dropped and 0 is
     * returned, so RecyclerView treats the scroll as having consumed no distance.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        int scrollRange = 0;

        try {
            scrollRange = super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }

        return scrollRange;
    }


    /**
     * A NullPointerException here is caught and ignored, leaving info with whatever the superclass
     * had filled in before it threw.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(RecyclerView.Recycler recycler,
                                                  RecyclerView.State state, AccessibilityNodeInfoCompat info) {
        try {
            super.onInitializeAccessibilityNodeInfo(recycler, state, info);
        }catch (NullPointerException e){
        }
    }

    /**
     * Per-item node info follows the same rule of catching and ignoring NullPointerException.
     */
    @Override
    public void onInitializeAccessibilityNodeInfoForItem(RecyclerView.Recycler recycler,
                                                         RecyclerView.State state, View host, AccessibilityNodeInfoCompat info) {
        try {
            super.onInitializeAccessibilityNodeInfoForItem(recycler, state, host, info);
        }catch (NullPointerException e){
        }
    }

    /**
     * Both event overloads ignore NullPointerException in the same way; the event keeps whatever
     * fields were set before the failure.
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        try {
            super.onInitializeAccessibilityEvent(event);
        }catch (NullPointerException e){
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(RecyclerView.Recycler recycler,
                                               RecyclerView.State state, AccessibilityEvent event) {
        try {
            super.onInitializeAccessibilityEvent(recycler, state, event);
        }catch (NullPointerException e){
        }
    }
}
