/*
 * On bind, finds the required list view by id and stores it in the activity's listview field;
 * unbind sets the field back to null so the activity stops referencing the view.
 */
package com.quavatec.android.client.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quavatec.android.client.R;

public class GatewayBindedLockActivity$$ViewBinder<T extends GatewayBindedLockActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override public void unbind(T target) {
        target.listview = null;
    }
}
