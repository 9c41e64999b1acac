/*
 * Typed access to activity_select_online_locks: a check-mark FontTextView, an included search
 * layout with its own binding, the content RecyclerView and a submit TextView, plus two bindable
 * variables, allCheck and viewModel. The setters are abstract so the concrete subclass can record
 * dirty state, and the getters only return the protected fields. The static inflate and bind
 * overloads resolve the layout id, and those without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.vm.SelectOnlineLocksViewModel;

public abstract class ActivitySelectOnlineLocksBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView ftvCheck;

  /**
   * Binding of the included search layout, so its views are reached through this object rather
   * than as direct fields here.
   */
  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView submit;

  /**
   * Defaults to false until setAllCheck runs; as a primitive it has no null state, unlike
   * mViewModel.
   */
  @Bindable
  protected boolean mAllCheck;

  @Bindable
  protected SelectOnlineLocksViewModel mViewModel;

  protected ActivitySelectOnlineLocksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView ftvCheck, LayoutSearchBinding layoutSearch,
      RecyclerView rvContent, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvCheck = ftvCheck;
    this.layoutSearch = layoutSearch;
    // Registers the included binding as a child of this one, so the child's rebind requests are
    // routed through this parent binding.
    setContainedBinding(this.layoutSearch);
    this.rvContent = rvContent;
    this.submit = submit;
  }

  /**
   * Implementations store the value in mAllCheck, which getAllCheck returns.
   */
  public abstract void setAllCheck(boolean allCheck);

  public boolean getAllCheck() {
    return mAllCheck;
  }

  public abstract void setViewModel(@Nullable SelectOnlineLocksViewModel viewModel);

  @Nullable
  public SelectOnlineLocksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectOnlineLocksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectOnlineLocksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectOnlineLocksBinding>inflateInternal(inflater, R.layout.activity_select_online_locks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectOnlineLocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectOnlineLocksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectOnlineLocksBinding>inflateInternal(inflater, R.layout.activity_select_online_locks, null, false, component);
  }

  public static ActivitySelectOnlineLocksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectOnlineLocksBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for activity_select_online_locks from the given view's tree.
    return (ActivitySelectOnlineLocksBinding) bind(component, view, R.layout.activity_select_online_locks);
  }
}
