/*
 * Base binding for the item_holiday_list layout. It exposes a month text view and a RecyclerView,
 * which the subclass passes in. The inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ItemHolidayListBinding extends ViewDataBinding {
  /**
   * Set once from the view mapped for R.id.month. Callers fill its text directly.
   */
  @NonNull
  public final TextView month;

  /**
   * Set once from the view mapped for R.id.recycler. Callers attach an adapter and a layout
   * manager to it themselves.
   */
  @NonNull
  public final RecyclerView recycler;

  protected ItemHolidayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView month, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.month = month;
    this.recycler = recycler;
  }

  @NonNull
  public static ItemHolidayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHolidayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the view is
    // returned unattached.
    return ViewDataBinding.<ItemHolidayListBinding>inflateInternal(inflater, R.layout.item_holiday_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHolidayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHolidayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied.
    return ViewDataBinding.<ItemHolidayListBinding>inflateInternal(inflater, R.layout.item_holiday_list, null, false, component);
  }

  public static ItemHolidayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHolidayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_holiday_list.
    return (ItemHolidayListBinding)bind(component, view, R.layout.item_holiday_list);
  }
}
