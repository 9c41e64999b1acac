/*
 * A staggered grid layout manager that passes its span count and orientation to the base class
 * unchanged.
 */
package com.quavatec.android.client.view.recycler;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid of the paging list.
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
