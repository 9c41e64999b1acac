/*
 * Typed holder for the single PagingRecyclerView in the activity_user_lock layout, with factories
 * that inflate the layout or bind an existing root. Every factory passes the layout id to the data
 * binding library. The library builds a subclass whose constructor fills recyclerView. Overloads
 * without a component add DataBindingUtil's default.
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
import com.quavatec.android.client.view.recycler.PagingRecyclerView;

public abstract class ActivityUserLockBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that the subclass found by id.
   */
  @NonNull
  public final PagingRecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields; the subclass passes 0.
   */
  protected ActivityUserLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityUserLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_user_lock and returns its binding.
    return ViewDataBinding.<ActivityUserLockBinding>inflateInternal(inflater, R.layout.activity_user_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserLockBinding>inflateInternal(inflater, R.layout.activity_user_lock, null, false, component);
  }

  public static ActivityUserLockBinding bind(@NonNull View view) {
    // Expects the root of an inflated activity_user_lock tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to ActivityUserLockBinding.
    return (ActivityUserLockBinding) bind(component, view, R.layout.activity_user_lock);
  }
}
