/*
 * Gives typed access to the due-key screen's paging list and swipe-refresh layout, and holds the
 * DueKeyViewModel that the layout binds to. The view fields are set once in the constructor. The
 * subclass's setViewModel stores the model in mViewModel, and getViewModel reads it back. Static
 * factories inflate R.layout.activity_due_key or bind an existing view; the overloads without a
 * component add DataBindingUtil's default one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.DueKeyViewModel;

public abstract class ActivityDueKeyBinding extends ViewDataBinding {
  @NonNull
  public final PagingRv rvContent;

  @NonNull
  public final SwipeRefreshLayout srFresh;

  @Bindable
  protected DueKeyViewModel mViewModel;

  protected ActivityDueKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingRv rvContent, SwipeRefreshLayout srFresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.srFresh = srFresh;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed, and the list then
   * receives null items.
   */
  public abstract void setViewModel(@Nullable DueKeyViewModel viewModel);

  @Nullable
  public DueKeyViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityDueKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDueKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDueKeyBinding>inflateInternal(inflater, R.layout.activity_due_key, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDueKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDueKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDueKeyBinding>inflateInternal(inflater, R.layout.activity_due_key, null, false, component);
  }

  public static ActivityDueKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDueKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_due_key.
    return (ActivityDueKeyBinding)bind(component, view, R.layout.activity_due_key);
  }
}
