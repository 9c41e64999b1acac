/*
 * Base binding for the item_cyclic_day layout. It exposes the ccv check view and offers inflate
 * and bind factories. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.CustomCheckView;

public abstract class ItemCyclicDayBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the subclass mapped, and read directly by
   * callers.
   */
  @NonNull
  public final CustomCheckView ccv;

  protected ItemCyclicDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCheckView ccv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccv = ccv;
  }

  @NonNull
  public static ItemCyclicDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCyclicDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the new view is
    // returned unattached.
    return ViewDataBinding.<ItemCyclicDayBinding>inflateInternal(inflater, R.layout.item_cyclic_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCyclicDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCyclicDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent's layout parameters are used for the
    // root view.
    return ViewDataBinding.<ItemCyclicDayBinding>inflateInternal(inflater, R.layout.item_cyclic_day, null, false, component);
  }

  public static ItemCyclicDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCyclicDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_cyclic_day.
    return (ItemCyclicDayBinding)bind(component, view, R.layout.item_cyclic_day);
  }
}
