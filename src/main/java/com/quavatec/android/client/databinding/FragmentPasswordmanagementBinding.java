/*
 * Holds typed references to the five views with ids in the fragment_passwordmanagement layout. Its
 * static factories either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in the library's inflateInternal or bind with R.layout.fragment_passwordmanagement,
 * and FragmentPasswordmanagementBindingImpl's constructor fills the final view fields once. The
 * layout declares no variables, so this class holds only views and no bindable state.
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
 * Abstract so that only a subclass constructor can supply the views; callers obtain instances
 * through inflate or bind.
 */
public abstract class FragmentPasswordmanagementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView passwordManagermentListview;

  @NonNull
  public final SwipeRefreshLayout swipteRefresh;

  @NonNull
  public final TextView tvCancel;

  /**
   * The subclass has already located and cast each view before this runs, so every field is set
   * exactly once here and never reassigned.
   */
  protected FragmentPasswordmanagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, EditText etSearch, ListView passwordManagermentListview,
      SwipeRefreshLayout swipteRefresh, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.passwordManagermentListview = passwordManagermentListview;
    this.swipteRefresh = swipteRefresh;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static FragmentPasswordmanagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whichever component DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordmanagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent is used only to resolve layout parameters and the
    // returned root is not added to it.
    return ViewDataBinding.<FragmentPasswordmanagementBinding>inflateInternal(inflater, R.layout.fragment_passwordmanagement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordmanagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordmanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentPasswordmanagementBinding>inflateInternal(inflater, R.layout.fragment_passwordmanagement, null, false, component);
  }

  public static FragmentPasswordmanagementBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordmanagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base binding type, so the cast narrows it to this layout's
    // class.
    return (FragmentPasswordmanagementBinding)bind(component, view, R.layout.fragment_passwordmanagement);
  }
}
