/*
 * Exposes the activity_operate_record layout as a typed binding that holds its RecyclerView and
 * its search TextView and has no layout variables. The static inflate overloads create the view
 * tree and the binding together, and bind attaches a binding to a view already inflated from that
 * layout. Overloads without a component forward to their deprecated twins with DataBindingUtil's
 * default component, so every creation path ends in inflateInternal or the inherited bind.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;

public abstract class ActivityOperateRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView search;

  /**
   * Both fields are final and are assigned once, from views the subclass has already found in the
   * hierarchy.
   */
  protected ActivityOperateRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.search = search;
  }

  @NonNull
  public static ActivityOperateRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOperateRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // tree.
    return ViewDataBinding.<ActivityOperateRecordBinding>inflateInternal(inflater, R.layout.activity_operate_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOperateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOperateRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityOperateRecordBinding>inflateInternal(inflater, R.layout.activity_operate_record, null, false, component);
  }

  public static ActivityOperateRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOperateRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_operate_record and casts the result to this
    // type.
    return (ActivityOperateRecordBinding) bind(component, view, R.layout.activity_operate_record);
  }
}
