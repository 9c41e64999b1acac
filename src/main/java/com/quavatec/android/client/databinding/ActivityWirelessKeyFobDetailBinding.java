/*
 * Typed handle on activity_wireless_key_fob_detail that exposes six views found by id and holds a
 * KeyFobObj variable. The static factories inflate the layout or attach to an existing root, and
 * the component-less overloads pass DataBindingUtil's default component. The concrete subclass
 * supplies the views through the protected constructor and implements setKeyFob, which decides
 * what the layout shows from the key fob.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.KeyFobObj;

public abstract class ActivityWirelessKeyFobDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView battery;

  /**
   * A LinearLayout, unlike the other five exposed views, which are TextViews; the constructor's
   * casts depend on this.
   */
  @NonNull
  public final LinearLayout llCyclicContent;

  @NonNull
  public final TextView textValidity;

  @NonNull
  public final TextView tvMacId;

  @NonNull
  public final TextView tvValidDay;

  @NonNull
  public final TextView tvValidTime;

  @Bindable
  protected KeyFobObj mKeyFob;

  /**
   * Views are assigned in parameter order, so the subclass must pass them in exactly this order;
   * zero observable fields are passed by the subclass.
   */
  protected ActivityWirelessKeyFobDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView battery, LinearLayout llCyclicContent, TextView textValidity,
      TextView tvMacId, TextView tvValidDay, TextView tvValidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battery = battery;
    this.llCyclicContent = llCyclicContent;
    this.textValidity = textValidity;
    this.tvMacId = tvMacId;
    this.tvValidDay = tvValidDay;
    this.tvValidTime = tvValidTime;
  }

  /**
   * Implementations store the key fob and schedule a rebind; null is allowed and clears the shown
   * name.
   */
  public abstract void setKeyFob(@Nullable KeyFobObj keyFob);

  @Nullable
  public KeyFobObj getKeyFob() {
    return mKeyFob;
  }

  @NonNull
  public static ActivityWirelessKeyFobDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only lends layout parameters and the tree stays
   * detached.
   */
  @Deprecated
  @NonNull
  public static ActivityWirelessKeyFobDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWirelessKeyFobDetailBinding>inflateInternal(inflater, R.layout.activity_wireless_key_fob_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWirelessKeyFobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWirelessKeyFobDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated tree is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityWirelessKeyFobDetailBinding>inflateInternal(inflater, R.layout.activity_wireless_key_fob_detail, null, false, component);
  }

  public static ActivityWirelessKeyFobDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWirelessKeyFobDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view that must be the root of
    // activity_wireless_key_fob_detail.
    return (ActivityWirelessKeyFobDetailBinding) bind(component, view, R.layout.activity_wireless_key_fob_detail);
  }
}
