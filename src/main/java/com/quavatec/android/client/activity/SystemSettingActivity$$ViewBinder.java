/*
 * Connects three views in SystemSettingActivity's layout to its onClick: touch_unlock_checkbox,
 * nav_customer and tv_del_account. Each click goes through a DebouncingOnClickListener, which
 * collapses rapid repeated taps into one call. unbind is empty because no target fields are
 * assigned.
 */
package com.quavatec.android.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatec.android.client.R;

public class SystemSettingActivity$$ViewBinder<T extends com.quavatec.android.client.activity.SystemSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout; the quoted text names
    // the binding in that error.
    view = (View) finder.findRequiredView(source, R.id.touch_unlock_checkbox, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.nav_customer, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_del_account, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
