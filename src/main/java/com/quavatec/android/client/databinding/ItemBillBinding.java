/*
 * Abstract binding for a bill list row that exposes three views by id and holds one bindable
 * Bill.ListBean. Callers set the bill through setBill, which the subclass implements to store it
 * and schedule a rebind. getBill just returns the stored value. The static factories inflate the
 * bill row layout or bind an existing root, defaulting the component through DataBindingUtil.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Bill;

public abstract class ItemBillBinding extends ViewDataBinding {
  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llRealDate;

  @NonNull
  public final TextView status;

  /**
   * Protected so that the subclass can write it in setBill and read it in executeBindings. It is
   * null until a bill is set.
   */
  @Bindable
  protected Bill.ListBean mBill;

  protected ItemBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView line, LinearLayout llRealDate, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.llRealDate = llRealDate;
    this.status = status;
  }

  /**
   * Null is allowed. The subclass then writes null texts on the next pass.
   */
  public abstract void setBill(@Nullable Bill.ListBean bill);

  @Nullable
  public Bill.ListBean getBill() {
    return mBill;
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillBinding>inflateInternal(inflater, R.layout.item_bill, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBillBinding>inflateInternal(inflater, R.layout.item_bill, null, false, component);
  }

  public static ItemBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBillBinding)bind(component, view, R.layout.item_bill);
  }
}
