/*
 * Gives typed access to the empty-state text, the list view and the swipe-to-refresh container of
 * the activity_gateway_binded_lock layout, and offers static ways to inflate that layout or wrap a
 * view already built from it. Each inflate overload either supplies DataBindingUtil's default
 * component or calls ViewDataBinding.inflateInternal with R.layout.activity_gateway_binded_lock.
 * The bind overloads route through the library's bind for the same layout id. The library
 * constructs the concrete subclass, which fills the three fields through the protected
 * constructor.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatec.android.client.R;

public abstract class ActivityGatewayBindedLockBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Receives the three views from the subclass in a fixed order: empty view, list view, refresh
   * container.
   */
  protected ActivityGatewayBindedLockBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyView, ListView listview, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listview = listview;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityGatewayBindedLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGatewayBindedLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree becomes a child of root; with false root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityGatewayBindedLockBinding>inflateInternal(inflater, R.layout.activity_gateway_binded_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGatewayBindedLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGatewayBindedLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no layout parameters from a parent are applied, and the tree comes back
    // detached.
    return ViewDataBinding.<ActivityGatewayBindedLockBinding>inflateInternal(inflater, R.layout.activity_gateway_binded_lock, null, false, component);
  }

  public static ActivityGatewayBindedLockBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGatewayBindedLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_gateway_binded_lock layout.
    return (ActivityGatewayBindedLockBinding)bind(component, view, R.layout.activity_gateway_binded_lock);
  }
}
