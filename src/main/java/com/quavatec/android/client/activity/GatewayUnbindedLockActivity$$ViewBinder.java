/*
 * Connects the activity to its inflated layout: bind finds the submit button and the list view by
 * id and stores them in the activity's fields. It also routes submit clicks to the activity's
 * onClick, and unbind clears both fields again.
 */
package com.quavatec.android.client.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatec.android.client.R;

public class GatewayUnbindedLockActivity$$ViewBinder<T extends GatewayUnbindedLockActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        // The debouncing listener ignores rapid repeat taps, so one quick double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        target.submit = null;
        target.listview = null;
    }
}
