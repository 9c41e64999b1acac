/*
 * Gives typed access to the description EditText and the RecyclerView of the
 * activity_create_repail layout. Callers get an instance in one of two ways: inflate the layout
 * through an inflate overload, or bind a view already inflated from it. Every overload ends in a
 * ViewDataBinding helper given R.layout.activity_create_repail, and a concrete subclass fills the
 * two final fields.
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

public abstract class ActivityCreateRepailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only a concrete binding calls this, once it has found both views. _localFieldCount is how many
   * observable fields that subclass watches.
   */
  protected ActivityCreateRepailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etDescription, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDescription = etDescription;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityCreateRepailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component, so callers never supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateRepailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated hierarchy is added to root.
    // Otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityCreateRepailBinding>inflateInternal(inflater, R.layout.activity_create_repail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateRepailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateRepailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no container layout params until the
    // caller attaches it.
    return ViewDataBinding.<ActivityCreateRepailBinding>inflateInternal(inflater, R.layout.activity_create_repail, null, false, component);
  }

  public static ActivityCreateRepailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateRepailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_create_repail hierarchy. The helper builds the
    // binding registered for that layout, which is why the cast holds.
    return (ActivityCreateRepailBinding)bind(component, view, R.layout.activity_create_repail);
  }
}
