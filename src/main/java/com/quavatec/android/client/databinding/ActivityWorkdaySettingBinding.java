/*
 * Typed binding for activity_workday_setting that exposes its RecyclerView, two Spinners and the
 * week LinearLayout as final fields. It declares no bindable variables, so the concrete subclass
 * only supplies the views. Callers obtain instances through the inflate or bind factories, each of
 * which resolves the same layout id via ViewDataBinding.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;

/**
 * Holds views only; with no variables, nothing in this layout updates itself from data, and
 * callers work with the fields directly.
 */
public abstract class ActivityWorkdaySettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spWeekChoose;

  @NonNull
  public final Spinner spWorkdayChose;

  @NonNull
  public final LinearLayout week;

  /**
   * Views are passed positionally, and two are Spinners, so the subclass's call must keep this
   * exact order or the spinners swap silently.
   */
  protected ActivityWorkdaySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Spinner spWeekChoose, Spinner spWorkdayChose,
      LinearLayout week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.spWeekChoose = spWeekChoose;
    this.spWorkdayChose = spWorkdayChose;
    this.week = week;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ActivityWorkdaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkdaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkdaySettingBinding>inflateInternal(inflater, R.layout.activity_workday_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned getRoot() must be attached by the caller.
   */
  @NonNull
  public static ActivityWorkdaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkdaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkdaySettingBinding>inflateInternal(inflater, R.layout.activity_workday_setting, null, false, component);
  }

  /**
   * Binds an existing view tree; the deprecated overload casts the result, so the view must have
   * been inflated from activity_workday_setting.
   */
  public static ActivityWorkdaySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkdaySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWorkdaySettingBinding) bind(component, view, R.layout.activity_workday_setting);
  }
}
