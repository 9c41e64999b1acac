/*
 * Base type for the time-calibration layout binding: it holds three id-found TextViews (clock,
 * submit, tvDaylightSaving) and offers static factories that either inflate
 * R.layout.activity_calibrate_time or attach to a view that already exists. Each factory without a
 * component argument forwards to its overload with DataBindingUtil.getDefaultComponent(), and
 * those overloads call the ViewDataBinding inflate or bind helpers with this layout id.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityCalibrateTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView clock;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvDaylightSaving;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields; the
   * subclass passes 0.
   */
  protected ActivityCalibrateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clock, TextView submit, TextView tvDaylightSaving) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clock = clock;
    this.submit = submit;
    this.tvDaylightSaving = tvDaylightSaving;
  }

  @NonNull
  public static ActivityCalibrateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalibrateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null.
    return ViewDataBinding.<ActivityCalibrateTimeBinding>inflateInternal(inflater, R.layout.activity_calibrate_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalibrateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalibrateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the layout is inflated standalone and the caller
    // places the view itself.
    return ViewDataBinding.<ActivityCalibrateTimeBinding>inflateInternal(inflater, R.layout.activity_calibrate_time, null, false, component);
  }

  public static ActivityCalibrateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalibrateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from this layout, and the cast returns the binding to this type.
    return (ActivityCalibrateTimeBinding)bind(component, view, R.layout.activity_calibrate_time);
  }
}
