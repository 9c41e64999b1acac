/*
 * Fills and clears the two text-view fields of GatewayUnbindedLockAdapter.ViewHolder: bind looks
 * up lock_name and signal in the source by id and casts each into its field, and unbind sets both
 * fields back to null.
 */
package com.quavatec.android.client.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavatec.android.client.R;

public class GatewayUnbindedLockAdapter$ViewHolder$$ViewBinder<T extends GatewayUnbindedLockAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView rejects a layout that lacks the id, and the quoted field name is what its
    // error message reports.
    view = finder.findRequiredView(source, R.id.lock_name, "field 'lockName'");
    target.lockName = finder.castView(view, R.id.lock_name, "field 'lockName'");
    view = finder.findRequiredView(source, R.id.signal, "field 'signal'");
    target.signal = finder.castView(view, R.id.signal, "field 'signal'");
  }

  @Override
  public void unbind(T target) {
    target.lockName = null;
    target.signal = null;
  }
}
