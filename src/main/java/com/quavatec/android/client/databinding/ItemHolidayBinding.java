/*
 * Base binding for the item_holiday layout. It exposes the holiday and work text views and one
 * bindable Vacation, whose setter the subclass implements. getVacation returns the last value set.
 * The inflate and bind factories resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the item_holiday layout id. The overloads without a component supply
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

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Vacation;

public abstract class ItemHolidayBinding extends ViewDataBinding {
  /**
   * Set once from the view mapped for R.id.holiday. No binding expression writes to it.
   */
  @NonNull
  public final TextView holiday;

  /**
   * Set once from the view mapped for R.id.work.
   */
  @NonNull
  public final TextView work;

  /**
   * Set through the subclass setter and read by executeBindings and getVacation.
   */
  @Bindable
  protected Vacation mVacation;

  protected ItemHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView holiday, TextView work) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holiday = holiday;
    this.work = work;
  }

  /**
   * The subclass stores the value, sets a dirty bit and schedules a rebind. Null is accepted and
   * clears the name.
   */
  public abstract void setVacation(@Nullable Vacation vacation);

  @Nullable
  public Vacation getVacation() {
    return mVacation;
  }

  @NonNull
  public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the view is
    // returned unattached.
    return ViewDataBinding.<ItemHolidayBinding>inflateInternal(inflater, R.layout.item_holiday, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied.
    return ViewDataBinding.<ItemHolidayBinding>inflateInternal(inflater, R.layout.item_holiday, null, false, component);
  }

  public static ItemHolidayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHolidayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_holiday.
    return (ItemHolidayBinding)bind(component, view, R.layout.item_holiday);
  }
}
