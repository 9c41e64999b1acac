/*
 * Gives typed access to the activity_scan_wireless_keyboard layout: one RecyclerView field and a
 * bindable WirelessKeyboardViewModel slot. Static inflate methods create the binding from the
 * layout, and static bind methods attach it to a view tree that is already inflated. The overloads
 * lacking a component fetch DataBindingUtil.getDefaultComponent() and forward to those taking one.
 * setViewModel is left to the concrete subclass, while getViewModel returns whatever that setter
 * last stored.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.WirelessKeyboardViewModel;

public abstract class ActivityScanWirelessKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected WirelessKeyboardViewModel mViewModel;

  protected ActivityScanWirelessKeyboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable WirelessKeyboardViewModel viewModel);

  @Nullable
  public WirelessKeyboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScanWirelessKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanWirelessKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_scan_wireless_keyboard and returns its concrete binding; root is used as a
    // parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityScanWirelessKeyboardBinding>inflateInternal(inflater, R.layout.activity_scan_wireless_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanWirelessKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanWirelessKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanWirelessKeyboardBinding>inflateInternal(inflater, R.layout.activity_scan_wireless_keyboard, null, false, component);
  }

  public static ActivityScanWirelessKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanWirelessKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tree having come from activity_scan_wireless_keyboard.
    return (ActivityScanWirelessKeyboardBinding) bind(component, view, R.layout.activity_scan_wireless_keyboard);
  }
}
