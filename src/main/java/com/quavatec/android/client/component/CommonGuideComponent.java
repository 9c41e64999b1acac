/*
 * A guide overlay part that the guide library asks for its view, its anchor side and its
 * alignment. Anchor and fit position default to below and centred, and the setters must be called
 * before the overlay is built to take effect.
 */
package com.quavatec.android.client.component;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;

/**
 * A guide overlay part made from a layout, placed beside its target as set.
 */
public class CommonGuideComponent implements Component {

    private final int layoutId;
    private int anchor = Component.ANCHOR_BOTTOM;
    private int fitPosition = Component.FIT_CENTER;

    public CommonGuideComponent(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout is inflated with no parent, so its root layout parameters are ignored.
        return inflater.inflate(layoutId, null);
    }

    @Override
    public int getAnchor() {
        return anchor;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    @Override
    public int getFitPosition() {
        return fitPosition;
    }

    public void setFitPosition(int fitPosition) {
        this.fitPosition = fitPosition;
    }
}
