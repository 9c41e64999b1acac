/*
 * Declares the typed binding for R.layout.fragment_ic_management, exposing five views as public
 * final fields: a search bar with its field and cancel text, and a swipe-refresh container around
 * a list. The constructor assigns them once, in the order FragmentIcManagementBindingImpl passes
 * them. No variables are declared. The short inflate overloads add DataBindingUtil's default
 * component, the deprecated ones call inflateInternal with the layout id, and bind wraps an
 * already inflated view the same way.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatec.android.client.R;

public abstract class FragmentIcManagementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView icManageListview;

  @NonNull
  public final SwipeRefreshLayout swipteRefresh;

  @NonNull
  public final TextView tvCancel;

  /**
   * The subclass passes 0 for _localFieldCount since nothing observable is tracked.
   */
  protected FragmentIcManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, EditText etSearch, ListView icManageListview,
      SwipeRefreshLayout swipteRefresh, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.icManageListview = icManageListview;
    this.swipteRefresh = swipteRefresh;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static FragmentIcManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIcManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the result is added to it.
    return ViewDataBinding.<FragmentIcManagementBinding>inflateInternal(inflater, R.layout.fragment_ic_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIcManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIcManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentIcManagementBinding>inflateInternal(inflater, R.layout.fragment_ic_management, null, false, component);
  }

  public static FragmentIcManagementBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIcManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_ic_management, or the cast fails.
    return (FragmentIcManagementBinding)bind(component, view, R.layout.fragment_ic_management);
  }
}
