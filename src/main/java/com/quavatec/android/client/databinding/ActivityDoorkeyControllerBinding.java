/*
 * Gives typed access to three views of the activity_doorkey_controller layout: a FrameLayout
 * fragment container, a GridLayout of modules and a SwipeRefreshLayout. The inflate overloads
 * create the hierarchy and the bind overloads wrap an existing one. Both end in ViewDataBinding
 * helpers keyed on R.layout.activity_doorkey_controller, and the concrete subclass passes the
 * located views to the protected constructor.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatec.android.client.R;

public abstract class ActivityDoorkeyControllerBinding extends ViewDataBinding {
  /**
   * Container view for fragments, with id fragment_container.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Grid view with id module_grid.
   */
  @NonNull
  public final GridLayout moduleGrid;

  /**
   * The pull-to-refresh wrapper from the AndroidX swiperefreshlayout library.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The concrete subclass supplies the three views in this order, after mapping them from the
   * inflated tree.
   */
  protected ActivityDoorkeyControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, GridLayout moduleGrid, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.moduleGrid = moduleGrid;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityDoorkeyControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoorkeyControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root joins root only if root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityDoorkeyControllerBinding>inflateInternal(inflater, R.layout.activity_doorkey_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoorkeyControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and attachToRoot false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoorkeyControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached. Attaching the returned root is the caller's job.
    return ViewDataBinding.<ActivityDoorkeyControllerBinding>inflateInternal(inflater, R.layout.activity_doorkey_controller, null, false, component);
  }

  public static ActivityDoorkeyControllerBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoorkeyControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from activity_doorkey_controller. The helper builds that
    // layout's binding, which is why the cast holds.
    return (ActivityDoorkeyControllerBinding)bind(component, view, R.layout.activity_doorkey_controller);
  }
}
