/*
 * Typed handle on activity_wireless_keyboard_detail that exposes two TextViews found by id and
 * holds a WirelessKeyboardObj variable. The static factories inflate the layout or attach to an
 * existing root, and the component-less overloads pass DataBindingUtil's default component. The
 * concrete subclass supplies the views through the protected constructor and implements
 * setWirelessKeyboard, which controls the name the layout displays.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.WirelessKeyboardObj;

public abstract class ActivityWirelessKeyboardDetailBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the subclass passes the id battery view here and the tv_mac_id
   * view as the next argument.
   */
  @NonNull
  public final TextView battery;

  @NonNull
  public final TextView tvMacId;

  @Bindable
  protected WirelessKeyboardObj mWirelessKeyboard;

  /**
   * Views are stored in parameter order, battery first, so the subclass has to pass them in that
   * order; it passes zero observable fields.
   */
  protected ActivityWirelessKeyboardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView battery, TextView tvMacId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battery = battery;
    this.tvMacId = tvMacId;
  }

  /**
   * Implementations store the object and schedule a rebind; null is accepted and leads to a null
   * name being shown.
   */
  public abstract void setWirelessKeyboard(@Nullable WirelessKeyboardObj wirelessKeyboard);

  @Nullable
  public WirelessKeyboardObj getWirelessKeyboard() {
    return mWirelessKeyboard;
  }

  @NonNull
  public static ActivityWirelessKeyboardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, a non-null root only gives layout parameters and the tree is not
   * attached to it.
   */
  @Deprecated
  @NonNull
  public static ActivityWirelessKeyboardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWirelessKeyboardDetailBinding>inflateInternal(inflater, R.layout.activity_wireless_keyboard_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWirelessKeyboardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWirelessKeyboardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated tree detached and without parent layout parameters.
    return ViewDataBinding.<ActivityWirelessKeyboardDetailBinding>inflateInternal(inflater, R.layout.activity_wireless_keyboard_detail, null, false, component);
  }

  public static ActivityWirelessKeyboardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWirelessKeyboardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view that must be the root of
    // activity_wireless_keyboard_detail.
    return (ActivityWirelessKeyboardDetailBinding) bind(component, view, R.layout.activity_wireless_keyboard_detail);
  }
}
