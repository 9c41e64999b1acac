/*
 * Abstract binding for activity_repair_info that exposes the rvList RecyclerView and holds two
 * bindable values: a repair entry and an image-edit view model. Getters return the protected
 * fields. The setters are abstract and are implemented by the subclass, which turns each call into
 * a dirty bit and a rebind. Static factories inflate this layout or bind an existing view, taking
 * the component from DataBindingUtil when none is given.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.RepairObj;
import com.quavatec.android.client.vm.ImageEditViewModel;

public abstract class ActivityRepairInfoBinding extends ViewDataBinding {
  /**
   * Supplies the description and creation date that the subclass shows; while it is null, those
   * values stay null and zero.
   */
  @Bindable
  protected RepairObj.ListBean mRepair;

  /**
   * Source of the items list that the subclass observes and passes to rvList.
   */
  @Bindable
  protected ImageEditViewModel mViewModel;

  /**
   * The only view published as a field, so callers can reach the list directly, for example to set
   * its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * The subclass passes 1 as _localFieldCount because it tracks one observable list.
   */
  protected ActivityRepairInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  public abstract void setRepair(@Nullable RepairObj.ListBean repair);

  @Nullable
  public RepairObj.ListBean getRepair() {
    return mRepair;
  }

  public abstract void setViewModel(@Nullable ImageEditViewModel viewModel);

  @Nullable
  public ImageEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRepairInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRepairInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRepairInfoBinding>inflateInternal(inflater, R.layout.activity_repair_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRepairInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRepairInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityRepairInfoBinding>inflateInternal(inflater, R.layout.activity_repair_info, null, false, component);
  }

  public static ActivityRepairInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRepairInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_repair_info.
    return (ActivityRepairInfoBinding)bind(component, view, R.layout.activity_repair_info);
  }
}
