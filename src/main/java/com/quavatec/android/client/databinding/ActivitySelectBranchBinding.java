/*
 * Typed handle on activity_select_branch: the next text view, the recycler list and a bindable
 * Branch variable. setBranch is left to the concrete subclass, which writes mBranch, and getBranch
 * reads that field back, returning null until it is set. The static inflate and bind overloads
 * resolve the layout id, and those lacking a component forward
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
import com.quavatec.android.client.model.Branch;

public abstract class ActivitySelectBranchBinding extends ViewDataBinding {
  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected Branch mBranch;

  protected ActivitySelectBranchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView next, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.recycler = recycler;
  }

  /**
   * Implementations store the Branch, mark it dirty and request a rebind.
   */
  public abstract void setBranch(@Nullable Branch branch);

  @Nullable
  public Branch getBranch() {
    return mBranch;
  }

  @NonNull
  public static ActivitySelectBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Creates the concrete binding for activity_select_branch, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySelectBranchBinding>inflateInternal(inflater, R.layout.activity_select_branch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectBranchBinding>inflateInternal(inflater, R.layout.activity_select_branch, null, false, component);
  }

  public static ActivitySelectBranchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectBranchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tree coming from activity_select_branch.
    return (ActivitySelectBranchBinding) bind(component, view, R.layout.activity_select_branch);
  }
}
