/*
 * Declares the scan-gateway layout binding, which holds a RecyclerView and a bindable
 * GatewayViewModel that a subclass sets through setViewModel. Every static inflate and bind
 * overload targets the layout activity_scan_gateway, and those without a component use
 * DataBindingUtil's default component.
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
import com.quavatec.android.client.vm.GatewayViewModel;

public abstract class ActivityScanGatewayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass setter writes this field; getViewModel returns it and may return null if no model
   * was set.
   */
  @Bindable
  protected GatewayViewModel mViewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding to size the observer slots used for watched
   * fields.
   */
  protected ActivityScanGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable GatewayViewModel viewModel);

  @Nullable
  public GatewayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScanGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the result is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_scan_gateway and creates the binding through component.
    return ViewDataBinding.<ActivityScanGatewayBinding>inflateInternal(inflater, R.layout.activity_scan_gateway, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated without a parent and is not attached, so the caller must place the
    // root view.
    return ViewDataBinding.<ActivityScanGatewayBinding>inflateInternal(inflater, R.layout.activity_scan_gateway, null, false, component);
  }

  public static ActivityScanGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_scan_gateway layout.
    return (ActivityScanGatewayBinding) bind(component, view, R.layout.activity_scan_gateway);
  }
}
