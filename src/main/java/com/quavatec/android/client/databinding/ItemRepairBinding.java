/*
 * Typed holder for the item_repair layout, exposing the tvStatus text view and a bindable
 * RepairObj.ListBean. setRepair is abstract so that the subclass can mark the repair data dirty
 * when it changes, while getRepair reads back the stored value. Instances come from the inflate
 * and bind overloads. The overloads without a component use DataBindingUtil's default component.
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
import com.quavatec.android.client.model.RepairObj;

public abstract class ItemRepairBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStatus;

  /**
   * Last value passed to setRepair. It may be null, in which case the subclass binds null texts.
   */
  @Bindable
  protected RepairObj.ListBean mRepair;

  protected ItemRepairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
  }

  /**
   * Implementations store the value in mRepair and schedule a rebind.
   */
  public abstract void setRepair(@Nullable RepairObj.ListBean repair);

  @Nullable
  public RepairObj.ListBean getRepair() {
    return mRepair;
  }

  @NonNull
  public static ItemRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_repair and returns the concrete binding created for it; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ItemRepairBinding>inflateInternal(inflater, R.layout.item_repair, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the root view.
    return ViewDataBinding.<ItemRepairBinding>inflateInternal(inflater, R.layout.item_repair, null, false, component);
  }

  public static ItemRepairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRepairBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from item_repair; the result is cast to this type.
    return (ItemRepairBinding)bind(component, view, R.layout.item_repair);
  }
}
