/*
 * Binds the plug_name view found in the source to the holder's plugName field; findRequiredView
 * fails if that view is absent. unbind clears the field so the holder no longer holds the view.
 */
package com.quavatec.android.client.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavatec.android.client.R;

public class PlugNameAdapter$ViewHolder$$ViewBinder<T extends PlugNameAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.plug_name, "field 'plugName'");
    target.plugName = (TextView) finder.castView(view, R.id.plug_name, "field 'plugName'");
  }

  @Override
  public void unbind(T target) {
    target.plugName = null;
  }
}
