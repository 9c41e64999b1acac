/*
 * Typed handle on activity_wireless_key_fob that exposes its RecyclerView and SwipeRefreshLayout
 * and holds a WirelessKeyFobViewModel variable. The static factories inflate the layout or attach
 * to an existing root, and the component-less overloads pass DataBindingUtil's default component.
 * The concrete subclass supplies the views and implements setViewModel, which is how the view
 * model's item list reaches the RecyclerView.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.WirelessKeyFobViewModel;

public abstract class ActivityWirelessKeyFobBinding extends ViewDataBinding {
  /**
   * Also the target of the list binding in the concrete subclass, which hands it the view model's
   * items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srFresh;

  @Bindable
  protected WirelessKeyFobViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields tracked; the subclass passes 1 for the
   * items list.
   */
  protected ActivityWirelessKeyFobBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout srFresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.srFresh = srFresh;
  }

  /**
   * Implementations store the model and schedule a rebind; with null, the next pass gives the
   * RecyclerView a null list.
   */
  public abstract void setViewModel(@Nullable WirelessKeyFobViewModel viewModel);

  @Nullable
  public WirelessKeyFobViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWirelessKeyFobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only provides layout parameters and the tree is not
   * attached.
   */
  @Deprecated
  @NonNull
  public static ActivityWirelessKeyFobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWirelessKeyFobBinding>inflateInternal(inflater, R.layout.activity_wireless_key_fob, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWirelessKeyFobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWirelessKeyFobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the tree is returned detached and without parent layout parameters.
    return ViewDataBinding.<ActivityWirelessKeyFobBinding>inflateInternal(inflater, R.layout.activity_wireless_key_fob, null, false, component);
  }

  public static ActivityWirelessKeyFobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWirelessKeyFobBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view that must be the root of activity_wireless_key_fob.
    return (ActivityWirelessKeyFobBinding) bind(component, view, R.layout.activity_wireless_key_fob);
  }
}
