/*
 * Declares the views of the activity_transfer_gateway layout, plus one bindable
 * TransferGatewayListViewModel. The views are a TextView named next, a RecyclerView, and a toolbar
 * held as a plain View. The view model is assigned through the abstract setViewModel and read back
 * through getViewModel. The static inflate and bind overloads create or look up the binding for
 * this layout and return the concrete subclass. They use the default component unless one of the
 * deprecated overloads is given a component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.TransferGatewayListViewModel;

public abstract class ActivityTransferGatewayBinding extends ViewDataBinding {
  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View toolbar;

  /**
   * Protected, so the subclass's setter can store into it. It stays null until something assigns
   * it.
   */
  @Bindable
  protected TransferGatewayListViewModel mViewModel;

  /**
   * The caller passes the views in the order next, recyclerView, toolbar, matching the field
   * declarations.
   */
  protected ActivityTransferGatewayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView next, RecyclerView recyclerView, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable TransferGatewayListViewModel viewModel);

  @Nullable
  public TransferGatewayListViewModel getViewModel() {
    // Returns the stored reference without any check, so callers must allow for null.
    return mViewModel;
  }

  @NonNull
  public static ActivityTransferGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransferGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityTransferGatewayBinding>inflateInternal(inflater, R.layout.activity_transfer_gateway, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransferGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferGatewayBinding>inflateInternal(inflater, R.layout.activity_transfer_gateway, null, false, component);
  }

  public static ActivityTransferGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTransferGatewayBinding)bind(component, view, R.layout.activity_transfer_gateway);
  }
}
