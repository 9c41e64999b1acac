/*
 * Holds typed handles for the lock-info layout. These are text views for the lock code, MAC, key
 * name, battery, time limit, validity and group name, plus the row containers around them. There
 * are no bindable variables, so callers fill the views directly once they have the binding. They
 * get it from one of the static inflate or bind factories, all of which use
 * R.layout.activity_lock_info. The subclass maps the layout's IDs and supplies each view to the
 * protected constructor.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityLockInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView battery;

  @NonNull
  public final LinearLayout llCyclicContent;

  @NonNull
  public final LinearLayout rlAdminCode;

  @NonNull
  public final LinearLayout rlBattery;

  @NonNull
  public final LinearLayout rlCreateGroup;

  @NonNull
  public final LinearLayout rlDeleteCode;

  @NonNull
  public final LinearLayout rlKeyName;

  @NonNull
  public final LinearLayout rlTime;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvKeyName;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvLockCode;

  @NonNull
  public final TextView tvLockMac;

  @NonNull
  public final TextView tvValidDay;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Many parameters share a type, so a subclass must match this order exactly; a swapped pair
   * would still compile.
   */
  protected ActivityLockInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView battery, LinearLayout llCyclicContent, LinearLayout rlAdminCode, LinearLayout rlBattery, LinearLayout rlCreateGroup, LinearLayout rlDeleteCode, LinearLayout rlKeyName, LinearLayout rlTime, TextView tvGroupName, TextView tvKeyName, TextView tvLimitTime, TextView tvLockCode, TextView tvLockMac, TextView tvValidDay, TextView tvValidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battery = battery;
    this.llCyclicContent = llCyclicContent;
    this.rlAdminCode = rlAdminCode;
    this.rlBattery = rlBattery;
    this.rlCreateGroup = rlCreateGroup;
    this.rlDeleteCode = rlDeleteCode;
    this.rlKeyName = rlKeyName;
    this.rlTime = rlTime;
    this.tvGroupName = tvGroupName;
    this.tvKeyName = tvKeyName;
    this.tvLimitTime = tvLimitTime;
    this.tvLockCode = tvLockCode;
    this.tvLockMac = tvLockMac;
    this.tvValidDay = tvValidDay;
    this.tvValidTime = tvValidTime;
  }

  @NonNull
  public static ActivityLockInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component into the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLockInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated tree, and attachToRoot decides whether the tree
    // is added to it.
    return ViewDataBinding.<ActivityLockInfoBinding>inflateInternal(inflater, R.layout.activity_lock_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLockInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout root takes no layout params from a container.
    return ViewDataBinding.<ActivityLockInfoBinding>inflateInternal(inflater, R.layout.activity_lock_info, null, false, component);
  }

  public static ActivityLockInfoBinding bind(@NonNull View view) {
    // Wraps an already-inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_lock_info tree for the cast to hold.
    return (ActivityLockInfoBinding)bind(component, view, R.layout.activity_lock_info);
  }
}
