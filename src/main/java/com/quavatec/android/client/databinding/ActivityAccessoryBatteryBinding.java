/*
 * Gives typed access to the tv_battery view of the activity_accessory_battery layout. Instances
 * are made by inflating that layout or by binding to an existing root view. The binding carries no
 * variables, so its one field is that view. Overloads without a component fill in
 * DataBindingUtil's default one before handing the layout id to ViewDataBinding.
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

public abstract class ActivityAccessoryBatteryBinding extends ViewDataBinding {
  /**
   * The one view of this binding, found by the tv_battery id and never null once constructed.
   */
  @NonNull
  public final TextView tvBattery;

  /**
   * The field count comes from the subclass, which passes 0.
   */
  protected ActivityAccessoryBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBattery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBattery = tvBattery;
  }

  /**
   * Attaches the inflated tree to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAccessoryBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccessoryBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccessoryBatteryBinding>inflateInternal(inflater, R.layout.activity_accessory_battery, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing a null root and false.
   */
  @NonNull
  public static ActivityAccessoryBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccessoryBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccessoryBatteryBinding>inflateInternal(inflater, R.layout.activity_accessory_battery, null, false, component);
  }

  /**
   * Works only on a view whose layout is activity_accessory_battery, since that layout id is fixed
   * below.
   */
  public static ActivityAccessoryBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccessoryBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccessoryBatteryBinding)bind(component, view, R.layout.activity_accessory_battery);
  }
}
