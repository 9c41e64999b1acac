/*
 * Fills the four view fields of a GatewayListAdapter row holder from a row view, for
 * ButterKnife.bind to call. unbind sets the same fields back to null. Each findRequiredView call
 * carries the field description that ButterKnife uses in its error when that id is missing from
 * the layout.
 */
package com.quavatec.android.client.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavatec.android.client.R;

public class GatewayListAdapter$ViewHolder$$ViewBinder<T extends GatewayListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gateway_name, "field 'gatewayName'");
    target.gatewayName = finder.castView(view, R.id.gateway_name, "field 'gatewayName'");
    view = finder.findRequiredView(source, R.id.gateway_status, "field 'gatewayStatus'");
    target.gatewayStatus = finder.castView(view, R.id.gateway_status, "field 'gatewayStatus'");
    view = finder.findRequiredView(source, R.id.bind_lock_num, "field 'bindLockNum'");
    target.bindLockNum = finder.castView(view, R.id.bind_lock_num, "field 'bindLockNum'");
    view = finder.findRequiredView(source, R.id.icon_gateway, "field 'gatewayIcon'");
    target.gatewayIcon = finder.castView(view, R.id.icon_gateway, "field 'gatewayIcon'");
  }

  @Override
  public void unbind(T target) {
    target.gatewayName = null;
    target.gatewayStatus = null;
    target.bindLockNum = null;
    target.gatewayIcon = null;
  }
}
