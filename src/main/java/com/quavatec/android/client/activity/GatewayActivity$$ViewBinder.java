/*
 * Connects the views of a GatewayActivity layout to its fields. bind finds each required view by
 * id, casts it to the field's type and stores it, and unbind clears the same four fields so the
 * activity stops holding the views. The submit button also gets a debounced click listener that
 * calls the activity's onClick.
 */
package com.quavatec.android.client.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatec.android.client.R;

public class GatewayActivity$$ViewBinder<T extends GatewayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so a layout change that drops one of these ids shows up at bind time.
        view = finder.findRequiredView(source, R.id.wifi_name, "field 'wifiName'");
        target.wifiName = finder.castView(view, R.id.wifi_name, "field 'wifiName'");
        view = finder.findRequiredView(source, R.id.wifi_pwd, "field 'wifiPwd'");
        target.wifiPwd = finder.castView(view, R.id.wifi_pwd, "field 'wifiPwd'");
        view = finder.findRequiredView(source, R.id.gateway_name, "field 'gatewayName'");
        target.gatewayName = finder.castView(view, R.id.gateway_name, "field 'gatewayName'");
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.wifiName = null;
        target.wifiPwd = null;
        target.gatewayName = null;
        target.submit = null;
    }
}
