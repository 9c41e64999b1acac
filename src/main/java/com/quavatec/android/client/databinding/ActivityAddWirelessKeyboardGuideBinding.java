/*
 * Declares the binding type for the first keyboard guide layout, exposing its next and
 * toSettingGuide TextViews, with static factories that inflate the layout or bind an existing
 * view. The overloads without a component add DataBindingUtil's default component and forward to
 * deprecated overloads. These pass the activity_add_wireless_keyboard_guide layout id to
 * inflateInternal or bind. The subclass fills both view fields through the protected constructor.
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

public abstract class ActivityAddWirelessKeyboardGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView next;

  @NonNull
  public final TextView toSettingGuide;

  /**
   * The two views arrive in the order next, toSettingGuide, and callers must pass them in that
   * order because both parameters have the same type.
   */
  protected ActivityAddWirelessKeyboardGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView next, TextView toSettingGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.toSettingGuide = toSettingGuide;
  }

  @NonNull
  public static ActivityAddWirelessKeyboardGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWirelessKeyboardGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false it only serves to compute layout parameters for
    // the inflated view.
    return ViewDataBinding.<ActivityAddWirelessKeyboardGuideBinding>inflateInternal(inflater, R.layout.activity_add_wireless_keyboard_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddWirelessKeyboardGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWirelessKeyboardGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the layout is inflated as a detached tree.
    return ViewDataBinding.<ActivityAddWirelessKeyboardGuideBinding>inflateInternal(inflater, R.layout.activity_add_wireless_keyboard_guide, null, false, component);
  }

  public static ActivityAddWirelessKeyboardGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddWirelessKeyboardGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_add_wireless_keyboard_guide.
    return (ActivityAddWirelessKeyboardGuideBinding)bind(component, view, R.layout.activity_add_wireless_keyboard_guide);
  }
}
