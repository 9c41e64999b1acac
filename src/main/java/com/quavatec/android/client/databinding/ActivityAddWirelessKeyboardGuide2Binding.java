/*
 * Declares the binding type for the second keyboard guide layout, with a single next TextView, and
 * gives static factories that either inflate that layout or bind to a view already inflated from
 * it. Each short overload adds DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload hands the layout id to ViewDataBinding.inflateInternal or bind, and the
 * concrete subclass supplies the view through the protected constructor.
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

public abstract class ActivityAddWirelessKeyboardGuide2Binding extends ViewDataBinding {
  @NonNull
  public final TextView next;

  /**
   * _localFieldCount is how many observable fields ViewDataBinding tracks for the subclass; the
   * subclass shown passes 0.
   */
  protected ActivityAddWirelessKeyboardGuide2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
  }

  @NonNull
  public static ActivityAddWirelessKeyboardGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWirelessKeyboardGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWirelessKeyboardGuide2Binding>inflateInternal(inflater, R.layout.activity_add_wireless_keyboard_guide2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddWirelessKeyboardGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root stands alone until the
    // caller adds it to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWirelessKeyboardGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWirelessKeyboardGuide2Binding>inflateInternal(inflater, R.layout.activity_add_wireless_keyboard_guide2, null, false, component);
  }

  public static ActivityAddWirelessKeyboardGuide2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddWirelessKeyboardGuide2Binding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding registered for activity_add_wireless_keyboard_guide2, and the cast
    // narrows it to this type, so view should come from that layout.
    return (ActivityAddWirelessKeyboardGuide2Binding)bind(component, view, R.layout.activity_add_wireless_keyboard_guide2);
  }
}
