/*
 * Abstract binding for the workday_item layout. It exposes the row's checkbox and holds a nullable
 * day string and a nullable Boolean check as bindable variables, with getters here and abstract
 * setters. The static inflate and bind overloads all resolve R.layout.workday_item through
 * ViewDataBinding, and the ones without a component argument use DataBindingUtil's default
 * component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class WorkdayItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @Bindable
  protected String mDay;

  /**
   * Boxed, so null is possible; the subclass unboxes it to false.
   */
  @Bindable
  protected Boolean mCheck;

  /**
   * The checkbox reference comes from the subclass's bindings array; _localFieldCount is passed to
   * ViewDataBinding.
   */
  protected WorkdayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  @Nullable
  public String getDay() {
    return this.mDay;
  }

  @Nullable
  public Boolean getCheck() {
    return this.mCheck;
  }

  public abstract void setDay(@Nullable String day);

  public abstract void setCheck(@Nullable Boolean check);

  @NonNull
  public static WorkdayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkdayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent may be null; when attachToParent is true, the root is added to it.
    return ViewDataBinding.<WorkdayItemBinding>inflateInternal(inflater, R.layout.workday_item, parent, attachToParent, component);
  }

  @NonNull
  public static WorkdayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkdayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached.
    return ViewDataBinding.<WorkdayItemBinding>inflateInternal(inflater, R.layout.workday_item, null, false, component);
  }

  public static WorkdayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkdayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view and casts the result; the view should come from the workday_item
    // layout.
    return (WorkdayItemBinding)bind(component, view, R.layout.workday_item);
  }
}
