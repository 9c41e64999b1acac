/*
 * Gives typed access to the views of the activity_modify_cyclic_fr_period layout: one RecyclerView
 * and five TextViews, among them submit and the start and end date and time fields. The inflate
 * overloads build a fresh view tree through ViewDataBinding.inflateInternal, and bind wraps a tree
 * already inflated from the same layout. The Impl subclass finds the views by id and hands them to
 * the constructor, which sets the final fields once.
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

public abstract class ActivityModifyCyclicFrPeriodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Expects views the subclass has already found; _localFieldCount counts observed fields, and the
   * subclass passes zero.
   */
  protected ActivityModifyCyclicFrPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView submit, TextView tvEndDate,
      TextView tvEndTime, TextView tvStartDate, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Supplies the app-wide default component; root provides layout parameters and becomes the
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityModifyCyclicFrPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyCyclicFrPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyCyclicFrPeriodBinding>inflateInternal(inflater, R.layout.activity_modify_cyclic_fr_period, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyCyclicFrPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the tree comes back detached and without parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityModifyCyclicFrPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyCyclicFrPeriodBinding>inflateInternal(inflater, R.layout.activity_modify_cyclic_fr_period, null, false, component);
  }

  public static ActivityModifyCyclicFrPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only holds for a view inflated from this same layout id.
   */
  @Deprecated
  public static ActivityModifyCyclicFrPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyCyclicFrPeriodBinding) bind(component, view, R.layout.activity_modify_cyclic_fr_period);
  }
}
