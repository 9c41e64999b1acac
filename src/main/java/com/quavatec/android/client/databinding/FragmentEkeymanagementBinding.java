/*
 * Typed binding for fragment_ekeymanagement that exposes a search ConstraintLayout, a search
 * EditText, a cancel TextView, a ListView and a SwipeRefreshLayout as final fields, with no
 * bindable variables. Callers obtain an instance through the inflate or bind overloads, all of
 * which resolve this layout id through ViewDataBinding, then work with the views directly.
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

/**
 * Holds views only; with no variables, nothing in this layout updates itself from data.
 */
public abstract class FragmentEkeymanagementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ListView ekeyManagermentListview;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SwipeRefreshLayout swipteRefresh;

  @NonNull
  public final TextView tvCancel;

  /**
   * Views are passed positionally, so the subclass's call must list them in this exact order.
   */
  protected FragmentEkeymanagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, ListView ekeyManagermentListview, EditText etSearch,
      SwipeRefreshLayout swipteRefresh, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.ekeyManagermentListview = ekeyManagermentListview;
    this.etSearch = etSearch;
    this.swipteRefresh = swipteRefresh;
    this.tvCancel = tvCancel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether root receives the view.
   */
  @NonNull
  public static FragmentEkeymanagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEkeymanagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEkeymanagementBinding>inflateInternal(inflater, R.layout.fragment_ekeymanagement, root, attachToRoot, component);
  }

  /**
   * Inflates unattached, leaving getRoot() for the caller to place.
   */
  @NonNull
  public static FragmentEkeymanagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEkeymanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEkeymanagementBinding>inflateInternal(inflater, R.layout.fragment_ekeymanagement, null, false, component);
  }

  /**
   * The deprecated overload casts the result, so the view must come from fragment_ekeymanagement.
   */
  public static FragmentEkeymanagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and casts the generic result of the base bind.
   */
  @Deprecated
  public static FragmentEkeymanagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEkeymanagementBinding)bind(component, view, R.layout.fragment_ekeymanagement);
  }
}
