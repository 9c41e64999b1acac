/*
 * Gives typed access to the views of the layout online_lock_drop_down_list_view_pop_window: a
 * RelativeLayout content area, a RecyclerView list and a submit TextView. It also holds the
 * OnlineLockDropDownListPopupWindow bound as its view model. The inflate overloads build a new
 * view tree from the layout, while bind wraps a view that already exists. Each overload without a
 * component passes DataBindingUtil's default component on to the overload that takes one.
 * setViewModel is abstract, so the subclass decides how the view model reaches the views;
 * getViewModel only returns the stored field.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.widgets.OnlineLockDropDownListPopupWindow;

public abstract class OnlineLockDropDownListViewPopWindowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  @Bindable
  protected OnlineLockDropDownListPopupWindow mViewModel;

  /**
   * The three views arrive already found in the root view, and the count goes to ViewDataBinding
   * for the fields it tracks.
   */
  protected OnlineLockDropDownListViewPopWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clContent, RecyclerView recyclerView, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.recyclerView = recyclerView;
    this.submit = submit;
  }

  /**
   * getViewModel reads only mViewModel, so an implementation that does not assign it leaves
   * getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable OnlineLockDropDownListPopupWindow viewModel);

  @Nullable
  public OnlineLockDropDownListPopupWindow getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OnlineLockDropDownListViewPopWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnlineLockDropDownListViewPopWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnlineLockDropDownListViewPopWindowBinding>inflateInternal(inflater, R.layout.online_lock_drop_down_list_view_pop_window, root, attachToRoot, component);
  }

  @NonNull
  public static OnlineLockDropDownListViewPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnlineLockDropDownListViewPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the tree on its own, with no layout parameters from a
    // parent.
    return ViewDataBinding.<OnlineLockDropDownListViewPopWindowBinding>inflateInternal(inflater, R.layout.online_lock_drop_down_list_view_pop_window, null, false, component);
  }

  public static OnlineLockDropDownListViewPopWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnlineLockDropDownListViewPopWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding to create for view, and the result is
    // cast to this type.
    return (OnlineLockDropDownListViewPopWindowBinding)bind(component, view, R.layout.online_lock_drop_down_list_view_pop_window);
  }
}
