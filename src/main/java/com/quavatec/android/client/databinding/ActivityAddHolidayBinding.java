/*
 * Declares the typed view holder for the activity_add_holiday layout, with four public views, two
 * bindable variables (a Vacation and an enable flag) and static factories that inflate or bind
 * that layout. The factories without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads hand the layout id to ViewDataBinding, which builds
 * the concrete subclass and returns it as this type. Callers then set the variables through the
 * abstract setters, and the subclass turns those values into view updates.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Vacation;

public abstract class ActivityAddHolidayBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTime;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView workTime;

  /**
   * Holds the last reference given to setVacation and is returned as is by getVacation, so it
   * stays null until a Vacation is set.
   */
  @Bindable
  protected Vacation mVacation;

  /**
   * Starts as false, the Java default, until setEnable is called, so a fresh binding reports
   * getEnable() == false.
   */
  @Bindable
  protected boolean mEnable;

  /**
   * The local field count is passed on unchanged, and the views are stored in the order the
   * subclass casts them out of its mapped array, not in layout order.
   */
  protected ActivityAddHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView endTime, EditText name, TextView startTime, TextView workTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTime = endTime;
    this.name = name;
    this.startTime = startTime;
    this.workTime = workTime;
  }

  public abstract void setVacation(@Nullable Vacation vacation);

  @Nullable
  public Vacation getVacation() {
    return mVacation;
  }

  public abstract void setEnable(boolean enable);

  public boolean getEnable() {
    return mEnable;
  }

  @NonNull
  public static ActivityAddHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets root supply layout parameters to the
    // inflated view, but leaves adding it to the caller.
    return ViewDataBinding.<ActivityAddHolidayBinding>inflateInternal(inflater, R.layout.activity_add_holiday, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container
    // until the caller attaches it.
    return ViewDataBinding.<ActivityAddHolidayBinding>inflateInternal(inflater, R.layout.activity_add_holiday, null, false, component);
  }

  public static ActivityAddHolidayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddHolidayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_add_holiday for the cast to this type to
    // hold.
    return (ActivityAddHolidayBinding)bind(component, view, R.layout.activity_add_holiday);
  }
}
