/*
 * Exposes a typed binding for the activity_wireless_keyboard_list layout, holding its RecyclerView
 * and a bindable WirelessKeyboardListViewModel. The static inflate and bind factories all funnel
 * into ViewDataBinding with the same layout id. The concrete subclass implements setViewModel, so
 * assigning a model marks the binding dirty and schedules the list to be refreshed.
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
import com.quavatec.android.client.vm.WirelessKeyboardListViewModel;

/**
 * Abstract so the subclass can own the dirty-flag tracking; callers hold this type and get the
 * concrete instance from the factories below.
 */
public abstract class ActivityWirelessKeyboardListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read by getViewModel and written by the subclass's setViewModel, which also marks the binding
   * dirty; assign through the setter rather than this field, or no rebind is scheduled.
   */
  @Bindable
  protected WirelessKeyboardListViewModel mViewModel;

  protected ActivityWirelessKeyboardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable WirelessKeyboardListViewModel viewModel);

  @Nullable
  public WirelessKeyboardListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityWirelessKeyboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWirelessKeyboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWirelessKeyboardListBinding>inflateInternal(inflater, R.layout.activity_wireless_keyboard_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityWirelessKeyboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWirelessKeyboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWirelessKeyboardListBinding>inflateInternal(inflater, R.layout.activity_wireless_keyboard_list, null, false, component);
  }

  /**
   * Wraps an already inflated view; the deprecated overload casts the result, so the view must
   * come from this layout.
   */
  public static ActivityWirelessKeyboardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWirelessKeyboardListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWirelessKeyboardListBinding) bind(component, view, R.layout.activity_wireless_keyboard_list);
  }
}
