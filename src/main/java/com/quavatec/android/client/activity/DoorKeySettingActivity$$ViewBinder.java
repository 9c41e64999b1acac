/*
 * Connects a DoorKeySettingActivity to its inflated views. bind looks up a fixed set of views in
 * the source through the Finder. It stores three of them in the target's RelativeLayout fields and
 * gives most of them a debouncing click listener that forwards to the target's single onClick.
 * unbind clears only those three fields, so it must follow bind, and the target must not use them
 * afterwards.
 */
package com.quavatec.android.client.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatec.android.client.R;

/**
 * T is bounded to DoorKeySettingActivity, so the binder can write the target's fields and call its
 * onClick(View) directly.
 */
public class DoorKeySettingActivity$$ViewBinder<T extends com.quavatec.android.client.activity.DoorKeySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each block reassigns it before attaching that view's
    // own listener.
    View view;
    // auto_lock_rv
    view = (View) finder.findRequiredView(source, 2131296346, "field 'autoLockView' and method 'onClick'");
    // castView checks the view against RelativeLayout and fails with the field description if the
    // type differs.
    target.autoLockView = (RelativeLayout) finder.castView(view, 2131296346, "field 'autoLockView'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a fast double tap reaches onClick once; the target must tell its rows
    // apart by the clicked view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // clock_rv
    view = (View) finder.findRequiredView(source, 2131296430, "method 'onClick'");
    // This view only receives a click listener; no field on the target keeps it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // gateway_list
    view = (View) finder.findRequiredView(source, 2131296622, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // item_lock_update
    view = (View) finder.findRequiredView(source, 2131296832, "field 'lockUpdateView' and method 'onClick'");
    // The second stored field; unbind clears it together with the others.
    target.lockUpdateView = (RelativeLayout) finder.castView(view, 2131296832, "field 'lockUpdateView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // freeze_lock_cb
    view = (View) finder.findRequiredView(source, 2131296570, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // delete_key
    view = (View) finder.findRequiredView(source, 2131296473, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // upload_log
    view = (View) finder.findRequiredView(source, 2131297258, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // attendance_cb
    view = (View) finder.findRequiredView(source, 2131296344, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // rl_passage_mode
    view = (View) finder.findRequiredView(source, 2131296979, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // rl_lock_audio
    view = (View) finder.findRequiredView(source, 2131296962, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // rl_nb
    view = (View) finder.findRequiredView(source, 2131296972, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // rl_lock_info
    view = (View) finder.findRequiredView(source, 2131296963, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This is the only lookup that uses the R.id constant rather than a literal id, and it
    // attaches no listener, so clicks on this row are not forwarded to onClick.
    view = (View) finder.findRequiredView(source, R.id.passcode_show_rv, "field 'passcodeShowView'");
    target.passcodeShowView = (RelativeLayout) finder.castView(view, R.id.passcode_show_rv, "field 'passcodeShowView'");
  }

  @Override
  public void unbind(T target) {
    // Only the three stored fields are cleared; the listeners stay on the views, which still hold
    // the target through their closures.
    target.autoLockView = null;
    target.passcodeShowView = null;
    target.lockUpdateView = null;
  }
}
