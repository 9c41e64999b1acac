/*
 * Typed holder for the search EditText and the two RecyclerViews of the
 * activity_unlock_record_search layout, with factory methods that inflate the layout or bind an
 * existing root. Inflate and bind pass the layout id to the data binding library. The library
 * builds a subclass instance that fills the three fields. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;

public abstract class ActivityUnlockRecordSearchBinding extends ViewDataBinding {
  /**
   * gridView and recyclerView share a type; which view each field holds comes only from the ids
   * the subclass maps.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  /**
   * The final fields are assigned once here from the views the subclass located.
   */
  protected ActivityUnlockRecordSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView gridView, RecyclerView recyclerView, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  @NonNull
  public static ActivityUnlockRecordSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot decides whether the tree is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlockRecordSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlockRecordSearchBinding>inflateInternal(inflater, R.layout.activity_unlock_record_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnlockRecordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlockRecordSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlockRecordSearchBinding>inflateInternal(inflater, R.layout.activity_unlock_record_search, null, false, component);
  }

  public static ActivityUnlockRecordSearchBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_unlock_record_search tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnlockRecordSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this binding type.
    return (ActivityUnlockRecordSearchBinding) bind(component, view, R.layout.activity_unlock_record_search);
  }
}
