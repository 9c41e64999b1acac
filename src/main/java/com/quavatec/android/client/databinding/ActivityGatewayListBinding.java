/*
 * Gives typed access to the paging list of the activity_gateway_list layout and holds the
 * GatewayListViewModel bound to that layout. The view model is kept in mViewModel and read back
 * through getViewModel, while setViewModel is left abstract for the concrete binding to implement.
 * Each inflate and bind overload either supplies DataBindingUtil's default component or calls the
 * library with R.layout.activity_gateway_list, and the library builds the concrete instance whose
 * constructor fills rvContent.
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

import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.GatewayListViewModel;

public abstract class ActivityGatewayListBinding extends ViewDataBinding {
  @NonNull
  public final PagingRv rvContent;

  /**
   * Read back by getViewModel; null until a view model has been given to setViewModel.
   */
  @Bindable
  protected GatewayListViewModel mViewModel;

  /**
   * rvContent is assigned once here, so it refers to the same list for the life of the binding.
   */
  protected ActivityGatewayListBinding(Object _bindingComponent, View _root, int _localFieldCount, PagingRv rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  /**
   * The concrete class must store the view model in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable GatewayListViewModel viewModel);

  @Nullable
  public GatewayListViewModel getViewModel() {
    // Returns whatever is currently stored, possibly null, without triggering any binding work.
    return mViewModel;
  }

  @NonNull
  public static ActivityGatewayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGatewayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the tree out of root, though root still supplies layout parameters.
    return ViewDataBinding.<ActivityGatewayListBinding>inflateInternal(inflater, R.layout.activity_gateway_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGatewayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGatewayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree; the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityGatewayListBinding>inflateInternal(inflater, R.layout.activity_gateway_list, null, false, component);
  }

  public static ActivityGatewayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGatewayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_gateway_list layout.
    return (ActivityGatewayListBinding)bind(component, view, R.layout.activity_gateway_list);
  }
}
