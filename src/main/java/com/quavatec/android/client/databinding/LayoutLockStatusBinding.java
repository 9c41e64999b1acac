/*
 * Wraps the layout_lock_status layout without exposing any child view or bindable value, so
 * callers reach its contents through the root view. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.layout_lock_status, and the shorter overloads
 * supply DataBindingUtil's default component. The bind overloads wrap a view that has already been
 * inflated.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class LayoutLockStatusBinding extends ViewDataBinding {
  /**
   * With no view fields to store, this only hands _localFieldCount to the superclass.
   */
  protected LayoutLockStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLockStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this ends in the same inflateInternal call as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLockStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLockStatusBinding>inflateInternal(inflater, R.layout.layout_lock_status, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLockStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLockStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout without attaching it anywhere.
    return ViewDataBinding.<LayoutLockStatusBinding>inflateInternal(inflater, R.layout.layout_lock_status, null, false, component);
  }

  public static LayoutLockStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLockStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_lock_status layout.
    return (LayoutLockStatusBinding)bind(component, view, R.layout.layout_lock_status);
  }
}
