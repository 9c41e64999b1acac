/*
 * Abstract binding for activity_found_device that exposes its RecyclerView and a bindable
 * DeviceViewModel. The subclass's setViewModel stores the model in mViewModel, and getViewModel
 * returns it. The inflate and bind overloads create or attach the binding through ViewDataBinding,
 * using DataBindingUtil's default component when none is given.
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
import com.quavatec.android.client.vm.DeviceViewModel;

public abstract class ActivityFoundDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only through setViewModel in the subclass; getViewModel returns the last value passed,
   * which may be null.
   */
  @Bindable
  protected DeviceViewModel mViewModel;

  protected ActivityFoundDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the implementation can set its dirty bit, notify observers and schedule a rebind
   * after storing the value.
   */
  public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

  @Nullable
  public DeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFoundDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFoundDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityFoundDeviceBinding>inflateInternal(inflater, R.layout.activity_found_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFoundDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityFoundDeviceBinding>inflateInternal(inflater, R.layout.activity_found_device, null, false, component);
  }

  public static ActivityFoundDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFoundDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of activity_found_device.
    return (ActivityFoundDeviceBinding)bind(component, view, R.layout.activity_found_device);
  }
}
