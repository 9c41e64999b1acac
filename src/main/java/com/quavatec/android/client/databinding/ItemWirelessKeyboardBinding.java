/*
 * Holds the battery text view and a bindable name for the item_wireless_keyboard row. It also
 * gives the static ways to get one: inflating a new view or binding one that already exists. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_wireless_keyboard,
 * and the shorter overloads supply DataBindingUtil's default component. The name is only read
 * here; storing it and refreshing the view is left to the abstract setter.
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

public abstract class ItemWirelessKeyboardBinding extends ViewDataBinding {
  /**
   * Exposed for direct use; nothing here binds a value into it.
   */
  @NonNull
  public final TextView tvBattery;

  @Bindable
  protected String mName;

  /**
   * The views arrive already located, so this constructor only stores them and hands
   * _localFieldCount to the superclass unchanged.
   */
  protected ItemWirelessKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBattery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBattery = tvBattery;
  }

  /**
   * The implementation must store the value and schedule a rebind, because getName only returns
   * the field.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemWirelessKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWirelessKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWirelessKeyboardBinding>inflateInternal(inflater, R.layout.item_wireless_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWirelessKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWirelessKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the row without attaching it anywhere.
    return ViewDataBinding.<ItemWirelessKeyboardBinding>inflateInternal(inflater, R.layout.item_wireless_keyboard, null, false, component);
  }

  public static ItemWirelessKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWirelessKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_wireless_keyboard layout.
    return (ItemWirelessKeyboardBinding)bind(component, view, R.layout.item_wireless_keyboard);
  }
}
